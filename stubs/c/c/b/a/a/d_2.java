// Stand-in for Google Play services' AdRequest and its builder (the real library is not served
// here). It carries nothing; the field a is the request as the loaders take it.
// There is no static a() returning a builder: Kotlin would find d_2.a() ambiguous with the
// builder's constructor, which already gives callers both new d_2.a() (Java) and d_2.a() (Kotlin).
package c.c.b.a.a;

public class d_2 {

    public final d_2 a = this;

    // Builder.
    public static final class a {
        public d_2 a() {
            return new d_2();
        }
    }
}

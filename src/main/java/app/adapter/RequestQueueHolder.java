package app.adapter;

import android.content.Context;
import android.os.Build;

import c.b.b.o;
import c.b.b.p;

import d.m.b.g;
import d.m.b.m;

import java.io.File;

/**
 * Lazy, process-wide singleton around one request queue built on the application context.
 */
public final class RequestQueueHolder {
    public static volatile RequestQueueHolder instance;
    public static final d.p.f[] delegates;
    public static final RequestQueueHolderFactory Companion;

    public final d.c_2 requestQueue;

    public RequestQueueHolder(Context context) {
        if (context == null) {
            g.a("context");
            throw null;
        }
        // The queue is created lazily on first enqueue through the provider, not in the
        // constructor.
        d.c_2 _requestQueue = new d.e<>(new RequestQueueProvider(context), null, 2);
        requestQueue = _requestQueue;
    }

    public <T> void enqueue(o<T> req) {
        if (req == null) {
            g.a("req");
            throw null;
        } else {
            ((p) ((d.e) requestQueue).a()).a(req);
        }
    }

    static {
        // Property metadata for the lazy requestQueue delegate.
        d.p.f[] properties = new d.p.f[1];
        d.m.b.i property = new d.m.b.i(m.a.a(RequestQueueHolder.class), "requestQueue", "getRequestQueue()Lcom/android/volley/RequestQueue;");
        m.a.a(property);
        properties[0] = property;
        delegates = properties;
        Companion = new RequestQueueHolderFactory((d.m.b.e) null);
    }

    public static final class RequestQueueHolderFactory {
        public final RequestQueueHolder getInstance(Context context) {
            if (context == null) {
                g.a("context");
                throw null;
            }
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second read inside the lock stops two threads both creating it.
            RequestQueueHolder i = RequestQueueHolder.instance;
            if (i == null) {
                synchronized (this) {
                    i = RequestQueueHolder.instance;
                    if (i == null) {
                        // Only the first caller's context is used; later contexts are ignored.
                        i = new RequestQueueHolder(context);
                        RequestQueueHolder.instance = i;
                    }
                }
            }

            return i;
        }

        public RequestQueueHolderFactory(d.m.b.e marker) {
        }
    }

    public static final class RequestQueueProvider extends d.m.b.h implements d.m.a.a<p> {
        public final Context context;

        @Override
        public p a() {
            Context localContext = this.context;
            // Uses the application context so the queue does not hold an activity reference.
            Context applicationContext = localContext.getApplicationContext();
            int sdkInt = Build.VERSION.SDK_INT;
            c.b.b.x.b_2 stack = new c.b.b.x.b_2(new c.b.b.x.g());

            // Responses are cached in a "volley" folder under the app cache directory.
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            p queue = new p(new c.b.b.x.d_2(cacheDir), stack);

            // Stop any running dispatchers, then start a fresh cache dispatcher and network dispatchers.
            c.b.b.d_2 cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.b();
            }
            for (c.b.b.j dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.f = true;
                    dispatcher.interrupt();
                }
            }
            // A new cache dispatcher and one network dispatcher per slot all share the queue's
            // internal queues, cache and delivery.
            queue.i = new c.b.b.d_2(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            // The number of network threads equals the length of queue.h.
            for (int index = 0; index < queue.h.length; index++) {
                c.b.b.j dispatcher = new c.b.b.j(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            return queue;
        }

        public RequestQueueProvider(Context context) {
            super(0);
            this.context = context;
        }
    }

}

/*
 * Holds one Volley RequestQueue for the whole process. getInstance creates the holder once with
 * double-checked locking, and the holder wraps a RequestQueueProvider in a Lazy so the queue is
 * built through getValue in enqueue. The provider builds a started queue with a disk cache in a
 * "volley" folder under the app cache directory. Only the context from the first getInstance call
 * is kept; contexts from later calls are ignored.
 */
package app.adapter;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.File;

import support.SafeLazy;

public final class RequestQueueHolder {
    /**
     * Volatile so a thread that reads a non-null holder without the lock also sees it fully built,
     * which the double-checked locking in getInstance relies on.
     */
    public static volatile RequestQueueHolder instance;
    /**
     * Describes the requestQueue property for Kotlin reflection; filled once in the static
     * initializer.
     */
    public static final KProperty[] delegates;
    public static final RequestQueueHolderFactory Companion;

    public final Lazy requestQueue;

    public RequestQueueHolder(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // The provider is only wrapped here, so building the holder itself sets up no cache or
        // network.
        requestQueue = new SafeLazy(new RequestQueueProvider(context), null, 2);
    }

    public <T> void enqueue(Request<T> req) {
        if (req == null) {
            Intrinsics.checkNotNullParameter(req, "req");
            throw null;
        } else {
            ((RequestQueue) requestQueue.getValue()).add(req);
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RequestQueueHolder.class), "requestQueue", "getRequestQueue()Lcom/android/volley/RequestQueue;");
        Reflection.property1(property);
        properties[0] = property;
        delegates = properties;
        Companion = new RequestQueueHolderFactory(null);
    }

    public static final class RequestQueueHolderFactory {
        public final RequestQueueHolder getInstance(Context context) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            // The first read takes no lock, so calls after creation return at once.
            RequestQueueHolder i = RequestQueueHolder.instance;
            if (i == null) {
                synchronized (this) {
                    // Reread under the lock so two threads that both saw null still create only
                    // one holder.
                    i = RequestQueueHolder.instance;
                    if (i == null) {
                        i = new RequestQueueHolder(context);
                        RequestQueueHolder.instance = i;
                    }
                }
            }

            return i;
        }

        public RequestQueueHolderFactory(DefaultConstructorMarker marker) {
        }
    }

    public static final class RequestQueueProvider extends Lambda<RequestQueue> implements Function0<RequestQueue> {
        public final Context context;

        @Override
        public RequestQueue invoke() {
            Context applicationContext = context.getApplicationContext();
            // Requests go over HttpURLConnection through HurlStack.
            BasicNetwork stack = new BasicNetwork(new HurlStack());

            // The cache folder is taken from the application context, not from the context the
            // provider was given.
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), stack);

            // Starts the cache dispatcher and the network dispatchers, stopping any that run.
            queue.start();
            return queue;
        }

        public RequestQueueProvider(Context context) {
            // Arity 0 matches Function0, since invoke takes no arguments.
            super(0);
            this.context = context;
        }
    }

}

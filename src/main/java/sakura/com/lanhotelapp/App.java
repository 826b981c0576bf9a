/*
 * Sets up the app-wide Volley request queue and Fresco when the process starts. getQueues hands
 * the static queue to callers and returns null until onCreate has run.
 */
package sakura.com.lanhotelapp;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;

public class App extends Application {
    private static RequestQueue queues;

    @Override
    public void onCreate() {
        super.onCreate();
        queues = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            /**
             * 设置了 lanhotel.api（如 http://127.0.0.1:40123/）时，请求的协议与主机换成它，路径不变
             */
            @Override
            public String rewriteUrl(String originalUrl) {
                String api = System.getProperty("lanhotel.api");
                if (api == null) {
                    return originalUrl;
                }
                // The regex strips the scheme, the host and every slash after it, and what remains
                // is appended to api, so api needs a trailing slash. A URL with no scheme does not
                // match and is appended whole.
                return api + originalUrl.replaceFirst("^[A-Za-z]+://[^/]+/+", "");
            }
        }));
        Fresco.initialize(this);
    }

    public static RequestQueue getQueues() {
        return queues;
    }
}

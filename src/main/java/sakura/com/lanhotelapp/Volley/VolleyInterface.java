/*
 * Adapts Volley's callbacks to two abstract methods. Subclasses implement onMySuccess and
 * onMyError, and loadingListener and errorListener hand out new Volley listeners that forward to
 * them. mContext stores the constructor's context for subclasses.
 */
package sakura.com.lanhotelapp.Volley;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求回调：成功交给 onMySuccess，失败交给 onMyError
 */
public abstract class VolleyInterface {
    public Context mContext;

    public VolleyInterface(Context context) {
        this.mContext = context;
    }

    public abstract void onMySuccess(String result);

    public abstract void onMyError(VolleyError error);

    /**
     * Each call creates a new listener, which passes the raw response string on unchanged.
     */
    public Response.Listener<String> loadingListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onMySuccess(response);
            }
        };
    }

    public Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onMyError(error);
            }
        };
    }
}

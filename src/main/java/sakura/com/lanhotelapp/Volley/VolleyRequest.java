/*
 * Sends form POSTs through the shared queue from App and routes their results to a
 * VolleyInterface.
 */
package sakura.com.lanhotelapp.Volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import sakura.com.lanhotelapp.App;

public class VolleyRequest {

    /**
     * POST 表单参数，以 tag 标记，加入 App 的请求队列
     */
    public static void RequestPost(Context context, String url, String tag, final Map<String, String> params, VolleyInterface vif) {
        StringRequest request = new StringRequest(Request.Method.POST, url, vif.loadingListener(), vif.errorListener()) {
            @Override
            protected Map<String, String> getParams() {
                // The caller's map is returned as it is and read only when Volley builds the body,
                // so changes made to it before then are sent too.
                return params;
            }
        };
        // The tag lets callers cancel these requests as a group through the queue.
        request.setTag(tag);
        App.getQueues().add(request);
    }
}

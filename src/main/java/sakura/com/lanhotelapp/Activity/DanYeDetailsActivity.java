/*
 * Fetches one text page whose relative path arrives in the "url" extra and shows its content under
 * the "title" extra. The same path is appended to BASE_URL and also used as the request tag, with
 * no parameters sent.
 */
package sakura.com.lanhotelapp.Activity;

import android.util.Log;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.DanYeBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 单页（协议、介绍）与常见问题的内容：intent 的 url 与 title
 */
public class DanYeDetailsActivity extends BaseActivity {
    private TextView tvContent;

    @Override
    protected int setthislayout() {
        return R.layout.activity_danye;
    }

    @Override
    protected void initview() {
        setTitleBar(getIntent().getStringExtra("title"));
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Callers pass paths such as News/detail?id=..., so any query rides inside the URL itself
        // instead of in the empty parameter map.
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + url, url, new HashMap<String, String>(), new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("DanYeDetailsActivity", result);
                try {
                    DanYeBean bean = new Gson().fromJson(result, DanYeBean.class);
                    // Only status "1" fills the text; otherwise, or on a malformed reply, the
                    // content stays empty and no message is shown.
                    if ("1".equals(bean.getStatus())) {
                        tvContent.setText(bean.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }
}

package sakura.com.lanhotelapp.Activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 退房说明与申请退房
 */
public class TuiFangJieShaoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setthislayout() {
        return R.layout.activity_tuifang;
    }

    @Override
    protected void initview() {
        ((TextView) findViewById(R.id.tv_title)).setText("退房");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                tuiFang();
                break;
        }
    }

    private void tuiFang() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("oid", getIntent().getStringExtra("oid"));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "user/tuifang", "user/tuifang", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("TuiFangJieShaoActivity", result);
                try {
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    EasyToast.showShort(context, codeBean.getMsg());
                    if (1 == codeBean.getStatus()) {
                        finish();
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

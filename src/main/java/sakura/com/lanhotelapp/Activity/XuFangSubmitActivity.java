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
 * 续房：再住几晚（至少一晚）
 */
public class XuFangSubmitActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvDay;
    private int day = 1;

    @Override
    protected int setthislayout() {
        return R.layout.activity_xufang;
    }

    @Override
    protected void initview() {
        ((TextView) findViewById(R.id.tv_title)).setText("续房");
        tvDay = findViewById(R.id.tv_day);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.btn_jian).setOnClickListener(this);
        findViewById(R.id.btn_jia).setOnClickListener(this);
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
            case R.id.btn_jian:
                day = Math.max(1, day - 1);
                tvDay.setText(day + "晚");
                break;
            case R.id.btn_jia:
                day++;
                tvDay.setText(day + "晚");
                break;
            case R.id.tv_submit:
                xuFang();
                break;
        }
    }

    private void xuFang() {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("id", getIntent().getStringExtra("id"));
        params.put("day", String.valueOf(day));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "user/xufang", "user/xufang", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("XuFangSubmitActivity", result);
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

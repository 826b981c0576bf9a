package sakura.com.lanhotelapp.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 评价订单：一到五星与评价内容
 */
public class PingJiaPriceActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llStar;
    private EditText etContent;
    private int star = 5;

    @Override
    protected int setthislayout() {
        return R.layout.activity_pingjia_price;
    }

    @Override
    protected void initview() {
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        llStar = findViewById(R.id.ll_star);
        etContent = findViewById(R.id.et_content);
        for (int s = 0; s < 5; s++) {
            final int count = s + 1;
            View view = View.inflate(context, R.layout.star_layout, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    star = count;
                    showStars();
                }
            });
            llStar.addView(view);
        }
        showStars();
    }

    private void showStars() {
        for (int s = 0; s < 5; s++) {
            ImageView imgStar = llStar.getChildAt(s).findViewById(R.id.img_star);
            imgStar.setBackgroundResource(s < star ? R.mipmap.xingon : R.mipmap.staroff);
        }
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
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    EasyToast.showShort(context, etContent.getHint().toString());
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("oid", getIntent().getStringExtra("oid"));
        params.put("star", String.valueOf(star));
        params.put("content", etContent.getText().toString().trim());
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "order/pingjia", "order/pingjia", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("PingJiaPriceActivity", result);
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

/*
 * Shows the checkout page. On the submit click it posts the order id from the intent extra oid to
 * user/tuifang via BaseActivity.submit, which adds the uid and closes the page once the server
 * answers with status 1.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;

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
        setTitleBar("退房");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                tuiFang();
                break;
        }
    }

    private void tuiFang() {
        HashMap<String, String> params = new HashMap<>(2);
        // A missing extra puts a null oid into the request map.
        params.put("oid", getIntent().getStringExtra("oid"));
        submit("user/tuifang", params);
    }
}

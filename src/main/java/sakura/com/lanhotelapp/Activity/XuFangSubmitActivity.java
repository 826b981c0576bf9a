/*
 * Lets the user choose a number of extra nights with minus and plus controls. The count is posted,
 * with the stay id from the intent, to user/xufang through BaseActivity.submit.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;

/**
 * 续房：再住几晚（至少一晚）
 */
public class XuFangSubmitActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvDay;
    /**
     * Night count shared by the counter clicks and the request; it never drops below 1.
     */
    private int day = 1;

    @Override
    protected int setthislayout() {
        return R.layout.activity_xufang;
    }

    @Override
    protected void initview() {
        setTitleBar("续房");
        tvDay = findViewById(R.id.tv_day);
    }

    @Override
    protected void initListener() {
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
            case R.id.btn_jian:
                // Clamps at one: with day 1, a minus click gives max(1, 0) = 1 and the label stays
                // at one night.
                day = Math.max(1, day - 1);
                tvDay.setText(day + "晚");
                break;
            case R.id.btn_jia:
                // No upper limit is applied on this side.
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
        params.put("id", getIntent().getStringExtra("id"));
        // Sent as decimal text, e.g. three nights as "3".
        params.put("day", String.valueOf(day));
        submit("user/xufang", params);
    }
}

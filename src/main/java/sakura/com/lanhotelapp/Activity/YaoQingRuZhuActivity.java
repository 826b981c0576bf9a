/*
 * Collects a co-resident's name, phone number and ID number. They are posted, with the booking id
 * from the intent, to user/yaoqing through BaseActivity.submit, which closes the page on success.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;

/**
 * 邀请同住人：姓名、手机号、身份证号
 */
public class YaoQingRuZhuActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName;
    private EditText etTel;
    private EditText etIdcard;

    @Override
    protected int setthislayout() {
        return R.layout.activity_yaoqing;
    }

    @Override
    protected void initview() {
        setTitleBar("邀请入住");
        etName = findViewById(R.id.et_name);
        etTel = findViewById(R.id.et_tel);
        etIdcard = findViewById(R.id.et_idcard);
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
                // Fields are checked in the order name, phone, ID. The first empty one, with
                // whitespace-only text counted as empty, has its hint shown and stops the submit.
                if (!filled(etName, etTel, etIdcard)) {
                    return;
                }
                yaoQing();
                break;
        }
    }

    private void yaoQing() {
        // A capacity of five covers the four values set here plus the uid that submit adds.
        HashMap<String, String> params = new HashMap<>(5);
        params.put("id", getIntent().getStringExtra("id"));
        params.put("name", etName.getText().toString().trim());
        params.put("tel", etTel.getText().toString().trim());
        params.put("idcard", etIdcard.getText().toString().trim());
        submit("user/yaoqing", params);
    }
}

/*
 * Collects a real name and an ID number and posts them, with the user's uid, to user/renzheng
 * through BaseActivity.submit, which closes the page on success.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;

/**
 * 实名认证：真实姓名与身份证号
 */
public class ShiMingRenZhengActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName;
    private EditText etIdcard;

    @Override
    protected int setthislayout() {
        return R.layout.activity_shiming;
    }

    @Override
    protected void initview() {
        setTitleBar("实名认证");
        etName = findViewById(R.id.et_name);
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
                // Stops at the first empty field, checking the name before the ID number, and the
                // toast shows that field's hint.
                if (!filled(etName, etIdcard)) {
                    return;
                }
                // A capacity of three leaves room for the uid that submit adds to this same map.
                HashMap<String, String> params = new HashMap<>(3);
                params.put("name", etName.getText().toString().trim());
                params.put("idcard", etIdcard.getText().toString().trim());
                submit("user/renzheng", params);
                break;
        }
    }
}

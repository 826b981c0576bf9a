package sakura.com.lanhotelapp.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;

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
                for (EditText field : new EditText[]{etName, etIdcard}) {
                    if (TextUtils.isEmpty(field.getText().toString().trim())) {
                        EasyToast.showShort(context, field.getHint().toString());
                        return;
                    }
                }
                HashMap<String, String> params = new HashMap<>(3);
                params.put("name", etName.getText().toString().trim());
                params.put("idcard", etIdcard.getText().toString().trim());
                submit("user/renzheng", params);
                break;
        }
    }
}

/*
 * Sends feedback text to Feedback/add through BaseActivity.submit, which adds the uid, toasts the
 * server's message and closes the page when the status is 1.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;

/**
 * 意见反馈
 */
public class YiJianFanKuiActivity extends BaseActivity implements View.OnClickListener {
    private EditText etContent;

    @Override
    protected int setthislayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initview() {
        setTitleBar("意见反馈");
        etContent = findViewById(R.id.et_content);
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
                // Text made only of spaces counts as empty, so the hint is shown and nothing is
                // sent.
                if (!filled(etContent)) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>(2);
                // The trimmed text is sent, so leading and trailing spaces are dropped.
                params.put("content", etContent.getText().toString().trim());
                submit("Feedback/add", params);
                break;
        }
    }
}

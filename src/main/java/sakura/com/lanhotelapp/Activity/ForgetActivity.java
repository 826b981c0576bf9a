/*
 * Resets a password by phone number. One button asks login/sms to text a code to the number in
 * etAccount; the other sends the number, code and new password to login/forget. Both requests go
 * through post, which shows the loading dialog and toasts the server's msg. post closes the screen
 * only after a successful reset.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 忘记密码：短信验证码重设密码，成功后回到登录
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate.
     */
    FrameLayout rlBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    View view;
    ImageView imgUser;
    EditText etAccount;
    ImageView imgLock;
    EditText etPassword;
    ImageView imgLock2;
    EditText etPasswordagain;
    Button btnForGet;
    EditText etPhonecode;
    TextView btnGetSMScode;
    /**
     * One loading dialog shared by both requests.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initview() {
        tvTitle.setText("忘记密码");
        dialog = Utils.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(this);
        btnGetSMScode.setOnClickListener(this);
        btnForGet.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The number is read and trimmed on every click, including back, and both requests send
        // this same trimmed value.
        String tel = etAccount.getText().toString().trim();
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_getSMScode:
                // filled comes from the base class; when it returns false, the click ends without
                // a request.
                if (!filled(etAccount)) {
                    return;
                }
                HashMap<String, String> sms = new HashMap<>(1);
                sms.put("tel", tel);
                post("login/sms", sms, false);
                break;
            case R.id.btn_ForGet:
                if (!filled(etAccount, etPhonecode, etPassword)) {
                    return;
                }
                // Both entries are trimmed before comparing, so surrounding spaces are ignored.
                // etPasswordagain is not given to filled, because it must equal etPassword, which
                // has already passed.
                if (!etPassword.getText().toString().trim().equals(etPasswordagain.getText().toString().trim())) {
                    EasyToast.showShort(context, "两次输入的密码不一致");
                    return;
                }
                HashMap<String, String> forget = new HashMap<>(3);
                forget.put("tel", tel);
                forget.put("code", etPhonecode.getText().toString().trim());
                forget.put("password", etPassword.getText().toString().trim());
                // Only this call closes the screen on success; the code request keeps it open even
                // when its status is 1.
                post("login/forget", forget, true);
                break;
        }
    }

    /**
     * 发送验证码或重设密码；重设成功后关闭，回到登录
     */
    private void post(String path, HashMap<String, String> params, final boolean finishOnSuccess) {
        dialog.show();
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + path, path, params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("ForgetActivity", result);
                try {
                    dialog.dismiss();
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    // The msg is shown whatever the status, so the server's reason for a failure
                    // reaches the user.
                    EasyToast.showShort(context, codeBean.getMsg());
                    // CodeBean's status is compared as the number 1, not as the string "1" used by
                    // the other beans in these screens.
                    if (finishOnSuccess && 1 == codeBean.getStatus()) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // A network failure only closes the dialog and logs the error; the user sees no
                // message.
                dialog.dismiss();
                error.printStackTrace();
            }
        });
    }
}

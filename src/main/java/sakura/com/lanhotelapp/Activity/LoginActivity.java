/*
 * Signs in with phone number and password: a click checks both fields, shows a loading dialog and
 * posts them to login/login. On status 1 the returned uid is saved under the "uid" preference,
 * which the other screens read for their requests, and the screen closes. The server's message is
 * shown as a toast whatever the status.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.LoginBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 登录：手机号与密码，成功后保存 uid 并关闭
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etAccount;
    private EditText etPassword;
    /**
     * Loading dialog built once in initview and reused; it is shown before each login request and
     * dismissed in both callbacks.
     */
    private Dialog dialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initview() {
        setTitleBar("登录");
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        dialog = Utils.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget:
                startActivity(new Intent(context, ForgetActivity.class));
                break;
            case R.id.btn_login:
                // When filled returns false, no dialog is shown and nothing is sent.
                if (!filled(etAccount, etPassword)) {
                    return;
                }
                dialog.show();
                login();
                break;
        }
    }

    private void login() {
        HashMap<String, String> params = new HashMap<>(2);
        // Both values are trimmed, so spaces typed around the phone number or password are not
        // sent.
        params.put("tel", etAccount.getText().toString().trim());
        params.put("password", etPassword.getText().toString().trim());
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "login/login", "login/login", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("LoginActivity", result);
                try {
                    // Dismissed before parsing so a malformed reply, which is caught below, cannot
                    // leave the dialog on screen.
                    dialog.dismiss();
                    LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                    EasyToast.showShort(context, loginBean.getMsg());
                    // Status is an int in LoginBean, so it is compared with the number 1 rather
                    // than the string "1" used on other screens.
                    if (1 == loginBean.getStatus()) {
                        SpUtil.putAndApply(context, "uid", loginBean.getUid());
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();
            }
        });
    }
}

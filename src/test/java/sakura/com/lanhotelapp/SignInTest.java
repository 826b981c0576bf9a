/*
 * Robolectric tests of LoginActivity and ForgetActivity against the in-process server. Signing in
 * stores the returned uid in SpUtil and finishes the screen; a refused sign-in leaves the uid
 * empty and the screen open. A password reset asks the server for a code, types the code the
 * server recorded in smsCodes, and checks the new password on the server's user record.
 */
package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sakura.com.lanhotelapp.TestSupport.click;
import static sakura.com.lanhotelapp.TestSupport.intent;
import static sakura.com.lanhotelapp.TestSupport.launch;
import static sakura.com.lanhotelapp.TestSupport.waitFor;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import hotelserver.HotelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sakura.com.lanhotelapp.Activity.ForgetActivity;
import sakura.com.lanhotelapp.Activity.LoginActivity;
import sakura.com.lanhotelapp.Utils.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Recreated per test, so a password changed by one test does not affect another.
     */
    private HotelServer server;

    @Before
    public void startServer() {
        server = HotelServer.startForTests();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signInSavesTheUidAndAWrongPasswordIsRefused() {
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class));
        login.findViewById(R.id.btn_login).performClick();
        // Checked without waiting: the empty phone number is refused before any request is sent.
        assertEquals("请输入手机号", TestSupport.toast());

        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // The server's refusal arrives asynchronously, so the toast is awaited.
        waitFor(() -> "账号或密码错误".equals(TestSupport.toast()));
        // The empty default means no uid was stored.
        assertEquals("", uid());
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("1", uid());
    }

    @Test
    public void passwordIsResetWithTheCodeTheServerSent() {
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class));
        click(login.getWindow().getDecorView(), "忘记密码");
        ForgetActivity forget = launch(ForgetActivity.class, TestSupport.started(login, ForgetActivity.class));

        type(forget, R.id.et_account, "13800000002");
        click(forget.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> "验证码已发送".equals(TestSupport.toast()));
        // The code is taken from the server's smsCodes map under the phone number the code was
        // sent to.
        type(forget, R.id.et_phonecode, server.smsCodes.get("13800000002"));
        type(forget, R.id.et_password, "abc999");
        type(forget, R.id.et_passwordagain, "abc998");
        click(forget.getWindow().getDecorView(), "确定");
        // The mismatch is caught at once, without waiting for the server.
        assertEquals("两次输入的密码不一致", TestSupport.toast());

        type(forget, R.id.et_passwordagain, "abc999");
        click(forget.getWindow().getDecorView(), "确定");
        waitFor(forget::isFinishing);
        // The new password is stored for user 2, and the used code is removed from smsCodes.
        assertEquals("abc999", server.users.get("2").password);
        assertTrue(server.smsCodes.get("13800000002") == null);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String uid() {
        // Returns "" when no uid has been stored.
        return (String) SpUtil.get(RuntimeEnvironment.getApplication(), "uid", "");
    }
}

/*
 * Adds a uid String to CodeBean's int status and msg.
 */
package sakura.com.lanhotelapp.Bean;

/**
 * 登录结果
 */
public class LoginBean extends CodeBean {
    private String uid;

    public String getUid() {
        return uid;
    }
}

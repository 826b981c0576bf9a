/*
 * Carries an int status and a msg String from a reply; LoginBean extends it.
 */
package sakura.com.lanhotelapp.Bean;

/**
 * 状态码与提示，status 1 为成功
 */
public class CodeBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

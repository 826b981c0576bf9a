/*
 * Holds one reply with a status String plus a title and content pair, all read through getters
 * only.
 */
package sakura.com.lanhotelapp.Bean;

/**
 * 单页与常见问题的标题和内容
 */
public class DanYeBean {
    private String status;
    private String title;
    private String content;

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Holds a status and a mes list of entries, each with a title, content, addtime and its own status
 * String.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class MessageFenBean {
    private String status;
    private List<MesBean> mes;

    public String getStatus() {
        return status;
    }

    public List<MesBean> getMes() {
        return mes;
    }

    public static class MesBean {
        private String title;
        private String content;
        private String addtime;
        /**
         * Separate from the outer status; each entry carries its own value.
         */
        private String status;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getStatus() {
            return status;
        }
    }
}

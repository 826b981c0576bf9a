/*
 * Holds a status and a list of entries that carry only an id and a title, each a String and
 * read-only.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class NewsIndexBean {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}

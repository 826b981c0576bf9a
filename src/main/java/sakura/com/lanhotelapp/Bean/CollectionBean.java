/*
 * Holds a reply with a status String and a list of entries whose fields are all read-only Strings.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class CollectionBean {
    /**
     * A String here, unlike CodeBean's int status, so compare it as text.
     */
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String hid;
        private String name;
        private String logo;
        private String position;
        /**
         * Kept as a String, so parse it before comparing or summing; Double.parseDouble throws on
         * null or non-numeric text.
         */
        private String min_price;
        private String star;

        public String getHid() {
            return hid;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPosition() {
            return position;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getStar() {
            return star;
        }
    }
}

/*
 * Holds a status and a list of entries with Strings only. In each entry, status and is_ling have
 * setters, so a caller can update one entry in place without fetching the list again.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class CouponIndexBean {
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
        private String name;
        /**
         * jian and man are Strings, so parse both before doing arithmetic with them.
         */
        private String jian;
        private String man;
        private String startime;
        private String endtime;
        /**
         * Separate from the outer status; setStatus changes only this entry.
         */
        private String status;
        private String is_ling;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getJian() {
            return jian;
        }

        public String getMan() {
            return man;
        }

        public String getStartime() {
            return startime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_ling() {
            return is_ling;
        }

        public void setIs_ling(String is_ling) {
            this.is_ling = is_ling;
        }
    }
}

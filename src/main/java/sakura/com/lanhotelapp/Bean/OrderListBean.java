/*
 * Holds a status and a list of order summaries. In each entry, status is the only field with a
 * setter, so a caller can change one entry in place without reloading the list.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class OrderListBean {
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
        private String orderid;
        private String h_name;
        private String title;
        /**
         * A String, so parse it before totalling several orders.
         */
        private String totalprice;
        private String live_time;
        /**
         * Separate from the outer status; setStatus changes only this entry.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getH_name() {
            return h_name;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getLive_time() {
            return live_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}

/*
 * Holds the detail reply for one order: odate with the order record, qdate with one name, hdate
 * with a position and coordinates, an flist of entries with yname, ytel and yidcard, plus is_shen
 * and tips. Every value is a String or a nested bean read through getters only. OdateBean has
 * every field of OrderListBean.ListBean but shares no type with it, so neither can be cast to the
 * other.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class OrderDetailBean {
    private String status;
    private OdateBean odate;
    private QdateBean qdate;
    private HdateBean hdate;
    private List<FlistBean> flist;
    /**
     * A String flag, so compare it with equals.
     */
    private String is_shen;
    private String tips;

    public String getStatus() {
        return status;
    }

    public OdateBean getOdate() {
        return odate;
    }

    public QdateBean getQdate() {
        return qdate;
    }

    public HdateBean getHdate() {
        return hdate;
    }

    public List<FlistBean> getFlist() {
        return flist;
    }

    public String getIs_shen() {
        return is_shen;
    }

    public String getTips() {
        return tips;
    }

    public static class OdateBean {
        private String id;
        private String orderid;
        /**
         * The order's own status, separate from the reply-level status field.
         */
        private String status;
        private String h_name;
        private String title;
        /**
         * totalprice and yj_price are Strings; joining them as text gives "199.0050.00" for
         * "199.00" and "50.00", so parse both before summing.
         */
        private String totalprice;
        private String yj_price;
        /**
         * live_time, leave_time and addtime are Strings whose format this class does not fix.
         */
        private String live_time;
        private String leave_time;
        private String addtime;
        /**
         * mid, hid and qid are Strings, so compare them with equals, not ==.
         */
        private String mid;
        private String hid;
        private String live_name;
        private String live_tel;
        private String live_idcard;
        private String qid;

        public String getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getStatus() {
            return status;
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

        public String getYj_price() {
            return yj_price;
        }

        public String getLive_time() {
            return live_time;
        }

        public String getLeave_time() {
            return leave_time;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getMid() {
            return mid;
        }

        public String getHid() {
            return hid;
        }

        public String getLive_name() {
            return live_name;
        }

        public String getLive_tel() {
            return live_tel;
        }

        public String getLive_idcard() {
            return live_idcard;
        }

        public String getQid() {
            return qid;
        }
    }

    public static class QdateBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class HdateBean {
        /**
         * Coordinates are Strings; parse both before placing a map marker, as Double.parseDouble
         * throws on null.
         */
        private String latitude;
        private String longitude;
        private String position;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPosition() {
            return position;
        }
    }

    /**
     * Uses yname, ytel and yidcard, so it does not match RuZhuRenBean.ListBean's name, phone and
     * idcard without mapping.
     */
    public static class FlistBean {
        private String yname;
        private String ytel;
        private String yidcard;

        public String getYname() {
            return yname;
        }

        public String getYtel() {
            return ytel;
        }

        public String getYidcard() {
            return yidcard;
        }
    }
}

/*
 * Holds a status and a tdate list of entries with id, cmoney, zmoney and check Strings.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class UserHuiYuanBean {
    private String status;
    private List<TdateBean> tdate;

    public String getStatus() {
        return status;
    }

    public List<TdateBean> getTdate() {
        return tdate;
    }

    public static class TdateBean {
        private String id;
        /**
         * cmoney and zmoney are Strings and must be parsed before comparing amounts.
         */
        private String cmoney;
        private String zmoney;
        /**
         * The only settable field, so a caller can change it on one entry in place while the
         * others keep their received values.
         */
        private String check;

        public String getId() {
            return id;
        }

        public String getCmoney() {
            return cmoney;
        }

        public String getZmoney() {
            return zmoney;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }
    }
}

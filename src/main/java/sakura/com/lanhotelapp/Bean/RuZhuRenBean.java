/*
 * Holds a status and a list of entries with name, phone and idcard Strings, each read-only.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

/**
 * 用户以前订单的入住人
 */
public class RuZhuRenBean {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        /**
         * phone and idcard are Strings, so any leading zeros are kept exactly as received.
         */
        private String phone;
        private String idcard;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}

/*
 * Holds a reply with status, msg, oid, pay_money and a nested HyCardBean carrying one money
 * String. All values are Strings, so amounts must be parsed before arithmetic.
 */
package sakura.com.lanhotelapp.Bean;

public class HotelTjOrderBean {
    private String status;
    private String msg;
    private String oid;
    private String pay_money;
    private HyCardBean hy_card;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getOid() {
        return oid;
    }

    public String getPay_money() {
        return pay_money;
    }

    public HyCardBean getHy_card() {
        return hy_card;
    }

    public static class HyCardBean {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}

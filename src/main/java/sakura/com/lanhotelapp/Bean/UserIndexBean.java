/*
 * Holds a parsed response with status, kf_tel, wei_count and a nested UdateBean carrying img,
 * ni_name, money, yh_count and is_hui. Every field is a String with a getter and no setter, so
 * numeric values such as money reach callers as text, and an absent udate reads as null.
 */
package sakura.com.lanhotelapp.Bean;

public class UserIndexBean {
    private String status;
    private UdateBean udate;
    private String kf_tel;
    private String wei_count;

    public String getStatus() {
        return status;
    }

    public UdateBean getUdate() {
        return udate;
    }

    public String getKf_tel() {
        return kf_tel;
    }

    public String getWei_count() {
        return wei_count;
    }

    public static class UdateBean {
        private String img;
        private String ni_name;
        private String money;
        private String yh_count;
        private String is_hui;

        public String getImg() {
            return img;
        }

        public String getNi_name() {
            return ni_name;
        }

        public String getMoney() {
            return money;
        }

        public String getYh_count() {
            return yh_count;
        }

        public String getIs_hui() {
            return is_hui;
        }
    }
}

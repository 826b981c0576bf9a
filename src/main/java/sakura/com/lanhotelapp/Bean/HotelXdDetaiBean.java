/*
 * Holds a reply with a status, a hotel reduced to its name, an mdate record with a title and three
 * price Strings, and a tips text. Its nested HotelBean and MdateBean are separate from
 * HotelModelDetail's classes of the same names and keep only a subset of their fields, so the two
 * cannot be used in place of each other.
 */
package sakura.com.lanhotelapp.Bean;

public class HotelXdDetaiBean {
    private String status;
    private HotelBean hotel;
    private MdateBean mdate;
    private String tips;

    public String getStatus() {
        return status;
    }

    public HotelBean getHotel() {
        return hotel;
    }

    public MdateBean getMdate() {
        return mdate;
    }

    public String getTips() {
        return tips;
    }

    public static class HotelBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class MdateBean {
        private String title;
        private String fx_price;
        private String zd_price;
        private String fx_deposit;

        public String getTitle() {
            return title;
        }

        public String getFx_price() {
            return fx_price;
        }

        public String getZd_price() {
            return zd_price;
        }

        public String getFx_deposit() {
            return fx_deposit;
        }
    }
}

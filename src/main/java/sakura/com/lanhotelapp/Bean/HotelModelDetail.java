/*
 * Holds the detail reply for one room: the hotel, the mdate record, a coupon, grouped device
 * entries, a list of reviews and an hour window. Several nested classes are shared outside this
 * file: HotelDetailBean extends HotelBean and reuses CouponBean, and HotelSheShiBean extends
 * DeviceBean, so a change to them alters those replies too. Reviews reuse
 * SucklePingjiaBean.PlistBean. Every value is a String or a list, read through getters only.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class HotelModelDetail {
    private String status;
    private HotelBean hotel;
    private MdateBean mdate;
    private CouponBean coupon;
    private List<DeviceBean> device;
    /**
     * Same entry type as SucklePingjiaBean's plist, so reviews here and there share one shape.
     */
    private List<SucklePingjiaBean.PlistBean> plist;
    /**
     * hour_startime and hour_endtime are plain Strings; this class imposes no format, so any
     * parsing must match what the reply sends.
     */
    private String hour_startime;
    private String hour_endtime;

    public String getStatus() {
        return status;
    }

    public HotelBean getHotel() {
        return hotel;
    }

    public MdateBean getMdate() {
        return mdate;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public List<DeviceBean> getDevice() {
        return device;
    }

    public List<SucklePingjiaBean.PlistBean> getPlist() {
        return plist;
    }

    public String getHour_startime() {
        return hour_startime;
    }

    public String getHour_endtime() {
        return hour_endtime;
    }

    /**
     * latitude and longitude are Strings; for example Double.parseDouble("31.23") gives 31.23, and
     * null or non-numeric text throws, so check before building a map position.
     */
    public static class HotelBean {
        private String id;
        private String name;
        private String position;
        private String star;
        private String tel;
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getStar() {
            return star;
        }

        public String getTel() {
            return tel;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * fx_price, zd_price and fx_deposit are Strings, so adding them as text concatenates instead
     * of summing: "100" + "50" gives "10050".
     */
    public static class MdateBean {
        private String id;
        private String title;
        private String img;
        private String fx_price;
        private String zd_price;
        private String fx_deposit;
        /**
         * is_hours and hours are Strings, so compare the flag with equals and parse hours before
         * arithmetic.
         */
        private String is_hours;
        private String hours;
        private String description;
        private String fapiao;
        private String tuiding;
        private String live_time;
        private String leave_time;
        private String reception_timereception_time;
        private String wsds;
        private String cdgh;
        private String xsds;
        private String mjgh;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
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

        public String getIs_hours() {
            return is_hours;
        }

        public String getHours() {
            return hours;
        }

        public String getDescription() {
            return description;
        }

        public String getFapiao() {
            return fapiao;
        }

        public String getTuiding() {
            return tuiding;
        }

        public String getLive_time() {
            return live_time;
        }

        public String getLeave_time() {
            return leave_time;
        }

        public String getReception_timereception_time() {
            return reception_timereception_time;
        }

        public String getWsds() {
            return wsds;
        }

        public String getCdgh() {
            return cdgh;
        }

        public String getXsds() {
            return xsds;
        }

        public String getMjgh() {
            return mjgh;
        }
    }

    /**
     * Has addtime where CouponIndexBean.ListBean has startime, and has no status or is_ling; the
     * two coupon types are unrelated classes.
     */
    public static class CouponBean {
        private String id;
        private String name;
        private String jian;
        private String man;
        private String addtime;
        private String endtime;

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

        public String getAddtime() {
            return addtime;
        }

        public String getEndtime() {
            return endtime;
        }
    }

    /**
     * Two-level grouping: each DeviceBean names one group, and its date list holds that group's
     * items, each with an icon and a name.
     */
    public static class DeviceBean {
        private String name;
        /**
         * Holds DateBean items, not date values; iterate it to reach each icon and name.
         */
        private List<DateBean> date;

        public String getName() {
            return name;
        }

        public List<DateBean> getDate() {
            return date;
        }

        public static class DateBean {
            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}

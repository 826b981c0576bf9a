/*
 * Holds the reply for one hotel: the hotel, an is_sc String, one coupon and a list of room
 * entries. The coupon reuses HotelModelDetail.CouponBean, and the hotel extends
 * HotelModelDetail.HotelBean, so code written for those types also accepts these values.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

/**
 * 酒店详情：酒店、是否收藏、优惠券与房型
 */
public class HotelDetailBean {
    private String status;
    private HotelBean hotel;
    /**
     * A String flag, so compare it with equals rather than as a boolean.
     */
    private String is_sc;
    private HotelModelDetail.CouponBean coupon;
    private List<MlistBean> mlist;

    public String getStatus() {
        return status;
    }

    public HotelBean getHotel() {
        return hotel;
    }

    public String getIs_sc() {
        return is_sc;
    }

    public HotelModelDetail.CouponBean getCoupon() {
        return coupon;
    }

    public List<MlistBean> getMlist() {
        return mlist;
    }

    /**
     * 房型详情中的酒店，另有照片
     */
    public static class HotelBean extends HotelModelDetail.HotelBean {
        private String logo;

        public String getLogo() {
            return logo;
        }
    }

    public static class MlistBean {
        private String id;
        private String fx_name;
        private String description;
        /**
         * fx_price and is_have are Strings; parse the price before any arithmetic.
         */
        private String fx_price;
        private String img;
        private String is_have;

        public String getId() {
            return id;
        }

        public String getFx_name() {
            return fx_name;
        }

        public String getDescription() {
            return description;
        }

        public String getFx_price() {
            return fx_price;
        }

        public String getImg() {
            return img;
        }

        public String getIs_have() {
            return is_have;
        }
    }
}

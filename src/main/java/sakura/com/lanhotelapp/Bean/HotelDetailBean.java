package sakura.com.lanhotelapp.Bean;

import java.util.List;

/**
 * 酒店详情：酒店、是否收藏、优惠券与房型
 */
public class HotelDetailBean {
    private String status;
    private HotelBean hotel;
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

    public static class HotelBean {
        private String id;
        private String name;
        private String logo;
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

        public String getLogo() {
            return logo;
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

    public static class MlistBean {
        private String id;
        private String fx_name;
        private String description;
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

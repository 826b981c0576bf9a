/*
 * Holds one reply with a status, a wei_count String, an img list, a single guanggao entry, an
 * hlist of hotels and a clist of cities. HlistBean is the base of IndexRoomListBean.ListBean, so
 * its fields also appear on every search-result entry.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class IndexBean {
    private String status;
    /**
     * A String, so parse it before showing it as a count or comparing it with zero.
     */
    private String wei_count;
    private List<ImgBean> img;
    /**
     * Same ImgBean type as the entries of img, so it carries the same img and hid pair.
     */
    private ImgBean guanggao;
    private List<HlistBean> hlist;
    private List<ClistBean> clist;

    public String getStatus() {
        return status;
    }

    public String getWei_count() {
        return wei_count;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public ImgBean getGuanggao() {
        return guanggao;
    }

    public List<HlistBean> getHlist() {
        return hlist;
    }

    public List<ClistBean> getClist() {
        return clist;
    }

    public static class ImgBean {
        private String img;
        private String hid;

        public String getImg() {
            return img;
        }

        public String getHid() {
            return hid;
        }
    }

    public static class HlistBean {
        private String id;
        private String name;
        private String logo;
        private String position;
        private String min_price;
        private String star;
        /**
         * latitude and longitude are Strings and need parsing before any distance calculation.
         */
        private String latitude;
        private String longitude;
        /**
         * The only HlistBean field with a setter, so a caller can overwrite the value the reply
         * carried while every other field stays as received.
         */
        private String juli;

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

        public String getMin_price() {
            return min_price;
        }

        public String getStar() {
            return star;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }
    }

    /**
     * Each entry carries only a city_name and an icon String.
     */
    public static class ClistBean {
        private String city_name;
        private String icon;

        public String getCity_name() {
            return city_name;
        }

        public String getIcon() {
            return icon;
        }
    }
}

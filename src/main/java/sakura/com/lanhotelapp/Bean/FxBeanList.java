/*
 * Wraps a single record type, FxBean; the outer class declares no fields or methods and serves
 * only as a namespace. Every FxBean field is a String with both a getter and a setter, so an
 * instance can be created empty and filled field by field, unlike beans here that offer only
 * getters.
 */
package sakura.com.lanhotelapp.Bean;

/**
 * 搜索结果中的房型，每个酒店的每个房型一条
 */
public class FxBeanList {

    /**
     * Static, so it can be created without an FxBeanList instance.
     */
    public static class FxBean {
        private String id;
        private String mid;
        /**
         * name, logo, position, min_price and star match fields of IndexBean.HlistBean, while mid
         * and title are extra; the two types are unrelated, so values must be copied one by one.
         */
        private String logo;
        private String name;
        private String title;
        private String position;
        /**
         * A String, so parse it before sorting by price; comparing as text puts "100" before "99".
         */
        private String min_price;
        private String star;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }
}

/*
 * Wraps a status and one OrderBean, whose fields are all strings: id, the rid, hid and mid keys,
 * img, h_name, title, room_num, live_time, leave_time, is_clean and pwd. Values keep whatever text
 * the response held, with no conversion or validation.
 */
package sakura.com.lanhotelapp.Bean;

public class UserMoveBean {
    private String status;
    private OrderBean order;

    public String getStatus() {
        return status;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String id;
        private String rid;
        private String hid;
        private String mid;
        private String img;
        private String h_name;
        private String title;
        private String room_num;
        private String live_time;
        private String leave_time;
        private String is_clean;
        private String pwd;

        public String getId() {
            return id;
        }

        public String getRid() {
            return rid;
        }

        public String getHid() {
            return hid;
        }

        public String getMid() {
            return mid;
        }

        public String getImg() {
            return img;
        }

        public String getH_name() {
            return h_name;
        }

        public String getTitle() {
            return title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getLive_time() {
            return live_time;
        }

        public String getLeave_time() {
            return leave_time;
        }

        public String getIs_clean() {
            return is_clean;
        }

        /**
         * This is the only setter in the bean, so is_clean is the one field callers can change
         * after the object is built.
         */
        public void setIs_clean(String is_clean) {
            this.is_clean = is_clean;
        }

        public String getPwd() {
            return pwd;
        }
    }
}

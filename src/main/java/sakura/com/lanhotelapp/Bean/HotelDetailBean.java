package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class HotelDetailBean {
    private String status;
    private List<MlistBean> mlist;

    public String getStatus() {
        return status;
    }

    public List<MlistBean> getMlist() {
        return mlist;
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

/*
 * Holds a status and a plist of entries with img, ni_name, pcontent, addtime and star Strings.
 * HotelModelDetail reuses PlistBean for its own plist, so a field added here shows up in both
 * replies.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

/**
 * 房型评价
 */
public class SucklePingjiaBean {
    private String status;
    private List<PlistBean> plist;

    public String getStatus() {
        return status;
    }

    public List<PlistBean> getPlist() {
        return plist;
    }

    public static class PlistBean {
        private String img;
        private String ni_name;
        private String pcontent;
        private String addtime;
        /**
         * A String; parse it before numeric use, for example Integer.parseInt("4") gives 4.
         */
        private String star;

        public String getImg() {
            return img;
        }

        public String getNi_name() {
            return ni_name;
        }

        public String getPcontent() {
            return pcontent;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getStar() {
            return star;
        }
    }
}

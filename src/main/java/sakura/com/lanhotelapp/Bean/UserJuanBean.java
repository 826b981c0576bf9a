package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class UserJuanBean {
    private String status;
    private List<JuanInfoBean> juan_info;

    public String getStatus() {
        return status;
    }

    public List<JuanInfoBean> getJuan_info() {
        return juan_info;
    }

    public static class JuanInfoBean {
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
}

/*
 * Holds a reply whose list is a single ListBean object rather than a List; the entries sit one
 * level deeper, reached through getList().getData().
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class InvoiceListsBean {
    private String status;
    private ListBean list;

    public String getStatus() {
        return status;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * All DataBean values are Strings; s_money must be parsed before arithmetic, and
             * o_status compared with equals.
             */
            private String gongsi;
            private String s_money;
            private String ns;
            private String o_status;
            private String addtime;
            private String descs;

            public String getGongsi() {
                return gongsi;
            }

            public String getS_money() {
                return s_money;
            }

            public String getNs() {
                return ns;
            }

            public String getO_status() {
                return o_status;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getDescs() {
                return descs;
            }
        }
    }
}

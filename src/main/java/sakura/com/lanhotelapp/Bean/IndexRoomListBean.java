/*
 * Holds a paged reply: status, zpage and a list of entries. Each ListBean inherits every
 * IndexBean.HlistBean field, juli's setter included, and adds an fx list of FxBean items with id,
 * img, title and fx_price.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

/**
 * 搜索结果：酒店及其房型
 */
public class IndexRoomListBean {
    private String status;
    /**
     * A String, so parse it before comparing it with a page counter, for example
     * Integer.parseInt("3") gives 3.
     */
    private String zpage;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getZpage() {
        return zpage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends IndexBean.HlistBean {
        private List<FxBean> fx;

        public List<FxBean> getFx() {
            return fx;
        }

        /**
         * A different class from FxBeanList.FxBean despite the same simple name, so check the
         * import.
         */
        public static class FxBean {
            private String id;
            private String img;
            private String title;
            private String fx_price;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getFx_price() {
                return fx_price;
            }
        }
    }
}

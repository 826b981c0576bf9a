/*
 * Reuses HotelListAdapter for search results; the raw List cast lets this list reach the parent
 * constructor without a generic type check.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;

import java.util.List;

import sakura.com.lanhotelapp.Bean.IndexRoomListBean;

/**
 * 搜索结果的酒店列表：与首页推荐酒店同一种行
 */
public class SearchHotelListAdapter extends HotelListAdapter {

    public SearchHotelListAdapter(List<IndexRoomListBean.ListBean> data, Context ctx) {
        super((List) data, ctx);
    }
}

/*
 * Shows the user's messages a page at a time in a paging list. The field p holds the page to
 * request: it starts at 1, the load-more callback raises it before each fetch, and a failed status
 * hands it to pageMissing, whose return value becomes the new page. The first page builds a new
 * adapter and later pages go to that same adapter through setDatas.
 */
package sakura.com.lanhotelapp.Activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import me.fangx.haorefresh.LoadMoreListener;

import sakura.com.lanhotelapp.Adapter.MessageListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.MessageFenBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 消息列表：未读的显示红点，列出后即为已读
 */
public class MessageListActivity extends BaseActivity {
    private WenguoyiRecycleView rvList;
    private MessageListAdapter adapter;
    /**
     * Page number sent as "page"; when it is 1 the reply builds a new adapter.
     */
    private int p = 1;

    @Override
    protected int setthislayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initview() {
        setTitleBar("消息");
        rvList = findViewById(R.id.rv_list);
        setUpPaging(rvList, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, so the reply handler sees the page it asked for.
                p++;
                getMessages();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        getMessages();
    }

    private void getMessages() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("page", String.valueOf(p));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "Message/index", "Message/index", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("MessageListActivity", result);
                try {
                    MessageFenBean bean = new Gson().fromJson(result, MessageFenBean.class);
                    if ("1".equals(bean.getStatus())) {
                        if (p == 1) {
                            // A fresh adapter on page 1 means the list is rebuilt rather than
                            // added to.
                            adapter = new MessageListAdapter(bean.getMes(), context);
                            rvList.setAdapter(adapter);
                        } else {
                            adapter.setDatas((ArrayList<MessageFenBean.MesBean>) bean.getMes());
                            adapter.notifyDataSetChanged();
                        }
                        // Reports how many rows this page returned, e.g. 0 for an empty page.
                        pageShown(rvList, bean.getMes().size());
                    } else {
                        // For any status other than "1" the page counter is replaced by
                        // pageMissing's result rather than kept.
                        p = pageMissing(rvList, p);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }
}

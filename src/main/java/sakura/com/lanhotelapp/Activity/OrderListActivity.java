/*
 * Lists the user's orders page by page and reloads from page 1 every time the screen comes to the
 * front, so the list is rebuilt on each return. onResume resets the page counter and shows the
 * loading dialog, load-more raises the counter and fetches again, and every reply dismisses the
 * dialog. A status of "1" hides the empty view and either builds a new adapter for page 1 or
 * passes a later page to the existing one.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import me.fangx.haorefresh.LoadMoreListener;

import sakura.com.lanhotelapp.Adapter.OrderListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.OrderListBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 我的订单：每页十条，回到本页时重新加载
 */
public class OrderListActivity extends BaseActivity {
    private WenguoyiRecycleView rvList;
    /**
     * Empty-state view; hidden once a page arrives with status "1".
     */
    private View llEmpty;
    private OrderListAdapter adapter;
    /**
     * Page to request; reset to 1 in onResume and raised by load-more.
     */
    private int p = 1;
    private Dialog dialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initview() {
        setTitleBar("我的订单");
        rvList = findViewById(R.id.rv_list);
        llEmpty = findViewById(R.id.LL_empty);
        setUpPaging(rvList, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                p++;
                getOrderList();
            }
        });
        dialog = Utils.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Left empty because onResume, which also runs on first display, does the loading.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a connection no request is made, and the page counter keeps its old value.
        if (Utils.isConnected(context)) {
            p = 1;
            dialog.show();
            getOrderList();
        } else {
            EasyToast.showShort(context, R.string.Networkexception);
        }
    }

    private void getOrderList() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("page", String.valueOf(p));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "order/lists", "order/lists", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("OrderListActivity", result);
                try {
                    // Dismissed on every reply; for load-more pages the dialog was never shown,
                    // and dismissing a dialog that is not showing does nothing.
                    dialog.dismiss();
                    OrderListBean bean = new Gson().fromJson(result, OrderListBean.class);
                    if ("1".equals(bean.getStatus())) {
                        llEmpty.setVisibility(View.GONE);
                        if (p == 1) {
                            adapter = new OrderListAdapter(bean.getList(), context);
                            rvList.setAdapter(adapter);
                        } else {
                            // Raw cast: getList must return an ArrayList at run time, or the cast
                            // throws into the catch below.
                            adapter.setDatas((ArrayList) bean.getList());
                            adapter.notifyDataSetChanged();
                        }
                        pageShown(rvList, bean.getList().size());
                    } else {
                        // Any other status passes the counter to pageMissing and keeps its result.
                        p = pageMissing(rvList, p);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();
            }
        });
    }
}

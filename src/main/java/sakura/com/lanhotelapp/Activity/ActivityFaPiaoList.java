/*
 * Shows the user's invoices page by page in a load-more list. The load-more listener raises the
 * page counter p and calls initData. initData checks the network, shows a lazily made dialog and
 * calls getInvoiceList, which posts p and the user id. On status "1", the first page builds a new
 * adapter and later pages push their data into it. Any other status steps p back on later pages or
 * shows the empty view on the first. The counter p is the state shared between the listener and
 * the callback.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import me.fangx.haorefresh.LoadMoreListener;

import sakura.com.lanhotelapp.Adapter.FaPiaoListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.InvoiceListsBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.ProgressView;
import sakura.com.lanhotelapp.View.SakuraLinearLayoutManager;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class ActivityFaPiaoList extends BaseActivity {


    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    @BindView(R.id.rv_fp_list)
    WenguoyiRecycleView rvFpList;
    @BindView(R.id.img)
    ImageView img;
    private SakuraLinearLayoutManager line;
    private FaPiaoListAdapter adapter;
    /**
     * 1-based page number. It is raised before each load-more request and lowered again when a
     * later page returns a status other than "1", so the next attempt asks for the same page.
     */
    private int p=1;
    private Dialog dialog;

    @Override
    protected void initview() {
        line = new SakuraLinearLayoutManager(context);
        line.setOrientation(OrientationHelper.VERTICAL);
        rvFpList.setLayoutManager(line);//线性
        rvFpList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        rvFpList.setFootLoadingView(progressView);
        // Scrolling to the end raises p, e.g. from 1 to 2, and then reuses initData for the next
        // request.
        rvFpList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                p++;
                initData();
            }
        });

        // The text view is shown as the list footer once loadMoreEnd is called.
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        rvFpList.setFootEndView(textView);
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // Offline, only a toast is shown and no request is sent.
        if (Utils.isConnected(context)) { // 判断网络是否连接

            // The dialog is created on the first load and reused for every later page.
            if (dialog == null) {
                dialog =Utils.showLoadingDialog(context);
            }
            dialog.show();
            getInvoiceList();
        } else {
            EasyToast.showShort(context, R.string.Networkexception);
        }
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_fapiao_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取发票列表
     */
    private void getInvoiceList() {
        HashMap<String, String> mHashMap = new HashMap<>(1);
        mHashMap.put("page", String.valueOf(p));
        mHashMap.put("uid", String.valueOf(SpUtil.get(context, "uid", "")));

        Log.e("NewsListFragment", "params:" + mHashMap);
        VolleyRequest.RequestPost(context, "https://www.invoice-api.example/api.php/invoice/lists", "invoice/lists", mHashMap, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                try {
                    dialog.dismiss();
                    Log.e("NewsListFragment", result);
                    InvoiceListsBean invoiceListsBean = new Gson().fromJson(result, InvoiceListsBean.class);

                    if ("1".equals(invoiceListsBean.getStatus())) {
                        LLEmpty.setVisibility(View.GONE);
                        // Re-enables loading and clears the footer spinner before the page's data
                        // is applied.
                        if (rvFpList != null) {
                            rvFpList.setEnabled(true);
                            rvFpList.loadMoreComplete();
                            rvFpList.setCanloadMore(true);
                        }
                        // On the first page a new adapter replaces any old one. Ten items count as
                        // a full page: for example, 7 items turn load-more off and show the end
                        // footer, while 10 items leave it on.
                        if (p == 1) {
                            adapter = new FaPiaoListAdapter(invoiceListsBean.getList().getData(), context);
                            rvFpList.setAdapter(adapter);
                            if (invoiceListsBean.getList().getData().size() < 10) {
                                rvFpList.setCanloadMore(false);
                                rvFpList.loadMoreEnd();
                            } else {
                                rvFpList.setCanloadMore(true);
                            }
                        } else {
                            // Later pages hand their list to the existing adapter, which was made
                            // when p was 1, and then refresh the whole list.
                            adapter.setDatas((ArrayList) invoiceListsBean.getList().getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A later page with a non-"1" status steps p back and says there is no
                        // more data. On the first page it means no invoices, so the empty layout
                        // is shown. In both cases load-more is turned off.
                        if (p != 1) {
                            p--;
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            LLEmpty.setVisibility(View.VISIBLE);
                        }
                        rvFpList.setCanloadMore(false);
                        rvFpList.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onMyError(VolleyError error) {
                // Only the dialog is closed and the error printed; p and the footer state stay as
                // they were.
                dialog.dismiss();
                error.printStackTrace();
            }

        });
    }
}

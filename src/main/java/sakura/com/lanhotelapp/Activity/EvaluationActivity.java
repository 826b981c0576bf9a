/*
 * Loads reviews from Hotel/pingjia for the hotel and room type given by the "id" and "mid" extras,
 * one page at a time. The page number p starts at 1, and the load-more callback raises it before
 * each further request. Page 1 creates the adapter, and later pages go to its setDatas. The base
 * class's paging helpers are told how many rows arrived, or that a page failed.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import me.fangx.haorefresh.LoadMoreListener;

import sakura.com.lanhotelapp.Adapter.EvaluationAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.SucklePingjiaBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 房型的全部评价，分页加载
 */
public class EvaluationActivity extends BaseActivity {
    private WenguoyiRecycleView rvList;
    private EvaluationAdapter adapter;
    /**
     * Current page number. The callback also uses it to choose between building the adapter and
     * updating it, so it must be raised before getPingJia runs.
     */
    private int p = 1;
    private Dialog dialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initview() {
        setTitleBar("住客评价");
        rvList = findViewById(R.id.rv_list);
        setUpPaging(rvList, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                p++;
                getPingJia();
            }
        });
        dialog = Utils.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The loading dialog is shown only for the first page; later pages load without it.
        dialog.show();
        getPingJia();
    }

    private void getPingJia() {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("id", getIntent().getStringExtra("id"));
        params.put("mid", getIntent().getStringExtra("mid"));
        params.put("page", String.valueOf(p));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "Hotel/pingjia", "Hotel/pingjia", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("EvaluationActivity", result);
                try {
                    // Dismissed on every reply; for later pages the dialog is already closed, so
                    // this does nothing.
                    dialog.dismiss();
                    SucklePingjiaBean bean = new Gson().fromJson(result, SucklePingjiaBean.class);
                    if ("1".equals(bean.getStatus())) {
                        if (p == 1) {
                            adapter = new EvaluationAdapter(bean.getPlist(), context);
                            rvList.setAdapter(adapter);
                        } else {
                            // Gson fills List fields with ArrayList, which this cast relies on;
                            // the whole list is then redrawn with notifyDataSetChanged.
                            adapter.setDatas((ArrayList<SucklePingjiaBean.PlistBean>) bean.getPlist());
                            adapter.notifyDataSetChanged();
                        }
                        pageShown(rvList, bean.getPlist().size());
                    } else {
                        // On a failing status, p takes whatever pageMissing returns for the
                        // requested page, and the next load-more increments from that value.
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

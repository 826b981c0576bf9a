/*
 * Fetches the room-type list from index/fangxing into FangXingListAdapter. On submit it broadcasts
 * the chosen entry as the "type" extra of a CheckFangXing intent and closes. The submit handler
 * finds the first true in the adapter's check list and reads the item at that same index in its
 * data list, so the two lists must stay aligned.
 */
package sakura.com.lanhotelapp.Activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Adapter.FangXingListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.IndexFangXingBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 筛选房型：选中的房型名以 CheckFangXing 广播出去
 */
public class FangXingActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rvFangxing;
    /**
     * Stays null until the list arrives, and the submit handler checks for that before reading it.
     */
    private FangXingListAdapter adapter;

    @Override
    protected int setthislayout() {
        return R.layout.activity_fangxing;
    }

    @Override
    protected void initview() {
        setTitleBar("筛选房型");
        rvFangxing = findViewById(R.id.rv_fangxing);
        rvFangxing.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "index/fangxing", "index/fangxing", new HashMap<String, String>(), new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("FangXingActivity", result);
                try {
                    IndexFangXingBean bean = new Gson().fromJson(result, IndexFangXingBean.class);
                    // A status other than "1" leaves the list empty, and submit can then only show
                    // the toast.
                    if ("1".equals(bean.getStatus())) {
                        adapter = new FangXingListAdapter(bean.getList(), context);
                        rvFangxing.setAdapter(adapter);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // indexOf gives the first checked position or -1. With checks [false, true,
                // false], picked is 1. With nothing checked, or no adapter yet, it is -1 and the
                // toast asks for a choice.
                int picked = adapter == null ? -1 : adapter.getCheck().indexOf(true);
                if (picked < 0) {
                    EasyToast.showShort(context, "请选择房型");
                    return;
                }
                // The broadcast carries the entry itself from getDatas, read at the same index as
                // the check.
                sendBroadcast(new Intent("CheckFangXing").putExtra("type", adapter.getDatas().get(picked)));
                finish();
                break;
        }
    }
}

/*
 * Fetches the facility list of one room type and shows it in a single list, or shows the empty
 * view when the server reports failure. The room ids arrive as intent extras and are posted to the
 * Hotel/sheshi endpoint. The JSON reply is parsed with Gson and handed to the adapter.
 */
package sakura.com.lanhotelapp.Activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Adapter.FangShiSheShiListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.HotelSheShiBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 房型的全部设施，按分组显示
 */
public class SheShiListActivity extends BaseActivity {
    private WenguoyiRecycleView rvList;

    @Override
    protected int setthislayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initview() {
        setTitleBar("房间设施");
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>(2);
        // Missing extras give null values, which are put into the map as they are.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("mid", getIntent().getStringExtra("mid"));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "Hotel/sheshi", "Hotel/sheshi", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("SheShiListActivity", result);
                try {
                    HotelSheShiBean bean = new Gson().fromJson(result, HotelSheShiBean.class);
                    // Status is compared as the string "1", so a null status falls into the
                    // empty-view branch instead of throwing.
                    if ("1".equals(bean.getStatus())) {
                        rvList.setAdapter(new FangShiSheShiListAdapter(bean.getDevice(), context));
                    } else {
                        findViewById(R.id.LL_empty).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A malformed reply, or a null bean from an empty body, is caught here and
                    // leaves the list blank without showing the empty view.
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // Network failures are only logged; the page then shows neither the list nor the
                // empty view.
                error.printStackTrace();
            }
        });
    }
}

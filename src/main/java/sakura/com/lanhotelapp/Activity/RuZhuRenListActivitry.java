/*
 * Fetches the user's saved guests from user/ruzhuren when the screen opens and lists each one as
 * name and phone above the ID card number. A tap returns that guest to the caller with RESULT_OK
 * and closes the screen. A failed status or an empty list shows the empty view instead and leaves
 * the list blank.
 */
package sakura.com.lanhotelapp.Activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.RuZhuRenBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 常用入住人：点选后返回 name、phone、address（身份证号）
 */
public class RuZhuRenListActivitry extends BaseActivity {
    private ListView lvList;

    @Override
    protected int setthislayout() {
        return R.layout.activity_ruzhuren_list;
    }

    @Override
    protected void initview() {
        setTitleBar("常用入住人");
        lvList = findViewById(R.id.lv_list);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "user/ruzhuren", "user/ruzhuren", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("RuZhuRenListActivitry", result);
                try {
                    RuZhuRenBean bean = new Gson().fromJson(result, RuZhuRenBean.class);
                    // Status is tested first, so getList is read only when status is "1"; an empty
                    // list then also shows the empty view instead of a blank list.
                    if (!"1".equals(bean.getStatus()) || bean.getList().isEmpty()) {
                        findViewById(R.id.LL_empty).setVisibility(View.VISIBLE);
                        return;
                    }
                    // Kept final so the click listener can read it; rows are built in the same
                    // order, so a list position maps directly to this list's index.
                    final List<RuZhuRenBean.ListBean> list = bean.getList();
                    List<String> rows = new ArrayList<>();
                    for (RuZhuRenBean.ListBean item : list) {
                        // Two spaces separate name and phone, and the ID card number goes on a
                        // second line below them.
                        rows.add(item.getName() + "  " + item.getPhone() + "\n" + item.getIdcard());
                    }
                    lvList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The ID card number is returned under the key address, so callers
                            // must read address to get it.
                            setResult(RESULT_OK, new Intent().putExtra("name", list.get(position).getName())
                                    .putExtra("phone", list.get(position).getPhone())
                                    .putExtra("address", list.get(position).getIdcard()));
                            finish();
                        }
                    });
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

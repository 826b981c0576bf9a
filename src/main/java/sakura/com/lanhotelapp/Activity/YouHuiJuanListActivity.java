/*
 * Lists coupons in one of two modes, fixed by the intent extra type when the page opens. In pick
 * mode it loads the user's own coupons from user/juan and returns the tapped coupon to the caller
 * as an activity result. Otherwise it loads claimable coupons from Coupon/index into a separate
 * adapter. Both modes post the stored uid and page 1, parse the reply with Gson, and fall back to
 * the empty view when the status is not "1".
 */
package sakura.com.lanhotelapp.Activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Adapter.MyYouHuiJuanListAdapter;
import sakura.com.lanhotelapp.Adapter.YouHuiJuanListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.CouponIndexBean;
import sakura.com.lanhotelapp.Bean.UserJuanBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 优惠券。下单页进入（type 200）时列出可用的优惠券，点选后返回 id、man、jian、content；
 * 否则列出可领取的优惠券
 */
public class YouHuiJuanListActivity extends BaseActivity {
    private WenguoyiRecycleView rvList;
    /**
     * Assigned only in initview and read again in initData and in the response callback, so one
     * page instance keeps a single mode.
     */
    private boolean pick;

    @Override
    protected int setthislayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initview() {
        // Any type other than the string "200", including a missing extra, selects the claim mode.
        pick = "200".equals(getIntent().getStringExtra("type"));
        setTitleBar(pick ? "选择优惠券" : "领取优惠券");
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        // Only the first page is requested; no further pages are loaded here.
        params.put("page", "1");
        String path = pick ? "user/juan" : "Coupon/index";
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + path, path, params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("YouHuiJuanListActivity", result);
                try {
                    if (pick) {
                        showMine(new Gson().fromJson(result, UserJuanBean.class));
                    } else {
                        CouponIndexBean bean = new Gson().fromJson(result, CouponIndexBean.class);
                        if ("1".equals(bean.getStatus())) {
                            rvList.setAdapter(new YouHuiJuanListAdapter(bean.getList(), context));
                        } else {
                            findViewById(R.id.LL_empty).setVisibility(View.VISIBLE);
                        }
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

    private void showMine(final UserJuanBean bean) {
        // An empty list is treated like a failed status, so the list appears only with at least
        // one coupon. A null list throws, and the callback's catch absorbs it.
        if (!"1".equals(bean.getStatus()) || bean.getJuan_info().isEmpty()) {
            findViewById(R.id.LL_empty).setVisibility(View.VISIBLE);
            return;
        }
        rvList.setAdapter(new MyYouHuiJuanListAdapter(bean.getJuan_info(), context));
        rvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the same list that was handed to the adapter, using the tapped
                // position.
                UserJuanBean.JuanInfoBean juan = bean.getJuan_info().get(position);
                // The coupon's name travels under the extra key content. RESULT_OK is set before
                // finish so the caller receives these extras.
                setResult(RESULT_OK, new Intent().putExtra("id", juan.getId()).putExtra("man", juan.getMan())
                        .putExtra("jian", juan.getJian()).putExtra("content", juan.getName()));
                finish();
            }
        });
    }
}

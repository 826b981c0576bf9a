/*
 * Loads the membership top-up tiers into a list, lets the user submit the checked tier, and hands
 * the server's order reply to the WeChat SDK to open payment. Both network calls go through the
 * single post helper, which tells the two replies apart by the path it was given. initview must
 * run before any click, because onClick and the payment branch both use the WeChat API object it
 * creates. The list adapter exists only after the tier reply has arrived with status "1".
 */
package sakura.com.lanhotelapp.Activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import sakura.com.lanhotelapp.Adapter.ChongZhiListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.UserHuiYuanBean;
import sakura.com.lanhotelapp.Bean.WxPayBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.Constants;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 开通会员：选一档充值，用微信支付
 */
public class KaiTongVipActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rvList;
    private ChongZhiListAdapter adapter;
    /**
     * WeChat SDK handle, created and registered with the app id in initview; it checks that the
     * WeChat client is installed and sends the payment request.
     */
    private IWXAPI api;

    @Override
    protected int setthislayout() {
        return R.layout.activity_kaitong_vip;
    }

    @Override
    protected void initview() {
        setTitleBar("开通会员");
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Asks for the tier list with an empty map; post adds the uid before sending.
        post("user/huiyuan", new HashMap<String, String>());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Scans every row for check equal to "1"; if several rows are marked the later one
                // is kept, e.g. flags "0","1","1" pick index 2. While the tier list has not
                // arrived, adapter is null, the loop does not run and the toast below is shown.
                UserHuiYuanBean.TdateBean picked = null;
                for (int i = 0; adapter != null && i < adapter.getDatas().size(); i++) {
                    if ("1".equals(adapter.getDatas().get(i).getCheck())) {
                        picked = adapter.getDatas().get(i);
                    }
                }
                if (picked == null) {
                    EasyToast.showShort(context, "请选择充值金额");
                    return;
                }
                // Checked before ordering, so no order request is made when WeChat could not open
                // it.
                if (!api.isWXAppInstalled()) {
                    EasyToast.showShort(context, "请先安装微信客户端");
                    return;
                }
                HashMap<String, String> params = new HashMap<>(2);
                // Only the tier id is put here; post adds the uid.
                params.put("id", picked.getId());
                post("user/chongzhi", params);
                break;
        }
    }

    /**
     * 充值档位（user/huiyuan）列入列表；微信下单（user/chongzhi）的参数交给微信支付
     */
    private void post(final String path, HashMap<String, String> params) {
        // Adds the stored uid to the caller's own map, an empty string when none is saved; path is
        // appended to BASE_URL and also passed as the next argument.
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + path, path, params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("KaiTongVipActivity", result);
                try {
                    // Any path other than the tier list is treated as an order reply and parsed as
                    // a WxPayBean below.
                    if (path.equals("user/huiyuan")) {
                        UserHuiYuanBean bean = new Gson().fromJson(result, UserHuiYuanBean.class);
                        if ("1".equals(bean.getStatus())) {
                            // A fresh adapter replaces any earlier one, so later clicks read the
                            // rows of the latest reply.
                            adapter = new ChongZhiListAdapter(bean.getTdate(), context);
                            rvList.setAdapter(adapter);
                        }
                        return;
                    }
                    WxPayBean bean = new Gson().fromJson(result, WxPayBean.class);
                    if ("1".equals(bean.getStatus())) {
                        // Each PayReq field is copied one to one from the reply; sendReq passes it
                        // to the WeChat client, and nothing in this class receives the payment
                        // result.
                        PayReq req = new PayReq();
                        req.appId = bean.getAppid();
                        req.partnerId = bean.getPartnerid();
                        req.prepayId = bean.getPrepayid();
                        req.nonceStr = bean.getNoncestr();
                        req.timeStamp = bean.getTimestamp();
                        req.packageValue = bean.getPackageValue();
                        req.sign = bean.getSign();
                        api.sendReq(req);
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

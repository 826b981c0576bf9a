/*
 * Shows an order's hotel, room type, price and account balance, all taken as strings from the
 * starting intent, and pays it from the balance through order/pay. The caller must supply the
 * extras title, fangxing, money, yue and oid. A missing fangxing, money or yue extra shows as the
 * word null after its label.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 支付订单：用账户余额付款，付款成功后关闭
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Loading dialog reused for each payment attempt; shown on click and dismissed in both
     * callbacks.
     */
    private Dialog dialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initview() {
        setTitleBar("支付订单");
        ((TextView) findViewById(R.id.tv_hotel)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_fangxing)).setText("房型：" + getIntent().getStringExtra("fangxing"));
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + getIntent().getStringExtra("money"));
        ((TextView) findViewById(R.id.tv_yue)).setText("账户余额：￥" + getIntent().getStringExtra("yue"));
        dialog = Utils.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_pay).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // No check is made here before sending; the request carries only uid and oid, not
                // the amount.
                dialog.show();
                pay();
                break;
        }
    }

    private void pay() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        // The order is identified only by the oid extra, read again from the intent.
        params.put("oid", getIntent().getStringExtra("oid"));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "order/pay", "order/pay", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("PayActivity", result);
                try {
                    // Dismissed before parsing, so a bad reply still closes the dialog.
                    dialog.dismiss();
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    EasyToast.showShort(context, codeBean.getMsg());
                    // The server's message is shown whatever the status; only status 1 closes the
                    // screen, so a refused payment leaves it open for another try.
                    if (1 == codeBean.getStatus()) {
                        finish();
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

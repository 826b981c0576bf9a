/*
 * Collects the details for an invoice on one order and submits them. The order id, order number
 * and price come from the launching intent; the number and price are only displayed, and the id is
 * sent with the request. The user picks an invoice type from a wheel picker and fills five text
 * fields. Submit checks them one by one, checks the network, shows the loading dialog and posts
 * the form. A status of 1 closes the screen. The loading dialog is shared by the submit path and
 * both request callbacks.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.UserSaveQmBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class ActivityFaPiao extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.et_order)
    TextView etOrder;
    @BindView(R.id.et_type)
    TextView etType;
    @BindView(R.id.et_d_name)
    EditText etDName;
    @BindView(R.id.et_suihao)
    EditText etSuihao;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_addressContent)
    EditText etAddressContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_fajl)
    TextView tvFajl;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Order id taken from the "oid" extra and sent as the "oid" parameter; it is never shown on
     * screen.
     */
    private String oid;
    private String order;
    private String price;
    /**
     * Loading dialog made once in initData, shown just before requestInvoice and dismissed in both
     * request callbacks.
     */
    private Dialog dialog;


    @Override
    protected void initview() {

    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        etType.setOnClickListener(this);
        tvFajl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The dialog is built here but not shown, so the submit branch only has to call show().
        dialog = Utils.showLoadingDialog(context);
        oid = getIntent().getStringExtra("oid");
        order = getIntent().getStringExtra("order");
        price = getIntent().getStringExtra("price");
        etOrder.setText(order);
        // The price extra is prefixed with the yuan sign, e.g. "200" is shown as "￥200".
        tvMoney.setText("￥" + price);

    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_fapiao_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // The type label holding the placeholder text "请选择" ("please select") means no
                // type was picked; the match is on exact text, so it must equal the placeholder
                // set in the layout.
                if (etType.getText().toString().equals("请选择")) {
                    EasyToast.showShort(context, "请选择发票类型");
                    return;
                }
                // Each required field is trimmed and checked in screen order, so whitespace-only
                // input counts as empty. The first empty field stops the submit, and its hint text
                // is shown as the toast, so the hints also serve as error messages.
                if (TextUtils.isEmpty(etDName.getText().toString().trim())) {
                    EasyToast.showShort(context, etDName.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etSuihao.getText().toString().trim())) {
                    EasyToast.showShort(context, etSuihao.getHint().toString().trim());
                    return;
                }

                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    EasyToast.showShort(context, etTel.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    EasyToast.showShort(context, etName.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etAddressContent.getText().toString().trim())) {
                    EasyToast.showShort(context, etAddressContent.getHint().toString().trim());
                    return;
                }
                // The dialog is shown and the request sent only when a connection exists;
                // otherwise only a toast appears and nothing is posted.
                if (Utils.isConnected(context)) { // 判断网络是否连接

                    dialog.show();
                    requestInvoice();
                } else {
                    EasyToast.showShort(context, R.string.Networkexception);
                }
                break;
            case R.id.et_type:
                onInvoiceTypePicker();
                break;
            case R.id.tv_fajl:
                startActivity(new Intent(context, ActivityFaPiaoList.class));
                break;
        }
    }

    /**
     * Shows a non-looping single-column picker of three invoice-type labels and writes the chosen
     * label into etType. requestInvoice maps these exact strings to type codes, so any change here
     * must also be made there.
     */
    public void onInvoiceTypePicker() {
        final String[] data = {"普通发票", "增值税专用发票", "其他"};
        SinglePicker<String> picker = new SinglePicker<String>(this, data);
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择发票类型");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(getResources().getColor(R.color.bgtitle));
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(13);
        // Only the label text is kept; the index is ignored, and the type code is worked out again
        // at submit time.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                etType.setText(item);

            }
        });
        picker.show();
    }

    /**
     * 开票
     */
    private void requestInvoice() {
        HashMap<String, String> mHashMap = new HashMap<>(1);
        mHashMap.put("oid", oid);
        // Maps the label to the type code: "普通发票" gives "1", "增值税专用发票" gives "2", and anything
        // else, including "其他", gives "3".
        if (etType.getText().toString().equals("普通发票")) {
            mHashMap.put("type", "1");
        } else if (etType.getText().toString().equals("增值税专用发票")) {
            mHashMap.put("type", "2");
        } else {
            mHashMap.put("type", "3");
        }
        // Values are trimmed the same way as in the onClick checks, so what is sent is exactly
        // what was checked as non-empty.
        mHashMap.put("gs_name", etDName.getText().toString().trim());
        mHashMap.put("ns_number", etSuihao.getText().toString().trim());
        mHashMap.put("sj_name", etName.getText().toString().trim());
        mHashMap.put("sq_tel", etTel.getText().toString().trim());
        mHashMap.put("sj_address", etAddressContent.getText().toString().trim());
        // The user id is read from SpUtil with "" as the default and turned into a string with
        // String.valueOf.
        mHashMap.put("uid", String.valueOf(SpUtil.get(context, "uid", "")));

        Log.e("LoginActivity", mHashMap.toString());
        // Posts the form with the tag "Invoice/kai". The result comes back through the anonymous
        // VolleyInterface below.
        VolleyRequest.RequestPost(context, "https://www.invoice-api.example/api.php/Invoice/kai", "Invoice/kai", mHashMap, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("LoginActivity", result);

                try {
                    // The dialog is dismissed before parsing, so it closes even if the JSON cannot
                    // be read.
                    dialog.dismiss();
                    UserSaveQmBean logBean = new Gson().fromJson(result, UserSaveQmBean.class);
                    // The server message is always shown. Only status 1 finishes the activity; any
                    // other status leaves the form open with its input kept, so the user can
                    // correct it and retry.
                    EasyToast.showShort(context, logBean.getMsg());
                    if (1 == logBean.getStatus()) {// 提交成功
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onMyError(VolleyError error) {
                // On a network error the dialog is closed and the error printed; the user gets no
                // toast.
                dialog.dismiss();
                error.printStackTrace();
            }

        });
    }


}

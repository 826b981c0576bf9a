/*
 * Collects a hotel booking and submits it. It reads the check-in and check-out dates from the
 * launching Intent and loads room, price and deposit details from the server. The user then fills
 * in a main guest and up to four extra guests, picks an arrival hour and can apply a coupon before
 * the order is posted and the payment screen opens. The fetched HotelXdDetaiBean and the stay
 * length in contentTime are shared state: the detail request, the coupon recalculation in
 * onActivityResult and tjOrder all read them. Both guest pickers return under one request code, so
 * the field check records which row asked.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.HotelTjOrderBean;
import sakura.com.lanhotelapp.Bean.HotelXdDetaiBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.CommomDialog;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fangxing)
    TextView tvFangxing;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_ruzhurenS)
    LinearLayout llRuzhurenS;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_user_tel)
    EditText etUserTel;
    @BindView(R.id.et_user_code)
    EditText etUserCode;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_youhuijuan)
    TextView tvYouhuijuan;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.tv_sf_money)
    TextView tvSfMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.btn_jian)
    TextView btnJian;
    @BindView(R.id.btn_shuliang)
    TextView btnShuliang;
    @BindView(R.id.btn_jia)
    TextView btnJia;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_DDTime)
    TextView tvDDTime;
    @BindView(R.id.ll_DDTime)
    LinearLayout llDDTime;
    @BindView(R.id.btn_jian_tao)
    TextView btnJianTao;
    @BindView(R.id.btn_jia_tao)
    TextView btnJiaTao;
    @BindView(R.id.ll_check_zhu)
    LinearLayout llCheckZhu;
    @BindView(R.id.ll_YuDing)
    LinearLayout llYuDing;
    @BindView(R.id.ll_check_time)
    LinearLayout llCheckTime;
    /**
     * Epoch milliseconds after the 8-hour shift in initview. contentTime is their difference, and
     * dividing it by 86,400,000 gives the number of nights.
     */
    private Long startTime;
    private Long endTime;
    private Long contentTime;
    private String startDate;
    private String endDate;
    private HotelXdDetaiBean hotelXdDetaiBean;
    /**
     * Coupon threshold (man) and discount (jian) come back as strings from the coupon list and are
     * parsed as doubles. Both must be numeric.
     */
    private String man;
    /**
     * Id of the accepted coupon. tjOrder sends it only when it is non-empty, so a rejected coupon
     * leaves it unset.
     */
    private String qid;
    private Dialog dialog;
    /**
     * The extra guests' names, phones and codes, each joined with commas in row order. All three
     * are rebuilt on every submit.
     */
    private StringBuffer users;
    private StringBuffer usertels;
    private StringBuffer usercodes;
    private HotelTjOrderBean hotelTjOrderBean;
    /**
     * Request code for the guest picker. It must differ from 200, the coupon request code, because
     * onActivityResult branches on it.
     */
    private int addressCode = 300;
    // 0 = main guest, otherwise 1-based index of the extra guest row
    private int check = 0;
    private String jian;
    /**
     * Arrival hour sent as yj_time. The default matches the picker's preselected index 13.
     */
    String DDTime = "14:00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initview() {
        // Created here, shown in initData and on submit, and dismissed by both network callbacks.
        dialog = Utils.showLoadingDialog(context);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        startTime = DateUtils.str2Date(startDate).getTime();
        endTime = DateUtils.str2Date(endDate).getTime();
        // shift by 8 hours (UTC+8)
        startTime = startTime + 8 * 60 * 60 * 1000;
        endTime = endTime + 8 * 60 * 60 * 1000;
        tvStartTime.setText(DateUtils.getonlyDay(startTime));
        tvEndTime.setText(DateUtils.getonlyDay(endTime));
        // The shift cancels out in the difference. Example: dates two days apart give 172,800,000
        // ms, which displays as "共2晚".
        contentTime = endTime - startTime;
        // Integer division, so any partial day is dropped from the night count.
        tvDay.setText("共" + contentTime / (24 * 60 * 60 * 1000) + "晚");
    }


    @Override
    protected int setthislayout() {
        return R.layout.activcity_submit_order;
    }

    @Override
    protected void initListener() {
        // Only the main guest's ll_check_zhu is registered here. Each extra guest row gets its own
        // listener when it is inflated.
        rlBack.setOnClickListener(this);
        tvFangxing.setOnClickListener(this);
        tvYouhuijuan.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        llDDTime.setOnClickListener(this);
        btnJia.setOnClickListener(this);
        btnJian.setOnClickListener(this);
        btnJianTao.setOnClickListener(this);
        btnJiaTao.setOnClickListener(this);
        llCheckZhu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        dialog.show();
        getXdDetail();

    }

    private void getXdDetail() {
        // The capacity of 1 is only an initial size; the map grows to hold all six entries.
        Map<String, String> map = new HashMap<>(1);
        map.put("uid", (String) SpUtil.get(context, "uid", ""));
        map.put("id", getIntent().getStringExtra("id"));
        // Whole nights as a string, computed the same way as the label in initview.
        map.put("day", contentTime / (24 * 60 * 60 * 1000) + "");
        map.put("mid", getIntent().getStringExtra("mid"));
        // Sent in seconds: the shifted start plus 6 hours and the shifted end plus 4 hours,
        // divided by 1000. tjOrder repeats the same formula, so both requests carry identical
        // times; keep the two in sync.
        map.put("startime", (startTime + 6 * 60 * 60 * 1000) / 1000 + "");
        map.put("endtime", (endTime + 4 * 60 * 60 * 1000) / 1000 + "");
        Log.e("SubmitOrderActivity", "params:" + map);
        VolleyRequest.RequestPost(context, "https://api.hotel.example/api.php/hotel/xd_detail", "hotel/xd_detail", map, new VolleyInterface(context) {

            @Override
            public void onMySuccess(String response) {
                Log.e("SubmitOrderActivity", response);
                try {
                    // Dismissed before parsing so the dialog closes on success. The catch
                    // dismisses it again if parsing or a getter throws.
                    dialog.dismiss();
                    hotelXdDetaiBean = new Gson().fromJson(response, HotelXdDetaiBean.class);
                    // Status "1" means the room can be booked. Any other status shows a "room full
                    // today" dialog, and confirming it leaves the screen.
                    if (hotelXdDetaiBean.getStatus().equals("1")) {
                        tvTitle.setText(hotelXdDetaiBean.getHotel().getName());
                        tvAddress.setText(hotelXdDetaiBean.getMdate().getTitle());
                        tvDetail.setText(hotelXdDetaiBean.getTips());
                        tvDanjia.setText("￥" + hotelXdDetaiBean.getMdate().getFx_price());
                        tvYajin.setText("￥" + hotelXdDetaiBean.getMdate().getFx_deposit());
                        // Total is price × nights + deposit. Example: price "200", deposit "100",
                        // 2 nights gives 200 × 172,800,000 / 86,400,000 + 100 = 500.0, shown as
                        // "实付款：500.0元". onActivityResult recomputes the same formula for coupons.
                        tvSfMoney.setText("实付款：" + ((Double.parseDouble(hotelXdDetaiBean.getMdate().getFx_price())) * (contentTime) / (24 * 60 * 60 * 1000) + Double.parseDouble(hotelXdDetaiBean.getMdate().getFx_deposit())) + "元");
                    } else {
                        new CommomDialog(context, R.style.dialog, "该房型今日已满，请选择其他日期", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                onBackPressed();
                            }
                        }).setTitle("提示").show();

                    }
                } catch (Exception e) {
                    dialog.dismiss();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_fangxing:
                startActivity(new Intent(context, FangXingDetailActivity.class).putExtra("mid", getIntent().getStringExtra("mid")).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.tv_youhuijuan:
                // Opens the coupon list with request code 200. The chosen coupon's threshold,
                // discount, id and label come back through onActivityResult.
                startActivityForResult(new Intent(context, YouHuiJuanListActivity.class).putExtra("mid", getIntent().getStringExtra("mid")).putExtra("type", "200").putExtra("id", getIntent().getStringExtra("id")), 200);
                break;
            case R.id.btn_jia:
                // llRuzhurenS holds only the extra guest rows, since the main guest's fields sit
                // outside it. Four rows plus the main guest makes the five-person limit.
                if (llRuzhurenS.getChildCount() == 4) {
                    EasyToast.showShort(context, "最多入住五人");
                } else {
                    // This local view shadows the bound field named view. Each inflated row
                    // carries its own et_user, et_user_tel and et_user_code.
                    final View view = View.inflate(context, R.layout.item_ruzhuren_layout, null);
                    final LinearLayout ll_check_zhu = view.findViewById(R.id.ll_check_zhu);
                    ll_check_zhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is read at click time and gives this row's 1-based position.
                            // onActivityResult turns it back into a child index.
                            check = (int) ll_check_zhu.getTag();
                            startActivityForResult(new Intent(context, RuZhuRenListActivitry.class).putExtra("type", "backAddress"), addressCode);
                        }
                    });
                    llRuzhurenS.addView(view);
                    // Set after addView, so the count already includes this row. Example: the
                    // first added row gets tag 1 and is later found with getChildAt(0).
                    ll_check_zhu.setTag(llRuzhurenS.getChildCount());
                    // The shown count adds one for the main guest. Example: two extra rows display
                    // "3人".
                    btnShuliang.setText(llRuzhurenS.getChildCount() + 1 + "人");
                }
                break;
            case R.id.ll_DDTime:
                onArrivalTimePicker();
                break;
            // The room count is fixed at one. Both buttons only show a toast, and tjOrder always
            // sends num 1.
            case R.id.btn_jia_tao:
            case R.id.btn_jian_tao:
                EasyToast.showShort(context, "房间只能定1套");
                break;
            case R.id.btn_jian:
                // Only the last row is removed, so the tags of the remaining rows still match
                // their positions. With no extra rows the click does nothing.
                if (llRuzhurenS.getChildCount() > 0) {
                    llRuzhurenS.removeViewAt(llRuzhurenS.getChildCount() - 1);
                    btnShuliang.setText(llRuzhurenS.getChildCount() + 1 + "人");
                }
                break;
            case R.id.ll_check_zhu:
                // check 0 sends the picker result to the main guest's fields instead of an extra
                // row.
                check = 0;
                startActivityForResult(new Intent(context, RuZhuRenListActivitry.class).putExtra("type", "backAddress"), addressCode);
                break;
            case R.id.tv_submit:
                if (startTime == null) {
                    EasyToast.showShort(context, "请选择开始时间");
                    return;
                }
                if (endTime == null) {
                    EasyToast.showShort(context, "请选择结束时间");
                    return;
                }
                // Each empty main guest field shows that field's own hint as the toast message.
                if (TextUtils.isEmpty(etUser.getText().toString())) {
                    EasyToast.showShort(context, etUser.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etUserTel.getText().toString())) {
                    EasyToast.showShort(context, etUserTel.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etUserCode.getText().toString())) {
                    EasyToast.showShort(context, etUserCode.getHint().toString());
                    return;
                }
                // Recreated on every submit, so a retry after a failed check does not append to
                // values from the last attempt.
                users = new StringBuffer();
                usertels = new StringBuffer();
                usercodes = new StringBuffer();
                // Every extra row must be fully filled; the first blank field cancels the whole
                // submit. The values are joined in row order so the three strings line up by
                // index. Example: two rows give "A,B" for names and "t1,t2" for phones.
                for (int i = 0; i < llRuzhurenS.getChildCount(); i++) {
                    EditText name = llRuzhurenS.getChildAt(i).findViewById(R.id.et_user);
                    EditText tel = llRuzhurenS.getChildAt(i).findViewById(R.id.et_user_tel);
                    EditText code = llRuzhurenS.getChildAt(i).findViewById(R.id.et_user_code);
                    if (TextUtils.isEmpty(name.getText().toString())) {
                        EasyToast.showShort(context, "请填写完整副入住人信息");
                        return;
                    }
                    if (TextUtils.isEmpty(tel.getText().toString())) {
                        EasyToast.showShort(context, "请填写完整副入住人信息");
                        return;
                    }
                    if (TextUtils.isEmpty(code.getText().toString())) {
                        EasyToast.showShort(context, "请填写完整副入住人信息");
                        return;
                    }
                    if (users.length() == 0) {
                        users.append(name.getText().toString());
                    } else {
                        users.append("," + name.getText().toString());
                    }
                    if (usertels.length() == 0) {
                        usertels.append(tel.getText().toString());
                    } else {
                        usertels.append("," + tel.getText().toString());
                    }
                    if (usercodes.length() == 0) {
                        usercodes.append(code.getText().toString());
                    } else {
                        usercodes.append("," + code.getText().toString());
                    }
                }
                // The main guest's details are stored in SpUtil before the request, so they are
                // saved whether or not the order succeeds.
                SpUtil.putAndApply(context, "ruzhuUser", etUser.getText().toString());
                SpUtil.putAndApply(context, "ruzhuTel", etUserTel.getText().toString());
                SpUtil.putAndApply(context, "ruzhuCode", etUserCode.getText().toString());
                dialog.show();
                tjOrder();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A coupon is handled only after the room details have loaded, because the total is built
        // from Mdate's price and deposit. If the result comes back earlier, it is ignored.
        if (requestCode == 200 && data != null && hotelXdDetaiBean != null && hotelXdDetaiBean.getMdate() != null) {
            man = data.getStringExtra("man");
            jian = data.getStringExtra("jian");
            double mans = Double.parseDouble(man);
            double jians = Double.parseDouble(jian);
            double price = ((Double.parseDouble(hotelXdDetaiBean.getMdate().getFx_price())) * (contentTime) / (24 * 60 * 60 * 1000) + Double.parseDouble(hotelXdDetaiBean.getMdate().getFx_deposit()));
            // A coupon whose threshold is above the total is rejected, and qid and the coupon
            // label stay unchanged. Example: total 500, threshold 300, discount 50 is accepted and
            // shows 450.0.
            if (price < mans) {
                EasyToast.showShort(context, "该优惠劵不满足使用条件");
                return;
            }
            qid = data.getStringExtra("id");
            String content = data.getStringExtra("content");
            tvYouhuijuan.setText(content);
            tvSfMoney.setText("实付款： ￥" + (price - jians) + "元");
        }
        // The picker returns name, phone and address extras. The address extra fills the
        // et_user_code field.
        if (requestCode == addressCode && data != null) {
            if (check == 0) {
                etUser.setText(data.getStringExtra("name"));
                etUserTel.setText(data.getStringExtra("phone"));
                etUserCode.setText(data.getStringExtra("address"));
            } else {
                Log.e("SubmitOrderActivity", "check:" + check);
                // check holds a row's 1-based tag, so subtracting one gives the child index in
                // llRuzhurenS.
                View vv = llRuzhurenS.getChildAt(check - 1);
                EditText name = vv.findViewById(R.id.et_user);
                EditText tel = vv.findViewById(R.id.et_user_tel);
                EditText code = vv.findViewById(R.id.et_user_code);
                name.setText(data.getStringExtra("name"));
                tel.setText(data.getStringExtra("phone"));
                code.setText(data.getStringExtra("address"));
            }

        }

    }

    private void tjOrder() {
        Map<String, String> map = new HashMap<>(1);
        map.put("uid", (String) SpUtil.get(context, "uid", ""));
        map.put("id", getIntent().getStringExtra("id"));
        map.put("mid", getIntent().getStringExtra("mid"));
        map.put("startime", (startTime + 6 * 60 * 60 * 1000) / 1000 + "");
        map.put("endtime", (endTime + 4 * 60 * 60 * 1000) / 1000 + "");
        // Room count and live count are both fixed at 1.
        map.put("num", 1 + "");
        map.put("live_num", 1 + "");
        map.put("live_tel", etUserTel.getText().toString());
        map.put("live_idcard", etUserCode.getText().toString());
        map.put("live_name", etUser.getText().toString());
        map.put("yj_time", DDTime);
        // is_hours is always "0".
        map.put("is_hours", "0");
        map.put("day", contentTime / (24 * 60 * 60 * 1000) + "");
        // users is non-null here because tjOrder runs only after onClick has rebuilt the buffers.
        // The extra guest keys are sent only when at least one extra row exists.
        if (!TextUtils.isEmpty(users.toString())) {
            map.put("fname", users.toString());
            map.put("ftel", usertels.toString());
            map.put("fid_card", usercodes.toString());
        }
        if (!TextUtils.isEmpty(qid)) {
            map.put("qid", qid);
        }
        VolleyRequest.RequestPost(context, "https://api.hotel.example/api.php/hotel/tj_order", "hotel/tj_order", map, new VolleyInterface(context) {

            @Override
            public void onMySuccess(String response) {
                Log.e("SubmitOrderActivity", response);
                try {
                    dialog.dismiss();
                    hotelTjOrderBean = new Gson().fromJson(response, HotelTjOrderBean.class);
                    // The server message is shown as a toast whether or not the order succeeded.
                    EasyToast.showLong(context, hotelTjOrderBean.getMsg());
                    // On status "1" this screen is closed and PayActivity opens. It receives the
                    // hotel name, room label, amount to pay, card balance and order id taken from
                    // the response.
                    if (hotelTjOrderBean.getStatus().equals("1")) {
                        onBackPressed();
                        startActivity(new Intent(context, PayActivity.class)
                                .putExtra("title", tvTitle.getText().toString())
                                .putExtra("room", "good")
                                .putExtra("fangxing", tvAddress.getText().toString())
                                .putExtra("money", hotelTjOrderBean.getPay_money())
                                .putExtra("yue", hotelTjOrderBean.getHy_card().getMoney())
                                .putExtra("oid", hotelTjOrderBean.getOid()));
                    }
                } catch (Exception e) {
                    dialog.dismiss();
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


    /**
     * Shows a single non-looping list of 24 hourly options, "01:00" to "24:00". The picked item
     * updates the label and DDTime, which tjOrder sends. Each opening starts again at "14:00", not
     * at the last choice.
     */
    public void onArrivalTimePicker() {
        //单项选择到店时间，选项不循环
        SinglePicker<String> picker = new SinglePicker<>(this, new String[]{
                "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
                "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"
        });
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);

        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择到店时间");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setWheelModeEnable(false);

        LineConfig config = new LineConfig();
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        // Index 13 is "14:00" because the list starts at "01:00". This matches the default value
        // of DDTime.
        picker.setSelectedIndex(13);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvDDTime.setText(item);
                DDTime = item;
            }
        });
        picker.show();
    }

}

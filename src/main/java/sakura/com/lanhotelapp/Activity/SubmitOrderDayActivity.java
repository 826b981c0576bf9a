/*
 * Books a one-day room stay. It reads start and end timestamps from the launching intent and loads
 * the room's name, price and deposit from hotel/xd_detail. It then gathers a main guest, up to
 * four co-guest rows, an optional coupon and an arrival hour, and posts the order to
 * hotel/tj_order before opening PayActivity. initData uses the loading dialog and the times that
 * initview sets, so initview must run first. tjOrder reads the co-guest buffers that the submit
 * click builds. The check field records which guest row a picked contact fills.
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

import java.text.SimpleDateFormat;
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

/**
 * Views are bound by ButterKnife in onCreate. Every clickable view routes through this activity's
 * single onClick switch.
 */
public class SubmitOrderDayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.tv_fangxing)
    TextView tvFangxing;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_youhuijuan)
    TextView tvYouhuijuan;
    @BindView(R.id.tv_sf_money)
    TextView tvSfMoney;

    @BindView(R.id.ll_check_time)
    LinearLayout llCheckTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_DDTime)
    LinearLayout llDDTime;
    @BindView(R.id.tv_ruzhu_time)
    TextView tvRuzhuTime;

    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_user_tel)
    EditText etUserTel;
    @BindView(R.id.et_user_code)
    EditText etUserCode;


    @BindView(R.id.ll_YuDing)
    LinearLayout llYuDing;
    @BindView(R.id.btn_jian)
    TextView btnJian;
    @BindView(R.id.btn_shuliang)
    TextView btnShuliang;
    @BindView(R.id.btn_jia)
    TextView btnJia;

    @BindView(R.id.btn_jian_tao)
    TextView btnJianTao;
    @BindView(R.id.btn_jia_tao)
    TextView btnJiaTao;
    @BindView(R.id.ll_ruzhurenS)
    LinearLayout llRuzhurenS;


    @BindView(R.id.ll_check_zhu)
    LinearLayout llCheckZhu;


    /**
     * Request code for the contact picker. onActivityResult tells it apart from the coupon list's
     * code 200.
     */
    private int addressCode = 300;
    private Dialog dialog;
    private String startDate;
    private String endDate;
    /**
     * Stay bounds in epoch milliseconds, parsed from the intent extras. Each request sends them
     * divided by 1000.
     */
    private Long startTime;
    private Long endTime;
    private HotelXdDetaiBean hotelXdDetaiBean;
    /**
     * Coupon id. It is set only after a picked coupon passes the threshold check, and tjOrder
     * sends it only when it is non-empty.
     */
    private String qid;
    /**
     * Coupon threshold and discount as returned by the coupon list. Both are parsed as doubles in
     * onActivityResult.
     */
    private String man;
    private String jian;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;

    /**
     * Comma-joined co-guest names, phones and ID numbers. They are rebuilt on every submit click
     * and read by tjOrder.
     */
    private StringBuffer users;
    private StringBuffer usertels;
    private StringBuffer usercodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setthislayout() {
        return R.layout.activcity_submit_day_order;
    }

    /**
     * Creates the loading dialog and parses the stay times. It pre-fills the main guest from the
     * values the last successful validation saved.
     */
    @Override
    protected void initview() {
        dialog = Utils.showLoadingDialog(context);

        // Both extras must hold numeric millisecond strings. A missing or non-numeric value makes
        // Long.parseLong throw here, before the screen is usable.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        startTime = Long.parseLong(startDate);
        endTime = Long.parseLong(endDate);


        tvStartTime.setText(DateUtils.getonlyDay(startTime));
        tvEndTime.setText(DateUtils.getonlyDay(endTime));

        // The arrival label starts at the hour and minute of the start timestamp.
        tvRuzhuTime.setText(new SimpleDateFormat("HH:mm").format(startTime));

        // This overwrites DDTime's field default of "14:00", so that default only holds until
        // initview runs.
        DDTime = new SimpleDateFormat("HH:mm").format(startTime);

        Log.e("SubmitOrderActivity", "startTime:" + startTime);
        Log.e("SubmitOrderActivity", "endTime:" + endTime);

        // These keys are written in onClick after a submit passes validation. That way the
        // previous main guest reappears on the next booking.
        String name = (String) SpUtil.get(context, "ruzhuUser", "");
        String phone = (String) SpUtil.get(context, "ruzhuTel", "");
        String code = (String) SpUtil.get(context, "ruzhuCode", "");

        if (!TextUtils.isEmpty(name)) etUser.setText(name);

        if (!TextUtils.isEmpty(phone)) etUserTel.setText(phone);

        if (!TextUtils.isEmpty(code)) etUserCode.setText(code);
    }

    @Override
    protected void initListener() {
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

    /**
     * Shows the dialog before the request. Every outcome of getXdDetail dismisses it: success,
     * parse failure or network error.
     */
    @Override
    protected void initData() {
        dialog.show();
        getXdDetail();
    }

    /**
     * Asks the server for this room's detail for one day. The initial capacity of 1 only sizes the
     * map, and it still grows to hold all six entries.
     */
    private void getXdDetail() {
        Map<String, String> map = new HashMap<>(1);

        map.put("uid", (String) SpUtil.get(context, "uid", ""));
        map.put("id", getIntent().getStringExtra("id"));
        map.put("day", "1");
        map.put("mid", getIntent().getStringExtra("mid"));
        // Milliseconds become seconds by integer division, so 90500 ms is sent as "90".
        map.put("startime", startTime / 1000 + "");//开始时间的时间戳
        map.put("endtime", endTime / 1000 + "");//结束时间的时间戳

        Log.e("SubmitOrderActivity", "params:" + map);


        VolleyRequest.RequestPost(context, "https://www.hotelservice.example/api.php/hotel/xd_detail", "hotel/xd_detail", map, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("SubmitOrderActivity", result);
                try {

                    dialog.dismiss();

                    // The parsed bean is kept in a field because the coupon check in
                    // onActivityResult recalculates the price from it.
                    hotelXdDetaiBean = new Gson().fromJson(result, HotelXdDetaiBean.class);

                    // Any status other than "1" is treated as the room being unavailable. The
                    // dialog it shows returns to the previous screen whichever button is pressed.
                    if (hotelXdDetaiBean.getStatus().equals("1")) {
                        tvTitle.setText(hotelXdDetaiBean.getHotel().getName());
                        tvAddress.setText(hotelXdDetaiBean.getMdate().getTitle());
                        tvDetail.setText(hotelXdDetaiBean.getTips());
                        tvDanjia.setText("￥" + hotelXdDetaiBean.getMdate().getZd_price());
                        tvYajin.setText("￥" + hotelXdDetaiBean.getMdate().getFx_deposit());


                        // Payable amount is unit price plus deposit, added as doubles. For
                        // example, "100" and "50" give 150.0, displayed as "150.0元".
                        tvSfMoney.setText("实付款：" + (Double.parseDouble(hotelXdDetaiBean.getMdate().getZd_price()) + Double.parseDouble(hotelXdDetaiBean.getMdate().getFx_deposit())) + "元");
                    } else {
                        try {
                            new CommomDialog(context, R.style.dialog, "该房型今日已满，请选择其他日期", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    onBackPressed();
                                }
                            }).setTitle("提示").show();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    // A malformed response or missing nested object lands here. The dialog is
                    // closed, but the fields stay unfilled.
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
                startActivity(new Intent(context, FangXingDetailActivity.class).putExtra("mid", getIntent()
                        .getStringExtra("mid")).putExtra("id", getIntent().getStringExtra("id")));

                break;
            // Opens the coupon list with request code 200. The same number is also passed as the
            // type extra, and onActivityResult matches it.
            case R.id.tv_youhuijuan:
                startActivityForResult(new Intent(context, YouHuiJuanListActivity.class).putExtra("mid", getIntent()
                        .getStringExtra("mid")).putExtra("type", "200").putExtra("id", getIntent().getStringExtra("id")), 200);
                break;
            // Validation stops at the first empty main-guest field and shows that field's hint as
            // the message. Nothing is saved or sent until every check passes.
            case R.id.tv_submit:
                if (startTime == null) {
                    EasyToast.showShort(context, "请选择开始时间");
                    return;
                }
                if (endTime == null) {
                    EasyToast.showShort(context, "请选择结束时间");
                    return;
                }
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
                // Fresh buffers on each attempt, so a failed earlier attempt leaves no stale names
                // behind.
                users = new StringBuffer();
                usertels = new StringBuffer();
                usercodes = new StringBuffer();


                // Each co-guest row must have all three fields filled. Values are comma-joined in
                // row order, so rows "A" and "B" give "A,B".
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

                    if (users.length() == 0)
                        users.append(name.getText().toString());
                    else
                        users.append("," + name.getText().toString());

                    if (usertels.length() == 0)
                        usertels.append(tel.getText().toString());
                    else
                        usertels.append("," + tel.getText().toString());

                    if (usercodes.length() == 0)
                        usercodes.append(code.getText().toString());
                    else
                        usercodes.append("," + code.getText().toString());
                }


                // The main guest is persisted only after every main and co-guest field has passed.
                SpUtil.putAndApply(context, "ruzhuUser", etUser.getText().toString());

                SpUtil.putAndApply(context, "ruzhuTel", etUserTel.getText().toString());

                SpUtil.putAndApply(context, "ruzhuCode", etUserCode.getText().toString());
                dialog.show();
                tjOrder();
                break;
            // Adds a co-guest row. Four rows plus the main guest gives the five-person limit.
            case R.id.btn_jia:
                if (llRuzhurenS.getChildCount() == 4) {
                    EasyToast.showShort(context, "最多入住五人");
                    return;
                }


                // The inflated row reuses the same field ids as the main guest block. Lookups
                // therefore go through the row view, not the activity.
                View view = View.inflate(context, R.layout.item_ruzhuren_layout, null);

                LinearLayout ll_check_zhu = view.findViewById(R.id.ll_check_zhu);

                // Reads the row's tag at click time, not at creation, so setting the tag after
                // this listener is fine.
                ll_check_zhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        check = (int) ll_check_zhu.getTag();
                        startActivityForResult(new Intent(context, RuZhuRenListActivitry.class).putExtra("type",
                                "backAddress"), addressCode);

                    }
                });
                llRuzhurenS.addView(view);

                // The tag is the row's 1-based position, taken right after adding it. The first
                // row gets 1, and onActivityResult uses check - 1 as the child index.
                ll_check_zhu.setTag(llRuzhurenS.getChildCount());

                // The count shown includes the main guest. With two rows it reads "3人".
                btnShuliang.setText(llRuzhurenS.getChildCount() + 1 + "人");
                break;
            // Removes only the last row, so the 1-based tags of the remaining rows still match
            // their positions.
            case R.id.btn_jian:
                if (llRuzhurenS.getChildCount() > 0) {
                    llRuzhurenS.removeViewAt(llRuzhurenS.getChildCount() - 1);
                    btnShuliang.setText(llRuzhurenS.getChildCount() + 1 + "人");
                }
                break;

            case R.id.ll_DDTime:
                onArrivalTimePicker();
                break;
            // Both quantity buttons only explain that a single room is allowed. The room count
            // sent is fixed at "1".
            case R.id.btn_jian_tao:
            case R.id.btn_jia_tao:
                EasyToast.showShort(context, "房间只能定1套");
                break;
            case R.id.ll_check_zhu:
                // Zero marks the main guest, so the picked contact fills the top fields, not a
                // row.
                check = 0;
                startActivityForResult(new Intent(context, RuZhuRenListActivitry.class).putExtra("type",
                        "backAddress"), addressCode);
                break;
        }
    }

    /**
     * Handles two result kinds, coupons (200) and contacts (addressCode). resultCode is not
     * checked, so only a null data intent stops either branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The price needs the detail response, so a coupon returned before xd_detail succeeded is
        // ignored.
        if (requestCode == 200 && data != null && hotelXdDetaiBean != null && hotelXdDetaiBean.getMdate() != null) {


            man = data.getStringExtra("man");
            jian = data.getStringExtra("jian");


            double mans = Double.parseDouble(man);
            double jians = Double.parseDouble(jian);

            double price = (Double.parseDouble(hotelXdDetaiBean.getMdate().getZd_price()) + Double.parseDouble
                    (hotelXdDetaiBean.getMdate().getFx_deposit()));

            // A coupon applies only if unit price plus deposit reaches its threshold. With price
            // 150, a threshold of 200 is rejected and qid keeps its previous value.
            if (price < mans) {
                EasyToast.showShort(context, "该优惠劵不满足使用条件");
                return;
            }

            qid = data.getStringExtra("id");

            String content = data.getStringExtra("content");
            tvYouhuijuan.setText(content);

            // With price 150 and a discount of 20, this shows 130.0. Only the label changes; the
            // server receives the coupon id, not this amount.
            tvSfMoney.setText("实付款： ￥" + (price - jians) + "元");
        }


        if (requestCode == addressCode && data != null) {

            // check was set by whichever guest block opened the picker. The contact's "address"
            // extra goes into the ID number field.
            if (check == 0) {
                etUser.setText(data.getStringExtra("name"));
                etUserTel.setText(data.getStringExtra("phone"));
                etUserCode.setText(data.getStringExtra("address"));
            } else {
                Log.e("SubmitOrderActivity", "check:" + check);
                // A tag of 2 selects child index 1, the second co-guest row.
                View view = llRuzhurenS.getChildAt(check - 1);

                EditText name = view.findViewById(R.id.et_user);

                EditText tel = view.findViewById(R.id.et_user_tel);

                EditText code = view.findViewById(R.id.et_user_code);

                name.setText(data.getStringExtra("name"));
                tel.setText(data.getStringExtra("phone"));
                code.setText(data.getStringExtra("address"));
            }

        }
    }

    /**
     * Which guest block the next contact-picker result fills: 0 for the main guest, otherwise the
     * 1-based row tag.
     */
    private int check = 0;

    //提交订单
    private void tjOrder() {
        // Sends the order using the validated main-guest fields and the buffers just built by the
        // submit click. It must run after that validation, since users is dereferenced below.
        Map<String, String> map = new HashMap<>(1);

        map.put("uid", (String) SpUtil.get(context, "uid", ""));//用户ID
        map.put("id", getIntent().getStringExtra("id"));
        map.put("mid", getIntent().getStringExtra("mid"));
        map.put("startime", startTime / 1000 + "");//开始时间的时间戳
        map.put("endtime", endTime / 1000 + "");//结束时间的时间戳
        map.put("num", "1");//房间数量
        map.put("live_num", "1");//入住人数
        map.put("live_tel", etUserTel.getText().toString());//联系手机号

        map.put("live_idcard", etUserCode.getText().toString());//入住人身份证号
        map.put("live_name", etUser.getText().toString());//入住人姓名
        // Sends only the HH:mm text, either from the start timestamp or from the picker.
        map.put("yj_time", DDTime);//预计到店时间，只传时间
        map.put("is_hours", "1");
        map.put("day", "1");


        // The coupon id is optional and is omitted unless a coupon passed the threshold check.
        if (!TextUtils.isEmpty(qid))
            map.put("qid", qid);//不是必须，使用的优惠券ID

        // Co-guest fields are sent together, and only when at least one row existed.
        if (!TextUtils.isEmpty(users.toString())) {
            map.put("fname", users.toString());//所有副入住人姓名，用,分开
            map.put("ftel", usertels.toString());//所有副入住人联系方式，用,分开
            map.put("fid_card", usercodes.toString());//所有副入住人身份证号，用,分开
        }


        Log.e("SubmitOrderActivity", "params:" + map);


        VolleyRequest.RequestPost(context, "https://www.hotelservice.example/api.php/hotel/tj_order", "hotel/tj_order", map, new
                VolleyInterface(context) {
                    @Override
                    public void onMySuccess(String result) {
                        Log.e("SubmitOrderActivity", result);
                        try {

                            dialog.dismiss();

                            HotelTjOrderBean hotelTjOrderBean = new Gson().fromJson(result, HotelTjOrderBean.class);

                            // The server message is shown whatever the status, so failures are
                            // reported through it as well.
                            EasyToast.showLong(context, hotelTjOrderBean.getMsg());
                            if (hotelTjOrderBean.getStatus().equals("1")) {
                                // Leaves this screen first, then opens payment. The payment screen
                                // gets the title, room type text, the server's payable amount, the
                                // membership card balance and the order id.
                                onBackPressed();
                                startActivity(new Intent(context, PayActivity.class).putExtra("title", tvTitle
                                        .getText().toString()).putExtra("fangxing", tvAddress.getText().toString())
                                        .putExtra("money",
                                                hotelTjOrderBean.getPay_money()).putExtra("room",
                                        "good").putExtra("yue", hotelTjOrderBean.getHy_card().getMoney()).putExtra
                                        ("oid", hotelTjOrderBean.getOid()));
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

    //预订时间
    String DDTime = "14:00";

    /**
     * Lets the user pick an arrival hour. The chosen hour replaces DDTime and the label, and the
     * next tjOrder sends it.
     */
    public void onArrivalTimePicker() {
        // There are 24 whole-hour options, "01:00" through "24:00", at indexes 0 to 23.
        SinglePicker<String> picker = new SinglePicker<>(this, new String[]{"01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"});
        picker.setCanLoop(false);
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
        picker.setSelectedTextColor(getResources().getColor(R.color.bgtitle));
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);

        picker.setBackgroundColor(0xffe1e1e1);

        // Index 13 is "14:00", because index 0 is "01:00". The wheel therefore opens there no
        // matter what DDTime currently holds.
        picker.setSelectedIndex(13);


        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvRuzhuTime.setText(item);
                // The picked text is stored as-is, so "24:00" can be sent as the arrival time.
                DDTime = item;
            }
        });
        picker.show();
    }
}

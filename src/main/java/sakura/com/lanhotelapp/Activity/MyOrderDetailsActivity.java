/*
 * Shows one hotel booking loaded from the server and lets the user cancel it, pay for it, open
 * ActivityFaPiao, view the room, or navigate to the hotel. Each onResume shows a loading dialog
 * and posts the user id and order id to order/detail. The success callback parses the reply into
 * orderDetailBean, which every later click handler reads. It then fills the labels and shows or
 * hides the action rows by the order's status string. Cancelling passes a confirm dialog and then
 * order/quxiao, and the address row converts the hotel's coordinates before opening an external
 * map app.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import sakura.com.lanhotelapp.App;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Bean.OrderDetailBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.CommomDialog;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class MyOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_fangxing)
    TextView tvFangxing;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_stu)
    TextView tvStu;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_oid)
    TextView tvOrderOid;
    @BindView(R.id.tv_yhj)
    TextView tvYhj;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.tv_fp)
    TextView tvFp;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_FaPiao)
    LinearLayout llFaPiao;
    @BindView(R.id.ll_ruzhurenS)
    LinearLayout llRuzhurenS;
    @BindView(R.id.ll_YuDing)
    LinearLayout llYuDing;
    @BindView(R.id.tv_TS)
    TextView tvTS;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Order id taken from the launching Intent's "oid" extra; sent as "id" in the detail request.
     */
    private String orderid;
    /**
     * Stays null until the first detail reply parses; the click handlers read it, and the address
     * handler checks for null first.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Loading dialog made anew on each onResume; both detail callbacks dismiss it.
     */
    private Dialog dialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag matches the one orderDetail passes to RequestPost, so a detail request still
        // pending is dropped when the screen goes away.
        App.getQueues().cancelAll("order/detail");
        System.gc();
    }

    @Override
    protected void initview() {
        // Only reads the id here; the network load happens in onResume, so it also reruns whenever
        // the user comes back to this screen.
        orderid = getIntent().getStringExtra("oid");
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvFp.setOnClickListener(this);
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the detail reply has arrived, or a reply without hotel data, does
                // nothing instead of reading missing coordinates.
                if (orderDetailBean == null || orderDetailBean.getHdate() == null) {
                    return;
                }
                goToGaodeMap();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fp:
                // Sends the order's record id, its order number and the total price to
                // ActivityFaPiao.
                startActivity(new Intent(context, ActivityFaPiao.class)
                        .putExtra("oid", orderDetailBean.getOdate().getId())
                        .putExtra("order", orderDetailBean.getOdate().getOrderid())
                        .putExtra("price", orderDetailBean.getOdate().getTotalprice()));
                break;
            case R.id.tv_cancle:
                // Both answers close the dialog, but only a confirm sends the cancel request.
                new CommomDialog(context, R.style.dialog, "您确定取消该订单吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(android.app.Dialog dialog, boolean confirm) {
                        if (!confirm) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            // Passes the record id (getId), not the order-number string, as the
                            // server expects for "id".
                            orderQuXiao(orderDetailBean.getOdate().getId());
                        }
                    }
                }).setTitle("提示").show();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_pay:
                // Hands PayActivity the hotel name, room title, total, the stored balance "yue"
                // (defaulting to "0.00" when none is saved) and the record id.
                startActivity(new Intent(context, PayActivity.class)
                        .putExtra("title", orderDetailBean.getOdate().getH_name())
                        .putExtra("fangxing", orderDetailBean.getOdate().getTitle())
                        .putExtra("money", orderDetailBean.getOdate().getTotalprice())
                        .putExtra("yue", (String) SpUtil.get(context, "yue", "0.00"))
                        .putExtra("oid", orderDetailBean.getOdate().getId()));
                // Leaves this screen once payment is started, so a stale unpaid view is not left
                // behind it.
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only for request code 505 returning result code 200; any other result
        // leaves it open.
        if (505 == requestCode && 200 == resultCode) {
            finish();
        }
    }

    /**
     * 获取订单详情
     */
    private void orderDetail() {
        // uid comes from stored preferences and falls back to an empty string when no user is
        // saved.
        HashMap<String, String> map = new HashMap<>(3);
        map.put("uid", String.valueOf(SpUtil.get(context, "uid", "")));
        map.put("id", orderid);

        Log.e("MyOrderDetailsActivity", map.toString());
        // The "order/detail" tag lets onDestroy cancel this request.
        VolleyRequest.RequestPost(context, "https://www.hotel.example/api.php/order/detail", "order/detail", map, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                dialog.dismiss();
                Log.e("MyOrderDetailsActivity", result);
                try {
                    dialog.dismiss();
                    // Any failure below, whether a parse error, a null field or a non-numeric time
                    // string, is caught and printed, and the screen keeps whatever it had filled
                    // so far.
                    orderDetailBean = new Gson().fromJson(result, OrderDetailBean.class);
                    // Only a top-level status of "1" fills the screen; any other reply leaves the
                    // views as they were.
                    if (orderDetailBean.getStatus().equals("1")) {

                        // The unpaid state "1" is the only one showing the cancel and pay buttons
                        // and the llYuDing row; every other listed state hides them.
                        if (orderDetailBean.getOdate().getStatus().equals("1")) {
                            tvStu.setText("未付款");
                            tvCancle.setVisibility(View.VISIBLE);
                            tvPay.setVisibility(View.VISIBLE);
                            llYuDing.setVisibility(View.VISIBLE);
                            llFaPiao.setVisibility(View.GONE);
                        } else if (orderDetailBean.getOdate().getStatus().equals("2")) {
                            tvStu.setText("已支付");
                            tvCancle.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            llYuDing.setVisibility(View.GONE);

                            // The check-in time is in seconds, so it is multiplied by 1000L into
                            // milliseconds, for example "120" becomes 120000. It is cut to a day
                            // by getDay and parsed back with yyyy-MM-dd, which gives the start of
                            // that day. The llFaPiao row is shown while the current time is
                            // earlier than that.
                            long time = DateUtils.str2Date(DateUtils.getDay(Long.parseLong(orderDetailBean.getOdate().getLive_time()) * 1000L), "yyyy-MM-dd").getTime();
                            Log.e("OrderListAdapter", "time:" + time);
                            if (System.currentTimeMillis() < time) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                            // An is_shen of "0" shows the llFaPiao row, and any other value hides
                            // it.
                            if (orderDetailBean.getIs_shen().equals("0")) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                        } else if (orderDetailBean.getOdate().getStatus().equals("3")) {
                            tvStu.setText("申请退房");
                            tvCancle.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            llYuDing.setVisibility(View.GONE);
                            llFaPiao.setVisibility(View.GONE);
                        } else if (orderDetailBean.getOdate().getStatus().equals("4")) {
                            tvStu.setText("申请续租");
                            tvCancle.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            llYuDing.setVisibility(View.GONE);
                            llFaPiao.setVisibility(View.GONE);

                            long time = DateUtils.str2Date(DateUtils.getDay(Long.parseLong(orderDetailBean.getOdate().getLive_time()) * 1000L), "yyyy-MM-dd").getTime();
                            Log.e("OrderListAdapter", "time:" + time);
                            if (System.currentTimeMillis() < time) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                            if (orderDetailBean.getIs_shen().equals("0")) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }

                        } else if (orderDetailBean.getOdate().getStatus().equals("5")) {
                            tvStu.setText("已完成 但未退押金");
                            tvCancle.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            llYuDing.setVisibility(View.GONE);
                            llFaPiao.setVisibility(View.GONE);

                            long time = DateUtils.str2Date(DateUtils.getDay(Long.parseLong(orderDetailBean.getOdate().getLive_time()) * 1000L), "yyyy-MM-dd").getTime();
                            Log.e("OrderListAdapter", "time:" + time);
                            if (System.currentTimeMillis() < time) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                            if (orderDetailBean.getIs_shen().equals("0")) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                        } else if (orderDetailBean.getOdate().getStatus().equals("6")) {
                            tvStu.setText("已退押金");
                            tvCancle.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            llYuDing.setVisibility(View.GONE);

                            long time = DateUtils.str2Date(DateUtils.getDay(Long.parseLong(orderDetailBean.getOdate().getLive_time()) * 1000L), "yyyy-MM-dd").getTime();
                            Log.e("OrderListAdapter", "time:" + time);
                            if (System.currentTimeMillis() < time) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                            if (orderDetailBean.getIs_shen().equals("0")) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                        } else if (orderDetailBean.getOdate().getStatus().equals("7")) {
                            tvStu.setText("已评价");
                            tvCancle.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            llYuDing.setVisibility(View.GONE);
                            llFaPiao.setVisibility(View.VISIBLE);
                            long time = DateUtils.str2Date(DateUtils.getDay(Long.parseLong(orderDetailBean.getOdate().getLive_time()) * 1000L), "yyyy-MM-dd").getTime();
                            Log.e("OrderListAdapter", "time:" + time);
                            if (System.currentTimeMillis() < time) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                            if (orderDetailBean.getIs_shen().equals("0")) {
                                llFaPiao.setVisibility(View.VISIBLE);
                            } else {
                                llFaPiao.setVisibility(View.GONE);
                            }
                        } else if (orderDetailBean.getOdate().getStatus().equals("-1")) {
                            // A cancelled order ("-1") hides every action row; a status not listed
                            // here leaves the label and rows as they were.
                            tvStu.setText("已取消");
                            tvCancle.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            llYuDing.setVisibility(View.GONE);
                            llFaPiao.setVisibility(View.GONE);
                        }

                        // The fields below are filled for every status, including unknown ones.
                        tvTitle.setText(orderDetailBean.getOdate().getH_name());
                        tvFangxing.setText(orderDetailBean.getOdate().getTitle());
                        tvMoney.setText("￥" + orderDetailBean.getOdate().getTotalprice());
                        // Both stay times are seconds turned into milliseconds and then into day
                        // strings, shown as check-in and leave days side by side.
                        tvTime.setText(DateUtils.getDay(Long.parseLong(orderDetailBean.getOdate().getLive_time()) * 1000L)
                                + "(入住)" + "   " + DateUtils.getDay(Long.parseLong(orderDetailBean.getOdate().getLeave_time()) * 1000L) + "(离开)");

                        // The listener is set again on each reload and reads orderDetailBean when
                        // tapped, so it always uses the latest reply.
                        tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context, FangXingDetailActivity.class).putExtra("mid", orderDetailBean.getOdate().getMid()).putExtra("id", orderDetailBean.getOdate().getHid()));
                            }
                        });
                        tvUsername.setText(orderDetailBean.getOdate().getLive_name());
                        tvTel.setText(orderDetailBean.getOdate().getLive_tel());
                        tvCode.setText(orderDetailBean.getOdate().getLive_idcard());
                        // addtime is also in seconds and is shown through getMillon rather than
                        // getDay.
                        tvOrderTime.setText("日期：" + DateUtils.getMillon(Long.parseLong(orderDetailBean.getOdate().getAddtime()) * 1000L));
                        tvOrderOid.setText("订单编号：" + orderDetailBean.getOdate().getOrderid());
                        // isEmpty covers both a null and an empty coupon id; only a non-empty id
                        // reads the coupon name from getQdate.
                        if (TextUtils.isEmpty(orderDetailBean.getOdate().getQid())) {
                            tvYhj.setText("优惠券:未使用优惠券");
                        } else {
                            tvYhj.setText("优惠券:" + orderDetailBean.getQdate().getName());
                        }

                        tvYj.setText("押金：￥" + orderDetailBean.getOdate().getYj_price());
                        tvTS.setText(orderDetailBean.getTips());
                        // Reloaded on every return to the screen, so the guest rows are laid anew.
                        llRuzhurenS.removeAllViews();
                        // One item_order_ruzhus row is inflated per entry in getFlist, each filled
                        // with that entry's name, phone and id number.
                        if (!orderDetailBean.getFlist().isEmpty()) {
                            for (int i = 0; i < orderDetailBean.getFlist().size(); i++) {
                                View view = View.inflate(context, R.layout.item_order_ruzhus, null);
                                TextView tvName = view.findViewById(R.id.tv_username);
                                TextView tvTel = view.findViewById(R.id.tv_tel);
                                TextView tvCode = view.findViewById(R.id.tv_code);
                                tvName.setText(orderDetailBean.getFlist().get(i).getYname());
                                tvTel.setText(orderDetailBean.getFlist().get(i).getYtel());
                                tvCode.setText(orderDetailBean.getFlist().get(i).getYidcard());
                                llRuzhurenS.addView(view);
                            }
                            // The count adds one for the guest shown in the fields above. Java
                            // evaluates this left to right, so with 2 list entries 2 + 1 gives 3
                            // before the text is joined, giving "3人". When the list is empty the
                            // count text is left untouched.
                            tvCount.setText(orderDetailBean.getFlist().size() + 1 + "人");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // On a network error only the loading dialog closes; the views keep their layout
                // defaults.
                dialog.dismiss();
                error.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a connection the screen cannot be filled, so it shows a toast and closes
        // instead.
        if (Utils.isConnected(context)) {
            // The dialog must exist before orderDetail runs, because both of its callbacks dismiss
            // this field.
            dialog = Utils.showLoadingDialog(context);
            dialog.show();
            orderDetail();
        } else {
            EasyToast.showShort(context, getString(R.string.Networkexception));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this binding runs.
        ButterKnife.bind(this);
    }

    /**
     * 取消订单
     */
    private void orderQuXiao(String id) {
        HashMap<String, String> map = new HashMap<String, String>(1);
        map.put("id", id);
        map.put("uid", String.valueOf(SpUtil.get(context, "uid", "")));
        VolleyRequest.RequestPost(context, "https://www.hotel.example/api.php/order/quxiao", "order/quxiao", map, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("RegisterActivity", result);
                try {
                    // The server message is toasted whatever the status; only status 1 hides the
                    // llYuDing row and leaves the screen.
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    Toast.makeText(context, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                    if (1 == codeBean.getStatus()) {
                        llYuDing.setVisibility(View.GONE);
                        onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // Failures are only printed; the user gets no message and stays on the screen.
                error.printStackTrace();
            }
        });
    }

    /**
     * 高德地图
     */
    private void goToGaodeMap() {
        // Navigation goes only through the app with package com.autonavi.minimap; without it the
        // user gets a toast and nothing opens.
        if (!isInstalled("com.autonavi.minimap")) {
            EasyToast.showLong(context, "请先安装高德地图客户端");
            return;
        }
        // The stored latitude and longitude strings are parsed to doubles and passed through
        // BD2GCJ before going into the URI.
        LatLng latLng = BD2GCJ(new LatLng(Double.parseDouble(orderDetailBean.getHdate().getLatitude()), Double.parseDouble(orderDetailBean.getHdate().getLongitude())));
        // The URI carries the converted lat and lon, the hotel position text made URI-safe with
        // Uri.encode, and fixed dev and style values.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");

        stringBuffer.append("&lat=").append(latLng.latitude)
                .append("&lon=").append(latLng.longitude).append("&keywords=" + Uri.encode(orderDetailBean.getHdate().getPosition()))
                .append("&dev=").append(0)
                .append("&style=").append(2);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // Setting the package makes this VIEW intent go only to that map app, not to any other
        // handler of the scheme.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 把百度地图坐标转为高德地图坐标
     */
    public static LatLng BD2GCJ(LatLng p) {
        // Shifts the point by fixed offsets, then treats longitude and latitude as x and y to work
        // in polar form.
        double x = p.longitude - 0.0065, y = p.latitude - 0.006;
        // The radius and angle each get a small sine or cosine correction based on the shifted
        // coordinates, and then the point is turned back into latitude and longitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 把高德地图坐标转为百度地图坐标
     */
    public static LatLng GCJ2BD(LatLng p) {
        // Mirrors BD2GCJ in reverse order: the corrections are added instead of subtracted, and
        // the fixed offsets are added after the polar step. Because each correction is worked out
        // from different inputs, running one method and then the other returns only close to the
        // starting point.
        double x = p.longitude, y = p.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * 检查手机上是否安装了指定的软件
     */
    private boolean isInstalled(String packageName) {
        // Walks the full list of installed packages and compares each name exactly; the cost grows
        // with the number of apps installed.
        PackageManager manager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                String pn = info.packageName;
                if (pn.equals(packageName))
                    return true;
            }
        }
        // Returned when the list is null or holds no package with that name.
        return false;
    }
}

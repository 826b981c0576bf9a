/*
 * Shows one hotel room type: it fetches the room's detail from the server using the hotel id and
 * room-type id carried in the launch intent, then fills a banner carousel, a star rating, prices,
 * booking notes, two facility grids, reviews and an optional coupon. The parsed response is kept
 * in modelDetail, and most click handlers return early until it has been set. The screen toggles
 * between a daily and an hourly price, and is_hours holds that choice. Booking then opens either a
 * calendar screen or an hour picker, which turns a start hour into start and end timestamps for
 * the order screen. Other actions dial the hotel, open reviews or facility lists, share the room
 * page, claim a coupon and hand navigation to an external map app after converting the hotel's
 * coordinates.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;
import sakura.com.lanhotelapp.Adapter.FangXingJiChuSheShiListAdapter;
import sakura.com.lanhotelapp.Adapter.LoopAdapter;
import sakura.com.lanhotelapp.Adapter.EvaluationAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Bean.HotelModelDetail;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.DensityUtils;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.FullyGridLayoutManager;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * The activity is its own click listener for most controls and runs a login check there; the
 * address icon and the coupon button use separate anonymous listeners instead.
 */
public class FangXingDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.RollPagerView)
    RollPagerView RollPagerView;
    @BindView(R.id.RV_JiChu)
    WenguoyiRecycleView RVJiChu;
    @BindView(R.id.RV_WeiYu)
    WenguoyiRecycleView RVWeiYu;
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.tv_buy_PT)
    TextView tvBuyPT;
    @BindView(R.id.tv_buy_ZD)
    TextView tvBuyZD;
    @BindView(R.id.tv_cdgh)
    TextView tvCdgh;
    @BindView(R.id.ll_bg_l)
    LinearLayout llBgL;
    @BindView(R.id.tv_fj_money)
    TextView tvFjMoney;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_fapiao)
    TextView tvFapiao;
    @BindView(R.id.tv_tuiding)
    TextView tvTuiding;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_reception_timereception_time)
    TextView tvReceptionTimereceptionTime;
    @BindView(R.id.tv_wsds)
    TextView tvWsds;
    @BindView(R.id.tv_mjgh)
    TextView tvMjgh;
    @BindView(R.id.tv_xsds)
    TextView tvXsds;
    @BindView(R.id.tv_bg_c)
    TextView tvBgC;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.ll_sheshi_more)
    LinearLayout llSheshiMore;
    @BindView(R.id.ll_YuDing)
    LinearLayout llYuDing;
    @BindView(R.id.ll_pingjia_more)
    LinearLayout llPingjiaMore;
    @BindView(R.id.RV_PingJia)
    WenguoyiRecycleView RVPingJia;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    private FullyGridLayoutManager gridLayoutManager;
    private FullyGridLayoutManager gridLayoutManager2;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Reassigned for each matching facility group, so after loading it refers to whichever group
     * adapter was created last; each RecyclerView keeps its own adapter reference.
     */
    private FangXingJiChuSheShiListAdapter fangXingJiChuSheShiListAdapter;
    /**
     * Created lazily in initview and reused; the success callbacks of both network requests
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Set as soon as a detail response parses, even when its status is not "1"; it stays null
     * while loading, without a network, or after a parse failure, and most handlers that read it
     * return early while it is null.
     */
    private HotelModelDetail modelDetail;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_man)
    TextView tvMoneyMan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_click_use)
    TextView tvClickUse;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_bg_r)
    LinearLayout llBgR;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.LL_YHJ)
    LinearLayout LLYHJ;
    @BindView(R.id.fl_share)
    FrameLayout flShare;

    /**
     * Sets up the three lists and starts the detail request. Both facility grids use four columns
     * and the review list is a vertical linear list; paging is switched off on all three, since
     * each is filled once from the detail response.
     */
    @Override
    protected void initview() {
        gridLayoutManager = new FullyGridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        RVJiChu.setLayoutManager(gridLayoutManager);
        RVJiChu.setItemAnimator(new DefaultItemAnimator());
        RVJiChu.setCanloadMore(false);

        gridLayoutManager2 = new FullyGridLayoutManager(context, 4);
        gridLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        RVWeiYu.setLayoutManager(gridLayoutManager2);
        RVWeiYu.setItemAnimator(new DefaultItemAnimator());
        RVWeiYu.setCanloadMore(false);

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        RVPingJia.setLayoutManager(linearLayoutManager);
        RVPingJia.setItemAnimator(new DefaultItemAnimator());
        RVPingJia.setCanloadMore(false);


        // Without a connection only a toast is shown and no request is made, so modelDetail stays
        // null and the screen keeps its layout defaults.
        if (Utils.isConnected(context)) {
            if (dialog == null) {
                dialog = Utils.showLoadingDialog(context);
            }
            dialog.show();
            getModelDetail();
        } else {
            EasyToast.showShort(context, getResources().getString(R.string.Networkexception));
        }
    }

    /**
     * Only the back button is wired here; the remaining click targets are registered in initData.
     */
    @Override
    protected void initListener() {
        rlBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // All of these route to onClick below, where the login check runs before the switch.
        llSheshiMore.setOnClickListener(this);
        llCall.setOnClickListener(this);
        llYuDing.setOnClickListener(this);
        tvBuyPT.setOnClickListener(this);
        tvBuyZD.setOnClickListener(this);
        llPingjiaMore.setOnClickListener(this);
        flShare.setOnClickListener(this);
        // The address icon bypasses onClick, so it has no login check; it only needs the loaded
        // detail for the hotel's coordinates.
        imgAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelDetail == null) return;
                goToGaodeMap();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * "0" while the daily price is selected, "1" after the hourly price is chosen; ll_YuDing reads
     * it to choose between the calendar screen and the hour picker. It starts at "0", matching the
     * daily price shown after loading.
     */
    String is_hours = "0";
    int juan_status = 1;
    /**
     * Millisecond timestamp for an hourly booking, built in steps: first set to a day by ll_YuDing
     * or the date picker, then moved forward by the chosen start hour in onHourPicker's pick
     * listener.
     */
    long end = 0;

    @Override
    public void onClick(View view) {
        // SpUtil returns the stored value as an Object, cast to String here; an empty or missing
        // uid counts as logged out. Back is the only control exempt, so a logged-out user can
        // still leave without being sent to login.
        if (TextUtils.isEmpty((String) SpUtil.get(this, "uid", "")) && view.getId() != R.id.rl_back) {
            EasyToast.showShort(this, "请先登录");
            // The detail screen is finished before login opens, so it is not left on the back
            // stack behind the login screen.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }


        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.fl_share:
                if (modelDetail == null) break;
                showShare();
                break;
            // Switches to the daily price: shows fx_price, highlights this button with bg_btn and
            // dims the hourly one with bg_btn_dark.
            case R.id.tv_buy_PT:
                if (modelDetail == null) break;
                tvFjMoney.setText("￥" + modelDetail.getMdate().getFx_price());
                tvBuyPT.setBackground(context.getResources().getDrawable(R.drawable.bg_btn));
                tvBuyZD.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark));
                is_hours = "0";
                break;
            case R.id.tv_buy_ZD:
                if (modelDetail == null) break;
                // A server is_hours of "0" means the room type has no hourly option, so a toast is
                // shown and the price, button highlight and is_hours field all stay as they were.
                if (modelDetail.getMdate().getIs_hours().equals("0")) {
                    EasyToast.showLong(context, "暂无钟点房型");
                    return;
                }
                tvFjMoney.setText("￥" + modelDetail.getMdate().getZd_price());
                tvBuyPT.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark));
                tvBuyZD.setBackground(context.getResources().getDrawable(R.drawable.bg_btn));
                is_hours = "1";
                break;
            case R.id.ll_pingjia_more:
                if (modelDetail == null) break;
                // The reviews screen receives the hotel and room-type ids from the loaded detail,
                // not from the launch intent.
                startActivity(new Intent(context, EvaluationActivity.class).putExtra("id", modelDetail.getHotel().getId())
                        .putExtra("mid", modelDetail.getMdate().getId()));
                break;
            case R.id.ll_YuDing:
                // Daily booking forwards the launch intent's id and mid, plus type "200", to the
                // calendar screen.
                if (is_hours.equals("0")) {
                    startActivity(new Intent(context, CheckCalenderActiivity.class).
                            putExtra("id", getIntent().getStringExtra("id")).putExtra("mid", getIntent().getStringExtra("mid")).putExtra("type", "200"));
                } else {
                    // The current time is formatted with DateUtils.getDay2 and parsed back with
                    // str2Date, so end becomes the moment that formatted day string denotes;
                    // onHourPicker later adds the chosen start hour to it.
                    end = System.currentTimeMillis();
                    end = DateUtils.str2Date(DateUtils.getDay2(end)).getTime();
                    onHourPicker();
                }


                break;
            case R.id.ll_sheshi_more:
                // Uses the launch intent's ids rather than modelDetail, so this screen opens even
                // before the detail has loaded.
                startActivity(new Intent(context, SheShiListActivity.class).
                        putExtra("id", getIntent().getStringExtra("id")).putExtra("mid", getIntent().getStringExtra("mid")));
                break;
            case R.id.ll_call:
                if (modelDetail == null) break;
                // The bottom sheet shows the hotel number as its title with a single call item;
                // picking it opens the dialer prefilled through a tel: URI, and ACTION_DIAL only
                // fills in the number without placing the call.
                new BottomMenuFragment(this).setTitle(modelDetail.getHotel().getTel())
                        .addMenuItems(new MenuItem("呼叫"))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int id) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + modelDetail.getHotel().getTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
                break;
        }
    }

    /**
     * 房型详情
     * id 酒店id
     * mid 房型id
     */
    private void getModelDetail() {
        // Posts uid, id and mid to the model-detail endpoint; uid falls back to an empty string
        // when nobody is logged in. The callback parses with Gson and binds every section only
        // when status is "1"; any other status shows an error toast and leaves through
        // onBackPressed.
        final HashMap<String, String> params = new HashMap<>(1);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("id", getIntent().getStringExtra("id"));
        params.put("mid", getIntent().getStringExtra("mid"));
        Log.e("LoginActivity", "params:" + params);
        VolleyRequest.RequestPost(context, "https://www.hotel.example/api.php/Hotel/model_detail",
                "Hotel/model_detail", params, new VolleyInterface(context) {
                    @Override
                    public void onMySuccess(String result) {
                        Log.e("LoginActivity", result);
                        // Everything after the response arrives runs in one try block. Any
                        // exception, such as a non-numeric timestamp or a missing section, stops
                        // the remaining binding and is only printed, leaving later sections at
                        // their layout defaults.
                        try {
                            // Dismissed before parsing, so the loading dialog closes even when the
                            // response cannot be parsed.
                            dialog.dismiss();
                            modelDetail = new Gson().fromJson(result, HotelModelDetail.class);
                            if (modelDetail.getStatus().equals("1")) {
                                // A null coupon hides the whole coupon row; otherwise its name,
                                // discount, minimum spend and validity range are shown.
                                if (modelDetail.getCoupon() != null) {
                                    //绑定优惠券
                                    tvContent.setText("" + modelDetail.getCoupon().getName());
                                    tvMoney.setText("" + modelDetail.getCoupon().getJian());
                                    tvMoneyMan.setText("满" + modelDetail.getCoupon().getMan() + "元可用");
                                    // addtime and endtime are seconds, multiplied by 1000 for
                                    // DateUtils.getDay; for example "86400" becomes 86400000 ms.
                                    // Long.parseLong throws on non-numeric text, which the
                                    // surrounding catch absorbs.
                                    tvTime.setText(DateUtils.getDay(Long.parseLong(modelDetail.getCoupon().getAddtime()) * 1000) + "至" + DateUtils.getDay(Long.parseLong(modelDetail.getCoupon().getEndtime()) * 1000));
                                    // This listener is attached only inside a successful load that
                                    // has a coupon, so claimCoupon runs only after the loading
                                    // dialog has been created.
                                    tvClickUse.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            claimCoupon(modelDetail.getCoupon().getId());
                                        }
                                    });
                                } else {
                                    LLYHJ.setVisibility(View.GONE);
                                }

                                //头部
                                tvTitle.setText(modelDetail.getHotel().getName());
                                tvAddress.setText(modelDetail.getHotel().getPosition());
                                //报价
                                tvFjMoney.setText("￥" + modelDetail.getMdate().getFx_price());
                                //报价下方
                                tvYajin.setText("押金：￥" + modelDetail.getMdate().getFx_deposit());
                                //详情标签
                                tvDetail.setText(modelDetail.getMdate().getDescription());
                                //预定须知
                                tvFapiao.setText(modelDetail.getMdate().getFapiao());
                                tvTuiding.setText(modelDetail.getMdate().getTuiding());
                                tvLiveTime.setText(modelDetail.getMdate().getLive_time());
                                tvLeaveTime.setText(modelDetail.getMdate().getLeave_time());
                                tvReceptionTimereceptionTime.setText(modelDetail.getMdate().getReception_timereception_time());
                                tvWsds.setText(modelDetail.getMdate().getWsds());
                                tvCdgh.setText(modelDetail.getMdate().getCdgh());
                                tvXsds.setText(modelDetail.getMdate().getXsds());
                                tvMjgh.setText(modelDetail.getMdate().getMjgh());
                                //酒店星级
                                if (modelDetail.getHotel().getStar().equals("0")) {

                                    // Star strings "0" to "5" light that many of the five images
                                    // from left to right with xingon and leave the rest as
                                    // xingoff; for example "3" lights img1 to img3. Any other
                                    // string leaves the images as the layout set them.
                                    img1.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img2.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img3.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img4.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img5.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                } else if (modelDetail.getHotel().getStar().equals("1")) {

                                    img1.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img2.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img3.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img4.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img5.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                } else if (modelDetail.getHotel().getStar().equals("2")) {

                                    img1.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img2.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img3.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img4.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img5.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                } else if (modelDetail.getHotel().getStar().equals("3")) {

                                    img1.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img2.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img3.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img4.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                    img5.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                } else if (modelDetail.getHotel().getStar().equals("4")) {

                                    img1.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img2.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img3.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img4.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img5.setBackground(context.getResources().getDrawable(R.mipmap.xingoff));
                                } else if (modelDetail.getHotel().getStar().equals("5")) {

                                    img1.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img2.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img3.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img4.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                    img5.setBackground(context.getResources().getDrawable(R.mipmap.xingon));
                                }
                                // Dot indicators for the banner use shape_selected and
                                // shape_noraml, sized from the x7 dimension passed through dp2px.
                                RollPagerView.setHintView(new IconHintView(context, R.drawable.shape_selected, R.drawable.shape_noraml, DensityUtils.dp2px(context, context.getResources().getDimension(R.dimen.x7))));
                                //设置播放时间间隔
                                RollPagerView.setPlayDelay(3000);
                                // The img field is a comma-separated list of image addresses and
                                // each piece becomes one banner page, so "a,b,c" gives three
                                // pages. An empty string still yields one empty entry, because
                                // splitting "" returns a single element.
                                String[] ss = modelDetail.getMdate().getImg().split(",");
                                final ArrayList<String> logos = new ArrayList<String>();
                                for (int i = 0; i < ss.length; i++) {
                                    logos.add(ss[i]);
                                }
                                RollPagerView.setAdapter(new LoopAdapter(RollPagerView, logos));
                                RollPagerView.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Tapping any page opens the picture list with the full
                                        // list of images, whatever position was tapped.
                                        startActivity(new Intent(context, ActivityTuPianList.class).putStringArrayListExtra("logo", logos));
                                    }
                                });
                                //基础设施
                                if (!modelDetail.getDevice().isEmpty()) {
                                    // Device groups are matched by exact name: the group named
                                    // 基础设备 fills the basic-facilities grid and 卫浴设备 fills the
                                    // bathroom grid. Groups with other names are ignored, and if a
                                    // name appears twice the later group's adapter replaces the
                                    // earlier one.
                                    for (int i = 0; i < modelDetail.getDevice().size(); i++) {
                                        if (modelDetail.getDevice().get(i).getName().equals("基础设备")) {
                                            fangXingJiChuSheShiListAdapter = new FangXingJiChuSheShiListAdapter(modelDetail.getDevice().get(i).getDate(), context);
                                            RVJiChu.setAdapter(fangXingJiChuSheShiListAdapter);
                                        }
                                        if (modelDetail.getDevice().get(i).getName().equals("卫浴设备")) {
                                            fangXingJiChuSheShiListAdapter = new FangXingJiChuSheShiListAdapter(modelDetail.getDevice().get(i).getDate(), context);
                                            RVWeiYu.setAdapter(fangXingJiChuSheShiListAdapter);
                                        }
                                    }
                                }
                                //评价
                                if (!modelDetail.getPlist().isEmpty()) {
                                    // Reviews are attached only when the list is non-empty; an
                                    // empty list leaves RVPingJia without an adapter.
                                    RVPingJia.setAdapter(new EvaluationAdapter(modelDetail.getPlist(), context));
                                }

                            } else {
                                // Reached for any status other than "1". modelDetail has already
                                // been assigned here, so handlers that check only for null treat
                                // it as loaded until the screen closes.
                                EasyToast.showShort(context, "酒店异常，请联系客服");
                                onBackPressed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        // A network failure only closes the dialog and prints the error;
                        // modelDetail stays null and no message is shown to the user.
                        dialog.dismiss();
                        error.printStackTrace();
                    }
                });

    }

    @Override
    protected int setthislayout() {
        return R.layout.activcity_fangxing_detail;
    }

    /**
     * 年月日选择
     */
    public void onYearMonthDayPicker() {
        // Date picker whose range starts at today, built by parsing the current date's year, month
        // and day strings as integers. On confirm it sets end from the picked date, formatted as
        // year年month月day日 for DateUtils.str2Date, and then opens the hour picker.
        final Date date = new Date();//获取系统时间
        final DatePicker picker = new DatePicker(this);
        picker.setCanLoop(false);//禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        //日期范围从今天开始
        picker.setRangeStart(Integer.parseInt(DateUtils.date2Str(date, "yyyy")), Integer.parseInt(DateUtils.date2Str(date, "MM")), Integer.parseInt(DateUtils.date2Str(date, "dd")));
        picker.setRangeEnd(2050, 7, 21);
        picker.setWeightEnable(true);
        picker.setLineColor(0xFF000000);
        picker.setSelectedTextColor(getResources().getColor(R.color.bgtitle));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                end = DateUtils.str2Date(year + "年" + month + "月" + day + "日").getTime();

                onHourPicker();
            }
        });
        // Each wheel callback receives only its own new value, so the other two parts of the title
        // are read back from the picker's current selection.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Builds one entry per start hour from the hotel's hour_startime to hour_endtime inclusive,
     * each labelled with the span covered by the room type's hours value. data holds the labels
     * and time holds the matching start hours at the same indexes, so a picked index maps straight
     * back to its hour.
     */
    public void onHourPicker() {
        String hour_startime = modelDetail.getHour_startime();
        String hour_endtime = modelDetail.getHour_endtime();
        final ArrayList<String> data = new ArrayList<>();
        final ArrayList<String> time = new ArrayList<>();
        // The + 1 makes hour_endtime itself a selectable start hour; for example "8" to "22" gives
        // 15 entries.
        for (int i = Integer.parseInt(hour_startime); i < Integer.parseInt(hour_endtime) + 1; i++) {
            // An end hour past 24 wraps into the next day: with hours "4", start 22 gives
            // "22:00-2:00", while start 20 gives exactly 24, which is not over 24, so it shows
            // "20:00-24:00".
            if (Integer.parseInt(modelDetail.getMdate().getHours()) + i > 24) {
                data.add(i + ":00-" + (Integer.parseInt(modelDetail.getMdate().getHours()) + i - 24) + ":00" + "  可入住" + Integer.parseInt(modelDetail.getMdate().getHours()) + "小时");
            } else {
                data.add(i + ":00-" + (Integer.parseInt(modelDetail.getMdate().getHours()) + i) + ":00" + "  可入住" + Integer.parseInt(modelDetail.getMdate().getHours()) + "小时");
            }
            time.add(String.valueOf(i));
        }

        SinglePicker<String> picker = new SinglePicker<>(this, data);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择入住时间");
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
        picker.setItemWidth(450);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(13);
        // Only the start hour from time is used on confirm; the label text in item is ignored.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                String s = time.get(index);
                // The start hour is added in milliseconds; for example picking "14" adds 14 *
                // 3600000 = 50400000 ms to end. The order screen gets end as startDate, and end
                // plus hours * 3600000 as endDate, both passed as decimal strings.
                end = end + Integer.parseInt(s) * 1000 * 60 * 60;
                Log.e("FangXingDetailActivity", "end:" + end);
                startActivity(new Intent(context, SubmitOrderDayActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("mid", getIntent().getStringExtra("mid")).putExtra("startDate", end + "").putExtra("endDate", end + Integer.parseInt(modelDetail.getMdate().getHours()) * 1000 * 60 * 60 + ""));
            }
        });
        picker.show();

    }

    /**
     * 转到高德地图
     */
    private void goToGaodeMap() {
        // Navigation goes only to the app with this package name; without it a toast asks the user
        // to install it. Latitude and longitude are stored as strings, and Double.parseDouble
        // throws on non-numeric text.
        if (isInstalled("com.autonavi.minimap")) {
            double sGPS_Lat = Double.parseDouble(modelDetail.getHotel().getLatitude());
            double sGPS_Lng = Double.parseDouble(modelDetail.getHotel().getLongitude());

            LatLng LP = new LatLng(sGPS_Lat,
                    sGPS_Lng);
            // The stored coordinates are treated as BD-09 and converted to GCJ-02 before they go
            // into the URI.
            LP = BD2GCJ(LP);   //转换成高德地图可以识别的坐标
            String shopName = modelDetail.getHotel().getPosition();
            // The URI carries the converted lat and lon, the hotel position encoded as keywords,
            // and fixed dev and style values; the setPackage call below limits the intent to the
            // named app.
            StringBuffer stringBuffer = new StringBuffer().append("androidamap://navi?sourceApplication=").append("amap");
            stringBuffer.append("&lat=").append(LP.latitude)
                    .append("&lon=").append(LP.longitude)
                    .append("&keywords=" + Uri.encode(shopName))
                    .append("&dev=").append(0)
                    .append("&style=").append(2);
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else {
            EasyToast.showLong(context, "请先安装高德地图客户端");
        }
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换算法 将 BD-09 坐标转换成GCJ-02 坐标
     */
    public static LatLng BD2GCJ(LatLng latlng) {
        // Removes the BD-09 offset, converts the point to polar form, subtracts a small sine-based
        // correction from the radius and a small cosine-based correction from the angle, then
        // converts back to give the GCJ-02 point. It is static and touches no state.
        double x = latlng.longitude - 0.0065, y = latlng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 将 GCJ-02 坐标转换成 BD-09 坐标
     */
    public static LatLng GCJ2BD(LatLng latlng) {
        // Reverse of BD2GCJ: the same polar form, but the corrections are added and the offset is
        // added back after converting. Running one after the other gives a point close to the
        // start, not exactly the same, because each correction is computed from the input it
        // receives.
        double x = latlng.longitude, y = latlng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isInstalled(String packageName) {
        // Scans every installed package and compares exact package names; a null list is treated
        // as not installed.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> infoList = manager.getInstalledPackages(0);
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                if (infoList.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
    领取优惠劵
     */
    private void claimCoupon(String qid) {
        // Posts the coupon id and uid to the claim endpoint, using String.valueOf on the stored
        // uid instead of a cast. The server's message is shown as a toast whatever result it
        // reports, and a network failure is only printed.
        final HashMap<String, String> params = new HashMap<>(1);
        params.put("qid", qid);
        params.put("uid", String.valueOf(SpUtil.get(context, "uid", "")));
        VolleyRequest.RequestPost(context, "https://www.hotel.example/api.php/Coupon/ling",
                "Coupon/ling", params, new VolleyInterface(context) {
                    @Override
                    public void onMySuccess(String result) {
                        Log.e("RegisterActivity", result);
                        try {
                            // Dismisses the shared loading dialog, which is normally already
                            // closed after the detail load; dismiss on a dialog that is not
                            // showing has no effect.
                            dialog.dismiss();
                            CodeBean bean = new Gson().fromJson(result, CodeBean.class);
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * 分享
     */
    private void showShare() {
        // Builds a one-key share with the app name as title and site, the hotel name as text and
        // the app icon as image. The title link and the URL are both a room-model page address
        // built from the hotel id and room-type id. It is called only from fl_share after
        // modelDetail is set.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getString(R.string.app_name));
        // titleUrl 跳转链接
        oks.setTitleUrl("http://www.hotel.example//index.php/fenxiang/room_model/id/" + modelDetail.getHotel().getId() + "/mid/" + modelDetail.getMdate().getId());
        // text是分享文本
        oks.setText(modelDetail.getHotel().getName());
        // The icon is cast to BitmapDrawable to get its Bitmap, so the icon resource must resolve
        // to a bitmap drawable; any other drawable type throws ClassCastException here.
        oks.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.icon)).getBitmap());

        oks.setUrl("http://www.hotel.example//index.php/fenxiang/room_model/id/" + modelDetail.getHotel().getId() + "/mid/" + modelDetail.getMdate().getId());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // 启动分享GUI
        oks.show(FangXingDetailActivity.this);
    }
}

/*
 * Hotel detail screen for the hotel id in the intent. getDetail posts uid and id to Hotel/detail,
 * keeps the reply in detailBean, and fills the photo carousel, star row, address, favourite icon,
 * coupon block and room-type list from it. Every click except back is ignored until that reply is
 * stored, because the favourite, coupon, call, map and share actions all read detailBean.
 * Favourite and coupon share post, which flips isSc or relabels the coupon button when the status
 * is 1. Photo taps open ActivityTuPianList, and room-type taps open FangXingDetailActivity.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;
import sakura.com.lanhotelapp.Adapter.FangXingDetailListAdapter;
import sakura.com.lanhotelapp.Adapter.LoopAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Bean.HotelDetailBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.DensityUtils;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 酒店详情：照片、星级、地址、优惠券、房型列表，收藏、电话、地图与分享
 */
public class JiuDianDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This field shares its type's name, so every call on RollPagerView below is an instance call
     * on this view.
     */
    RollPagerView RollPagerView;
    FrameLayout rlBack;
    FrameLayout flSc;
    RelativeLayout rlTitle;
    ImageView imgSC;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView img4;
    ImageView img5;
    LinearLayout llStart;
    TextView tvTitle;
    TextView tvAddress;
    ImageView imgCall;
    ImageView imgAddress;
    View view;
    TextView tvMoney;
    LinearLayout llBgL;
    TextView tvBgC;
    TextView tvContent;
    TextView tvMoneyMan;
    TextView tvTime;
    TextView tvClickUse;
    LinearLayout llBgR;
    WenguoyiRecycleView RVFangXing;
    LinearLayout LLYHJ;
    FrameLayout flShare;
    private Dialog dialog;
    /**
     * Assigned as soon as a reply parses, before its status is checked.
     */
    private HotelDetailBean detailBean;
    /**
     * Favourite state as last known here. It is loaded from is_sc, then flipped locally after each
     * successful toggle instead of being reloaded.
     */
    private boolean isSc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_jiudian_detail;
    }

    @Override
    protected void initview() {
        RVFangXing.setLayoutManager(new LinearLayoutManager(context));
        // All room types arrive in the single detail reply, so load-more is switched off.
        RVFangXing.setCanloadMore(false);
        dialog = Utils.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(this);
        flSc.setOnClickListener(this);
        flShare.setOnClickListener(this);
        imgCall.setOnClickListener(this);
        imgAddress.setOnClickListener(this);
        tvClickUse.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (Utils.isConnected(context)) {
            dialog.show();
            getDetail();
        } else {
            EasyToast.showShort(context, R.string.Networkexception);
        }
    }

    @Override
    public void onClick(View v) {
        // Guards every branch below that dereferences detailBean.
        if (detailBean == null && v.getId() != R.id.rl_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.fl_sc:
                // Each tap asks the server to toggle; only a status of 1 in the reply flips the
                // local icon.
                post("Collection/shoucang", "hid", detailBean.getHotel().getId());
                break;
            case R.id.tv_click_use:
                post("Coupon/ling", "qid", detailBean.getCoupon().getId());
                break;
            case R.id.img_call:
                // The menu title shows the number, and its single item opens the dialer pre-filled
                // with it. ACTION_DIAL does not place the call and needs no call permission.
                new BottomMenuFragment(this).setTitle(detailBean.getHotel().getTel())
                        .addMenuItems(new MenuItem("呼叫"))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int id) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detailBean.getHotel().getTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.img_address:
                goToGaodeMap();
                break;
            case R.id.fl_share:
                showShare();
                break;
        }
    }

    /**
     * 酒店详情
     */
    private void getDetail() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("id", getIntent().getStringExtra("id"));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "Hotel/detail", "Hotel/detail", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("JiuDianDetailActivity", result);
                try {
                    dialog.dismiss();
                    detailBean = new Gson().fromJson(result, HotelDetailBean.class);
                    // Any status other than "1" shows a toast and stops, leaving the views
                    // unfilled; detailBean is already assigned at this point.
                    if (!"1".equals(detailBean.getStatus())) {
                        EasyToast.showShort(context, "酒店异常，请联系客服");
                        return;
                    }
                    HotelDetailBean.HotelBean hotel = detailBean.getHotel();
                    tvTitle.setText(hotel.getName());
                    tvAddress.setText(hotel.getPosition());
                    ImageView[] stars = {img1, img2, img3, img4, img5};
                    for (int i = 0; i < stars.length; i++) {
                        // star is parsed on each pass. For example, "3" lights img1 to img3 and
                        // dims img4 and img5. If parseInt throws, control jumps to the catch
                        // below, and the views after this point stay unfilled.
                        stars[i].setBackgroundResource(i < Integer.parseInt(hotel.getStar()) ? R.mipmap.xingon : R.mipmap.xingoff);
                    }
                    isSc = "1".equals(detailBean.getIs_sc());
                    // The favourite icon reuses the star images for its on and off states.
                    imgSC.setImageResource(isSc ? R.mipmap.xingon : R.mipmap.xingoff);
                    // A missing coupon hides the whole coupon block, including its claim button.
                    if (detailBean.getCoupon() != null) {
                        tvContent.setText(detailBean.getCoupon().getName());
                        tvMoney.setText(detailBean.getCoupon().getJian());
                        tvMoneyMan.setText("满" + detailBean.getCoupon().getMan() + "元可用");
                        // addtime and endtime are in seconds; multiplying by 1000 gives the
                        // milliseconds passed to DateUtils.getDay.
                        tvTime.setText(DateUtils.getDay(Long.parseLong(detailBean.getCoupon().getAddtime()) * 1000) + "至" + DateUtils.getDay(Long.parseLong(detailBean.getCoupon().getEndtime()) * 1000));
                        tvClickUse.setText("立即领取");
                    } else {
                        LLYHJ.setVisibility(View.GONE);
                    }
                    RollPagerView.setHintView(new IconHintView(context, R.drawable.shape_selected, R.drawable.shape_noraml, DensityUtils.dp2px(context, getResources().getDimension(R.dimen.x7))));
                    // Auto-scroll delay in milliseconds.
                    RollPagerView.setPlayDelay(3000);
                    // logo is a comma-separated list: "a.jpg,b.jpg" becomes two carousel pages.
                    // The same final list is later handed to the gallery.
                    final ArrayList<String> logos = new ArrayList<>(Arrays.asList(hotel.getLogo().split(",")));
                    RollPagerView.setAdapter(new LoopAdapter(RollPagerView, logos));
                    RollPagerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position is not passed, so the gallery always opens on its first
                            // image, whichever page was tapped.
                            startActivity(new Intent(context, ActivityTuPianList.class).putStringArrayListExtra("logo", logos));
                        }
                    });
                    RVFangXing.setAdapter(new FangXingDetailListAdapter(detailBean.getMlist(), context));
                    RVFangXing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Sends the hotel id as id and the tapped room type's id as mid;
                            // position indexes the same mlist that fed the adapter.
                            startActivity(new Intent(context, FangXingDetailActivity.class)
                                    .putExtra("id", detailBean.getHotel().getId())
                                    .putExtra("mid", detailBean.getMlist().get(position).getId()));
                        }
                    });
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

    /**
     * 收藏或取消收藏（Collection/shoucang）、领取优惠券（Coupon/ling），提示服务器的结果
     */
    private void post(final String path, String key, String value) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put(key, value);
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + path, path, params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("JiuDianDetailActivity", result);
                try {
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    EasyToast.showShort(context, codeBean.getMsg());
                    // path tells the two actions apart. A successful favourite call flips isSc and
                    // the icon; any other successful call is the coupon claim and relabels its
                    // button.
                    if (1 == codeBean.getStatus() && path.equals("Collection/shoucang")) {
                        isSc = !isSc;
                        imgSC.setImageResource(isSc ? R.mipmap.xingon : R.mipmap.xingoff);
                    } else if (1 == codeBean.getStatus()) {
                        tvClickUse.setText("已领取");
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

    /**
     * 转到高德地图
     */
    private void goToGaodeMap() {
        // getLaunchIntentForPackage returns null when the package is not installed, so the user
        // gets a toast instead of an intent with no app to handle it.
        if (getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") == null) {
            EasyToast.showLong(context, "请先安装高德地图客户端");
            return;
        }
        HotelDetailBean.HotelBean hotel = detailBean.getHotel();
        // The coordinates are parsed from the hotel's strings and passed through
        // FangXingDetailActivity.BD2GCJ before going into the navigation URI.
        LatLng latLng = FangXingDetailActivity.BD2GCJ(new LatLng(Double.parseDouble(hotel.getLatitude()), Double.parseDouble(hotel.getLongitude())));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=amap&lat=" + latLng.latitude
                + "&lon=" + latLng.longitude + "&keywords=" + hotel.getPosition() + "&dev=0&style=2"));
        // setPackage restricts the VIEW intent to the app checked above.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 分享
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        // The title link and the shared link are the same hotel page, built from UrlUtils.URL and
        // the hotel id.
        oks.setTitleUrl(UrlUtils.URL + "index.php/fenxiang/hotel/id/" + detailBean.getHotel().getId());
        oks.setText(detailBean.getHotel().getName());
        // The share image is the app icon's bitmap, not a hotel photo.
        oks.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.icon)).getBitmap());
        oks.setUrl(UrlUtils.URL + "index.php/fenxiang/hotel/id/" + detailBean.getHotel().getId());
        oks.setSite(getString(R.string.app_name));
        oks.show(JiuDianDetailActivity.this);
    }
}

/*
 * Builds the account screen of the app. The layout is inflated, ButterKnife binds its views, and
 * each time the fragment resumes while the device is online it posts the stored uid to the
 * user/index endpoint. The JSON reply is parsed into a UserIndexBean, which fills in the avatar,
 * nickname, balance, coupon count, membership badge and unread marker, and is kept for the
 * customer-service dial menu. The click handlers are attached inside the success callback. onClick
 * first sends a user with no stored uid to LoginActivity, and otherwise opens the screen for the
 * tapped row. onDestroy cancels Volley requests tagged "user/index" and "Message/message_count".
 */
package sakura.com.lanhotelapp.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;
import sakura.com.lanhotelapp.Activity.ActivityFaPiaoList;
import sakura.com.lanhotelapp.Activity.ChangJianMessageActivity;
import sakura.com.lanhotelapp.Activity.DanYeDetailsActivity;
import sakura.com.lanhotelapp.Activity.KaiTongVipActivity;
import sakura.com.lanhotelapp.Activity.LoginActivity;
import sakura.com.lanhotelapp.Activity.MessageListActivity;
import sakura.com.lanhotelapp.Activity.MyMessageActivity;
import sakura.com.lanhotelapp.Activity.OrderListActivity;
import sakura.com.lanhotelapp.Activity.SettingActivity;
import sakura.com.lanhotelapp.Activity.ShiMingRenZhengActivity;
import sakura.com.lanhotelapp.Activity.YiJianFanKuiActivity;
import sakura.com.lanhotelapp.Activity.YouHuiJuanListActivity;
import sakura.com.lanhotelapp.App;
import sakura.com.lanhotelapp.Base.BaseLazyFragment;
import sakura.com.lanhotelapp.Bean.UserIndexBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * The fragment is its own click listener for every tappable row. One onClick method tells the rows
 * apart by view id.
 */
public class MeFragment extends BaseLazyFragment implements View.OnClickListener{

    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.SimpleDraweeView)
    ImageView SimpleDraweeView;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_isvip)
    TextView tvIsvip;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.LL_YHJ)
    LinearLayout LLYHJ;
    @BindView(R.id.LL_HYK)
    LinearLayout LLHYK;
    @BindView(R.id.LL_DJDD)
    LinearLayout LLDJDD;
    @BindView(R.id.LL_CJWT)
    LinearLayout LLCJWT;
    @BindView(R.id.LL_FWXY)
    LinearLayout LLFWXY;
    @BindView(R.id.LL_KFDH)
    LinearLayout LLKFDH;
    @BindView(R.id.LL_TGJM)
    LinearLayout LLTGJM;
    @BindView(R.id.LL_PTJS)
    LinearLayout LLPTJS;
    @BindView(R.id.LL_YJFK)
    LinearLayout LLYJFK;
    @BindView(R.id.LL_SETTING)
    LinearLayout LLSETTING;
    @BindView(R.id.img_v)
    ImageView imgV;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Set from getActivity() in initView. It is then used for intents, Glide, SpUtil and the
     * network request, all of which run after the view exists.
     */
    private Context context;
    /**
     * Created on the first online resume and reused on later resumes. It is dismissed in the
     * success callback.
     */
    private Dialog dialog;
    /**
     * Holds the last parsed user/index response. It is null until the first response is parsed,
     * and the dial case checks for that.
     */
    private UserIndexBean indexBean;
    @BindView(R.id.tv_yhcont)
    TextView tvYhcont;
    @BindView(R.id.LL_SMRZ)
    LinearLayout LLSMRZ;
    @BindView(R.id.img_cont)
    ImageView imgCont;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.LL_JMRZ)
    LinearLayout LLJMRZ;
    @BindView(R.id.LL_FP)
    LinearLayout LLFP;
    @BindView(R.id.LL_YSXY)
    LinearLayout LLYSXY;


    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is captured here so that the network callbacks and click handlers have a
        // Context without calling getActivity() again.
        context = getActivity();
        return inflater.inflate(R.layout.me_frament_layout, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag means Volley will not deliver these responses after the fragment is
        // gone. The "user/index" tag matches the one passed in getIndex.
        App.getQueues().cancelAll("user/index");
        App.getQueues().cancelAll("Message/message_count");
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class supplies the view. Binding must follow it, because the fields are looked
        // up inside this returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field back to null. Calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onClick(View view) {

        // This check runs before the switch, so every row is gated. With an empty or missing uid
        // in preferences, a toast is shown, LoginActivity opens, and the tapped screen is not
        // opened.
        if (TextUtils.isEmpty((String) SpUtil.get(mContext, "uid", ""))) {
            EasyToast.showShort(mContext, "请先登录");
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.img_message:
                mContext.startActivity(new Intent(context, MessageListActivity.class));
                break;
            case R.id.rl_head:
                mContext.startActivity(new Intent(context, MyMessageActivity.class));
                break;
            case R.id.LL_YHJ:
                mContext.startActivity(new Intent(context, YouHuiJuanListActivity.class));
                break;
            case R.id.LL_HYK:
                startActivity(new Intent(mContext, KaiTongVipActivity.class));
                break;
            case R.id.LL_DJDD:
                startActivity(new Intent(mContext, OrderListActivity.class));
                break;
            case R.id.LL_CJWT:
                mContext.startActivity(new Intent(context, ChangJianMessageActivity.class));
                break;
            case R.id.LL_FWXY:
                // The activity is given a relative page path and a title. Only the id in the path
                // differs between the agreement, franchise, platform and privacy rows.
                startActivity(new Intent(context, DanYeDetailsActivity.class).putExtra("url", "danye/dy_detail?id=2").putExtra("title", "服务协议"));
                break;
            case R.id.LL_KFDH:
                // The dial menu needs the phone number from the server response, so a tap before
                // any response has been parsed does nothing.
                if (indexBean == null) return;
                new BottomMenuFragment(getActivity())
                        .setTitle(indexBean.getKf_tel())
                        .addMenuItems(
                                new MenuItem("呼叫")
                        )
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int which) {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed. For example, a kf_tel of
                                // "4001234567" becomes the URI "tel:4001234567".
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + indexBean.getKf_tel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
            case R.id.LL_TGJM:
                startActivity(new Intent(context, DanYeDetailsActivity.class).putExtra("url", "danye/dy_detail?id=11").putExtra("title", "托管加盟"));
                break;
            case R.id.LL_PTJS:
                startActivity(new Intent(context, DanYeDetailsActivity.class).putExtra("url", "danye/dy_detail?id=3").putExtra("title", "平台介绍"));
                break;
            case R.id.LL_YJFK:
                mContext.startActivity(new Intent(context, YiJianFanKuiActivity.class));
                break;
            case R.id.LL_SETTING:
                mContext.startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.LL_SMRZ:
                startActivity(new Intent(context, ShiMingRenZhengActivity.class));
                break;
            case R.id.LL_JMRZ:
                break;
            case R.id.LL_FP:
                startActivity(new Intent(context, ActivityFaPiaoList.class));
                break;
            case R.id.LL_YSXY:
                startActivity(new Intent(context, DanYeDetailsActivity.class).putExtra("url", "danye/dy_detail?id=13").putExtra("title", "隐私协议"));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching on every resume refreshes balance, coupons and badges after returning from
        // child screens. The dialog is built only once so repeated resumes do not stack dialogs.
        if (Utils.isConnected(context)) {
            if (dialog == null) dialog = Utils.showLoadingDialog(context);
            getIndex();
        } else
            EasyToast.showShort(context, getResources().getString(R.string.Networkexception));
    }


    private void getIndex() {
        // A single entry holding the uid. If none is stored it is the empty string, because that
        // is the default passed to SpUtil.get.
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        Log.e("LoginActivity", "params:" + params);
        // The tag "user/index" lets onDestroy cancel this request.
        VolleyRequest.RequestPost(context, "https://www.backend.example/api.php/user/index", "user/index", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("LoginActivity", result);

                try {
                    // click handlers are only attached once user data has loaded
                    imgMessage.setOnClickListener(MeFragment.this);
                    rlHead.setOnClickListener(MeFragment.this);
                    LLYHJ.setOnClickListener(MeFragment.this);
                    LLYJFK.setOnClickListener(MeFragment.this);
                    LLCJWT.setOnClickListener(MeFragment.this);
                    LLFWXY.setOnClickListener(MeFragment.this);
                    LLTGJM.setOnClickListener(MeFragment.this);
                    LLPTJS.setOnClickListener(MeFragment.this);
                    LLKFDH.setOnClickListener(MeFragment.this);
                    LLHYK.setOnClickListener(MeFragment.this);
                    LLDJDD.setOnClickListener(MeFragment.this);
                    LLSETTING.setOnClickListener(MeFragment.this);
                    LLSMRZ.setOnClickListener(MeFragment.this);
                    LLJMRZ.setOnClickListener(MeFragment.this);
                    LLFP.setOnClickListener(MeFragment.this);
                    LLYSXY.setOnClickListener(MeFragment.this);
                    // The dialog is dismissed before parsing, so it closes even if the JSON below
                    // fails to parse or is missing fields.
                    dialog.dismiss();
                    indexBean = new Gson().fromJson(result, UserIndexBean.class);
                    // Views are updated only when status is "1". Any other status leaves the
                    // previous contents, although the click handlers above are already attached.
                    if (indexBean.getStatus().equals("1")) {
                        Log.d("qymhead","http://www.backend.example/" + indexBean.getUdate().getImg());
                        Glide.with(context)
                                .load("http://www.backend.example/" + indexBean.getUdate().getImg())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(SimpleDraweeView);
                        tvUsername.setText(indexBean.getUdate().getNi_name());
                        // A null or empty money value shows a fixed zero-balance text. Any other
                        // value is appended to the label exactly as the server sent it.
                        if (TextUtils.isEmpty(indexBean.getUdate().getMoney())) {
                            tvMoney.setText("账户余额:￥0.00");

                        } else
                            tvMoney.setText("账户余额:" + indexBean.getUdate().getMoney());
                        // Nickname, avatar path and balance are saved to preferences under the
                        // keys "username", "img" and "yue".
                        SpUtil.putAndApply(context, "username", indexBean.getUdate().getNi_name());
                        SpUtil.putAndApply(context, "img", indexBean.getUdate().getImg());
                        SpUtil.putAndApply(context, "yue", indexBean.getUdate().getMoney());
                        tvYhcont.setText(indexBean.getUdate().getYh_count());
                        // When is_hui is "1", both the VIP text and its icon are shown. Any other
                        // value hides both.
                        if (indexBean.getUdate().getIs_hui().equals("1")) {
                            tvIsvip.setVisibility(View.VISIBLE);
                            imgV.setVisibility(View.VISIBLE);
                        } else {
                            tvIsvip.setVisibility(View.GONE);
                            imgV.setVisibility(View.GONE);
                        }
                        // The service number is saved under "kftel", in addition to being kept in
                        // indexBean for the dial menu.
                        SpUtil.putAndApply(context, "kftel", indexBean.getKf_tel());

                        Log.e("MeFragment",indexBean.getWei_count());
                        // A wei_count of "0" hides the unread marker. Any other string, such as
                        // "3", shows it; the count itself is not displayed.
                        if (indexBean.getWei_count().equals("0")) {
                            imgCont.setVisibility(View.GONE);
                        } else {
                            imgCont.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onMyError(VolleyError error) {
                // Network errors are only printed. No toast is shown and the screen keeps whatever
                // it displayed before.
                error.printStackTrace();
            }
        });
    }
}

/*
 * Connects a FangXingDetailActivity to the views of its inflated layout, then disconnects it
 * later. A constructor looks up each resource id under a root view and writes the result straight
 * into the matching activity field, so those fields must be reachable from this package. unbind
 * then clears the same fields and forgets the activity. The cycle runs once: construct after the
 * layout is in place, and call unbind at most once, because a second call throws.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;

import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;

/**
 * Implements Unbinder, so a caller can keep only the interface and release the bindings without
 * knowing the activity type.
 */
public class FangXingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its sign that the bindings
     * were already cleared.
     */
    private FangXingDetailActivity target;

    /**
     * Binds against the activity window's decor view, so it must run after the activity's content
     * view is set. Before that, the ids below are not under the decor view, and the first lookup
     * throws.
     */
    public FangXingDetailActivity_ViewBinding(FangXingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up all 44 ids under source, which may be any root that holds this layout, in the order
     * listed. A missing id makes the lookup throw IllegalStateException, and the quoted field text
     * names the field in that message. A view of the wrong class also fails. Fields assigned
     * before the failing line stay set on target: if R.id.img_3 is absent, RollPagerView through
     * img2 are already written when the exception leaves the constructor, and no Unbinder is
     * returned.
     */
    public FangXingDetailActivity_ViewBinding(FangXingDetailActivity target, View source) {
        this.target = target;

        target.RollPagerView = Utils.findRequiredViewAsType(source, R.id.RollPagerView, "field 'RollPagerView'", RollPagerView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
        target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
        target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
        // findRequiredView returns a plain View with no type check, so any widget with R.id.view
        // satisfies this field.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llBgL = Utils.findRequiredViewAsType(source, R.id.ll_bg_l, "field 'llBgL'", LinearLayout.class);
        target.tvBgC = Utils.findRequiredViewAsType(source, R.id.tv_bg_c, "field 'tvBgC'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvMoneyMan = Utils.findRequiredViewAsType(source, R.id.tv_money_man, "field 'tvMoneyMan'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvClickUse = Utils.findRequiredViewAsType(source, R.id.tv_click_use, "field 'tvClickUse'", TextView.class);
        target.llBgR = Utils.findRequiredViewAsType(source, R.id.ll_bg_r, "field 'llBgR'", LinearLayout.class);
        target.tvBuyPT = Utils.findRequiredViewAsType(source, R.id.tv_buy_PT, "field 'tvBuyPT'", TextView.class);
        target.tvBuyZD = Utils.findRequiredViewAsType(source, R.id.tv_buy_ZD, "field 'tvBuyZD'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        // RVJiChu, RVWeiYu and RVPingJia must each be a WenguoyiRecycleView, or a subclass of it,
        // in the layout. A view of any other class fails the typed lookup here.
        target.RVJiChu = Utils.findRequiredViewAsType(source, R.id.RV_JiChu, "field 'RVJiChu'", WenguoyiRecycleView.class);
        target.RVWeiYu = Utils.findRequiredViewAsType(source, R.id.RV_WeiYu, "field 'RVWeiYu'", WenguoyiRecycleView.class);
        target.llSheshiMore = Utils.findRequiredViewAsType(source, R.id.ll_sheshi_more, "field 'llSheshiMore'", LinearLayout.class);
        target.llPingjiaMore = Utils.findRequiredViewAsType(source, R.id.ll_pingjia_more, "field 'llPingjiaMore'", LinearLayout.class);
        target.RVPingJia = Utils.findRequiredViewAsType(source, R.id.RV_PingJia, "field 'RVPingJia'", WenguoyiRecycleView.class);
        target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        target.tvFjMoney = Utils.findRequiredViewAsType(source, R.id.tv_fj_money, "field 'tvFjMoney'", TextView.class);
        target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
        target.llYuDing = Utils.findRequiredViewAsType(source, R.id.ll_YuDing, "field 'llYuDing'", LinearLayout.class);
        target.LLYHJ = Utils.findRequiredViewAsType(source, R.id.LL_YHJ, "field 'LLYHJ'", LinearLayout.class);
        target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        target.tvFapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tvFapiao'", TextView.class);
        target.tvTuiding = Utils.findRequiredViewAsType(source, R.id.tv_tuiding, "field 'tvTuiding'", TextView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
        // The id and the field name must match the layout exactly as spelled. Renaming either one
        // means changing this line and the layout resource together.
        target.tvReceptionTimereceptionTime = Utils.findRequiredViewAsType(source, R.id.tv_reception_timereception_time, "field 'tvReceptionTimereceptionTime'", TextView.class);
        target.tvWsds = Utils.findRequiredViewAsType(source, R.id.tv_wsds, "field 'tvWsds'", TextView.class);
        target.tvCdgh = Utils.findRequiredViewAsType(source, R.id.tv_cdgh, "field 'tvCdgh'", TextView.class);
        target.tvXsds = Utils.findRequiredViewAsType(source, R.id.tv_xsds, "field 'tvXsds'", TextView.class);
        target.tvMjgh = Utils.findRequiredViewAsType(source, R.id.tv_mjgh, "field 'tvMjgh'", TextView.class);
    }

    /**
     * Copies target to a local and nulls the member before clearing anything. A second call
     * therefore finds null and throws instead of running the clearing twice.
     */
    @Override
    public void unbind() {
        FangXingDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 44 fields the constructor assigned, in the same order. Activity code that
        // reads one of them after unbind gets null, so a field added to the constructor needs a
        // matching line here.
        target.RollPagerView = null;
        target.rlBack = null;
        target.rlTitle = null;
        target.tvTitle = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.img5 = null;
        target.llStart = null;
        target.tvAddress = null;
        target.imgAddress = null;
        target.view = null;
        target.tvMoney = null;
        target.llBgL = null;
        target.tvBgC = null;
        target.tvContent = null;
        target.tvMoneyMan = null;
        target.tvTime = null;
        target.tvClickUse = null;
        target.llBgR = null;
        target.tvBuyPT = null;
        target.tvBuyZD = null;
        target.tvDetail = null;
        target.RVJiChu = null;
        target.RVWeiYu = null;
        target.llSheshiMore = null;
        target.llPingjiaMore = null;
        target.RVPingJia = null;
        target.llCall = null;
        target.tvFjMoney = null;
        target.tvYajin = null;
        target.llYuDing = null;
        target.LLYHJ = null;
        target.flShare = null;
        target.tvFapiao = null;
        target.tvTuiding = null;
        target.tvLiveTime = null;
        target.tvLeaveTime = null;
        target.tvReceptionTimereceptionTime = null;
        target.tvWsds = null;
        target.tvCdgh = null;
        target.tvXsds = null;
        target.tvMjgh = null;
    }
}

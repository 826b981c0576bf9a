/*
 * Binds 27 views of JiuDianDetailActivity's layout into its fields and releases them on unbind.
 * Many field names match those in FangXingDetailActivity_ViewBinding, but each binding reads ids
 * from its own activity's layout. This one adds its own fields, such as flSc, imgSC, imgCall and
 * RVFangXing. The constructor assigns the fields directly, and unbind nulls the same set once.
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
 * Holds the activity only between construction and unbind.
 */
public class JiuDianDetailActivity_ViewBinding implements Unbinder {
    private JiuDianDetailActivity target;

    /**
     * Roots the lookups at the window decor view, so the activity's content view has to be set
     * before this runs.
     */
    public JiuDianDetailActivity_ViewBinding(JiuDianDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run from top to bottom. The first absent id or wrongly typed view throws
     * IllegalStateException, and the fields already set stay set: a layout lacking R.id.img_call
     * leaves RollPagerView through tvAddress assigned and imgCall onward untouched.
     */
    public JiuDianDetailActivity_ViewBinding(JiuDianDetailActivity target, View source) {
        this.target = target;

        target.RollPagerView = Utils.findRequiredViewAsType(source, R.id.RollPagerView, "field 'RollPagerView'", RollPagerView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
        // flSc and imgSC are separate views, a FrameLayout at R.id.fl_sc and an ImageView at
        // R.id.img_sc, and each must exist.
        target.flSc = Utils.findRequiredViewAsType(source, R.id.fl_sc, "field 'flSc'", FrameLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.imgSC = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSC'", ImageView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
        target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
        target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
        target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
        // findRequiredView skips the class check, so any widget carrying R.id.view fills this
        // field.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llBgL = Utils.findRequiredViewAsType(source, R.id.ll_bg_l, "field 'llBgL'", LinearLayout.class);
        target.tvBgC = Utils.findRequiredViewAsType(source, R.id.tv_bg_c, "field 'tvBgC'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvMoneyMan = Utils.findRequiredViewAsType(source, R.id.tv_money_man, "field 'tvMoneyMan'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvClickUse = Utils.findRequiredViewAsType(source, R.id.tv_click_use, "field 'tvClickUse'", TextView.class);
        target.llBgR = Utils.findRequiredViewAsType(source, R.id.ll_bg_r, "field 'llBgR'", LinearLayout.class);
        // The layout must declare RVFangXing as a WenguoyiRecycleView or a subclass of it, or the
        // typed lookup fails.
        target.RVFangXing = Utils.findRequiredViewAsType(source, R.id.RV_FangXing, "field 'RVFangXing'", WenguoyiRecycleView.class);
        target.LLYHJ = Utils.findRequiredViewAsType(source, R.id.LL_YHJ, "field 'LLYHJ'", LinearLayout.class);
        target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    }

    /**
     * Clears the member first, so a second call finds null and throws rather than clearing again.
     */
    @Override
    public void unbind() {
        JiuDianDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 27 fields the constructor set, in the same order. When adding a view, keep
        // both lists in step, or the activity keeps a reference after unbind.
        target.RollPagerView = null;
        target.rlBack = null;
        target.flSc = null;
        target.rlTitle = null;
        target.imgSC = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.img5 = null;
        target.llStart = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.imgCall = null;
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
        target.RVFangXing = null;
        target.LLYHJ = null;
        target.flShare = null;
    }
}

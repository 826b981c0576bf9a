/*
 * Connects each @BindView field of MeFragment to its view in the inflated layout, and later clears
 * those fields. The constructor looks up each id in the source view using ButterKnife's
 * findRequiredViewAsType, which throws if the id is absent or the view has a different type.
 * unbind sets the same fields back to null and may run only once. MeFragment creates this binding
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package sakura.com.lanhotelapp.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null value then marks the binding as released, so a second unbind
   * is rejected.
   */
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or has
    // the wrong type.
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.SimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.SimpleDraweeView, "field 'SimpleDraweeView'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvIsvip = Utils.findRequiredViewAsType(source, R.id.tv_isvip, "field 'tvIsvip'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.LLYHJ = Utils.findRequiredViewAsType(source, R.id.LL_YHJ, "field 'LLYHJ'", LinearLayout.class);
    target.LLHYK = Utils.findRequiredViewAsType(source, R.id.LL_HYK, "field 'LLHYK'", LinearLayout.class);
    target.LLDJDD = Utils.findRequiredViewAsType(source, R.id.LL_DJDD, "field 'LLDJDD'", LinearLayout.class);
    target.LLCJWT = Utils.findRequiredViewAsType(source, R.id.LL_CJWT, "field 'LLCJWT'", LinearLayout.class);
    target.LLFWXY = Utils.findRequiredViewAsType(source, R.id.LL_FWXY, "field 'LLFWXY'", LinearLayout.class);
    target.LLKFDH = Utils.findRequiredViewAsType(source, R.id.LL_KFDH, "field 'LLKFDH'", LinearLayout.class);
    target.LLTGJM = Utils.findRequiredViewAsType(source, R.id.LL_TGJM, "field 'LLTGJM'", LinearLayout.class);
    target.LLPTJS = Utils.findRequiredViewAsType(source, R.id.LL_PTJS, "field 'LLPTJS'", LinearLayout.class);
    target.LLYJFK = Utils.findRequiredViewAsType(source, R.id.LL_YJFK, "field 'LLYJFK'", LinearLayout.class);
    target.LLSETTING = Utils.findRequiredViewAsType(source, R.id.LL_SETTING, "field 'LLSETTING'", LinearLayout.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvYhcont = Utils.findRequiredViewAsType(source, R.id.tv_yhcont, "field 'tvYhcont'", TextView.class);
    target.LLSMRZ = Utils.findRequiredViewAsType(source, R.id.LL_SMRZ, "field 'LLSMRZ'", LinearLayout.class);
    target.imgCont = Utils.findRequiredViewAsType(source, R.id.img_cont, "field 'imgCont'", ImageView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    target.LLJMRZ = Utils.findRequiredViewAsType(source, R.id.LL_JMRZ, "field 'LLJMRZ'", LinearLayout.class);
    target.LLFP = Utils.findRequiredViewAsType(source, R.id.LL_FP, "field 'LLFP'", LinearLayout.class);
    target.LLYSXY = Utils.findRequiredViewAsType(source, R.id.LL_YSXY, "field 'LLYSXY'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Reading target and then clearing it before the fields are nulled means any later call fails
    // fast with this exception, and no fields are touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree. After this,
    // code that touches these fields will hit null.
    target.imgMessage = null;
    target.SimpleDraweeView = null;
    target.flHead = null;
    target.tvUsername = null;
    target.tvIsvip = null;
    target.llUser = null;
    target.tvMoney = null;
    target.imgMore = null;
    target.LLYHJ = null;
    target.LLHYK = null;
    target.LLDJDD = null;
    target.LLCJWT = null;
    target.LLFWXY = null;
    target.LLKFDH = null;
    target.LLTGJM = null;
    target.LLPTJS = null;
    target.LLYJFK = null;
    target.LLSETTING = null;
    target.imgV = null;
    target.rlHead = null;
    target.tvYhcont = null;
    target.LLSMRZ = null;
    target.imgCont = null;
    target.flMessage = null;
    target.LLJMRZ = null;
    target.LLFP = null;
    target.LLYSXY = null;
  }
}

/*
 * Connects the order-form fields of SubmitOrderActivity to its layout and clears them again,
 * through ButterKnife's Unbinder. The constructor that takes a root view resolves twenty-nine ids
 * one by one into typed fields. unbind nulls exactly those twenty-nine fields and can run only
 * once. Binding assumes the content view is already set, as BaseActivity.onCreate does by calling
 * setContentView before ButterKnife.bind.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads it to reach the fields and then nulls
   * it.
   */
  private SubmitOrderActivity target;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // The decor view root lets ids be found anywhere in the window, including the title bar views.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
    this.target = target;

    // rl_back must be a FrameLayout or a subclass of it. BaseActivity.setTitleBar only attaches a
    // click listener to it, but this lookup still enforces the type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Each typed lookup throws, quoting the field text, when the id is missing or the view is of
    // another class.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFangxing = Utils.findRequiredViewAsType(source, R.id.tv_fangxing, "field 'tvFangxing'", TextView.class);
    // Fetched without a type check and kept as a plain View, so any widget with this id is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llRuzhurenS = Utils.findRequiredViewAsType(source, R.id.ll_ruzhurenS, "field 'llRuzhurenS'", LinearLayout.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etUserTel = Utils.findRequiredViewAsType(source, R.id.et_user_tel, "field 'etUserTel'", EditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", EditText.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.tvYouhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_youhuijuan, "field 'tvYouhuijuan'", TextView.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
    target.tvSfMoney = Utils.findRequiredViewAsType(source, R.id.tv_sf_money, "field 'tvSfMoney'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // The three counter controls are bound as TextView, so the layout may use a TextView or any
    // subclass of it, such as Button.
    target.btnJian = Utils.findRequiredViewAsType(source, R.id.btn_jian, "field 'btnJian'", TextView.class);
    target.btnShuliang = Utils.findRequiredViewAsType(source, R.id.btn_shuliang, "field 'btnShuliang'", TextView.class);
    target.btnJia = Utils.findRequiredViewAsType(source, R.id.btn_jia, "field 'btnJia'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDDTime = Utils.findRequiredViewAsType(source, R.id.tv_DDTime, "field 'tvDDTime'", TextView.class);
    target.llDDTime = Utils.findRequiredViewAsType(source, R.id.ll_DDTime, "field 'llDDTime'", LinearLayout.class);
    // A second pair of minus and plus controls, bound like the first pair but with no count view
    // of their own among these fields.
    target.btnJianTao = Utils.findRequiredViewAsType(source, R.id.btn_jian_tao, "field 'btnJianTao'", TextView.class);
    target.btnJiaTao = Utils.findRequiredViewAsType(source, R.id.btn_jia_tao, "field 'btnJiaTao'", TextView.class);
    target.llCheckZhu = Utils.findRequiredViewAsType(source, R.id.ll_check_zhu, "field 'llCheckZhu'", LinearLayout.class);
    target.llYuDing = Utils.findRequiredViewAsType(source, R.id.ll_YuDing, "field 'llYuDing'", LinearLayout.class);
    target.llCheckTime = Utils.findRequiredViewAsType(source, R.id.ll_check_time, "field 'llCheckTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException with this message and clears
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so from here on the binding holds no reference to the
    // activity.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvAddress = null;
    target.tvFangxing = null;
    target.view = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llRuzhurenS = null;
    target.etUser = null;
    target.etUserTel = null;
    target.etUserCode = null;
    target.tvDanjia = null;
    target.tvYouhuijuan = null;
    target.tvYajin = null;
    target.tvSfMoney = null;
    target.tvSubmit = null;
    target.tvDay = null;
    target.btnJian = null;
    target.btnShuliang = null;
    target.btnJia = null;
    target.tvDetail = null;
    target.tvDDTime = null;
    target.llDDTime = null;
    target.btnJianTao = null;
    target.btnJiaTao = null;
    target.llCheckZhu = null;
    target.llYuDing = null;
    target.llCheckTime = null;
  }
}

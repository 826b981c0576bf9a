/*
 * Connects a MyOrderDetailsActivity's view fields to the views in its layout and later clears
 * them. The one-argument constructor uses the activity window's decor view as the root, so it
 * should run only once the content view is set; the two-argument form takes any root. Every field
 * is looked up by id and cast to the stated type. unbind sets each of the same fields back to
 * null, so the activity no longer holds its views.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private MyOrderDetailsActivity target;

  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // Uses the whole window as the search root; before the layout is set, the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvFangxing = Utils.findRequiredViewAsType(source, R.id.tv_fangxing, "field 'tvFangxing'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // rlBack is typed FrameLayout despite its name, so the layout's rl_back must be a FrameLayout
    // or this lookup throws.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStu = Utils.findRequiredViewAsType(source, R.id.tv_stu, "field 'tvStu'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderOid = Utils.findRequiredViewAsType(source, R.id.tv_order_oid, "field 'tvOrderOid'", TextView.class);
    target.tvYhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tvYhj'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.tvFp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tvFp'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llFaPiao = Utils.findRequiredViewAsType(source, R.id.ll_FaPiao, "field 'llFaPiao'", LinearLayout.class);
    target.llRuzhurenS = Utils.findRequiredViewAsType(source, R.id.ll_ruzhurenS, "field 'llRuzhurenS'", LinearLayout.class);
    target.llYuDing = Utils.findRequiredViewAsType(source, R.id.ll_YuDing, "field 'llYuDing'", LinearLayout.class);
    target.tvTS = Utils.findRequiredViewAsType(source, R.id.tv_TS, "field 'tvTS'", TextView.class);
    // rlTitle, by contrast, must be a RelativeLayout.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailsActivity target = this.target;
    // A second call fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops its own reference too.
    this.target = null;

    target.tvFangxing = null;
    target.tvCancle = null;
    target.tvPay = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvStu = null;
    target.tvDetail = null;
    target.tvUsername = null;
    target.tvTel = null;
    target.tvCode = null;
    target.tvOrderTime = null;
    target.tvOrderOid = null;
    target.tvYhj = null;
    target.tvYj = null;
    target.tvFp = null;
    target.tvCount = null;
    target.llFaPiao = null;
    target.llRuzhurenS = null;
    target.llYuDing = null;
    target.tvTS = null;
    target.rlTitle = null;
    target.llAddress = null;
  }
}

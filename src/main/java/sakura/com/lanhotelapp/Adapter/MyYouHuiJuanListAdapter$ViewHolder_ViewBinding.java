/*
 * Connects a coupon row's view holder to the nine views of its layout. The constructor finds each
 * view by id, casts it to the field's type and assigns it to the holder, and unbind nulls the same
 * fields.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class MyYouHuiJuanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyYouHuiJuanListAdapter.ViewHolder target;

  public MyYouHuiJuanListAdapter$ViewHolder_ViewBinding( MyYouHuiJuanListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view's type differs.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyMan = Utils.findRequiredViewAsType(source, R.id.tv_money_man, "field 'tvMoneyMan'", TextView.class);
    target.llBgL = Utils.findRequiredViewAsType(source, R.id.ll_bg_l, "field 'llBgL'", LinearLayout.class);
    target.tvBgC = Utils.findRequiredViewAsType(source, R.id.tv_bg_c, "field 'tvBgC'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvClickUse = Utils.findRequiredViewAsType(source, R.id.tv_click_use, "field 'tvClickUse'", TextView.class);
    target.llBgR = Utils.findRequiredViewAsType(source, R.id.ll_bg_r, "field 'llBgR'", LinearLayout.class);
    // Here fl_item is cast to a FrameLayout, so the layout view with that id must be one for
    // binding to succeed.
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyYouHuiJuanListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvMoneyMan = null;
    target.llBgL = null;
    target.tvBgC = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvClickUse = null;
    target.llBgR = null;
    target.flItem = null;
  }
}

/*
 * Binds and releases the views of one coupon list row. The constructor looks up nine child views
 * of the row by resource id and assigns them to the holder's fields. unbind clears those fields
 * and can run only once.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class YouHuiJuanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YouHuiJuanListAdapter.ViewHolder target;

  public YouHuiJuanListAdapter$ViewHolder_ViewBinding(YouHuiJuanListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    // So the row layout must contain all nine views with these types.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyMan = Utils.findRequiredViewAsType(source, R.id.tv_money_man, "field 'tvMoneyMan'", TextView.class);
    target.llBgL = Utils.findRequiredViewAsType(source, R.id.ll_bg_l, "field 'llBgL'", LinearLayout.class);
    target.tvBgC = Utils.findRequiredViewAsType(source, R.id.tv_bg_c, "field 'tvBgC'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvClickUse = Utils.findRequiredViewAsType(source, R.id.tv_click_use, "field 'tvClickUse'", TextView.class);
    target.llBgR = Utils.findRequiredViewAsType(source, R.id.ll_bg_r, "field 'llBgR'", LinearLayout.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    YouHuiJuanListAdapter.ViewHolder target = this.target;
    // The stored target works as the bound flag. It is cleared before the fields are nulled, so
    // any later unbind call hits this check and throws.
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

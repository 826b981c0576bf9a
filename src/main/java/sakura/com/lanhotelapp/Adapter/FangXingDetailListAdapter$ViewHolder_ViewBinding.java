/*
 * Connects a FangXingDetailListAdapter.ViewHolder to the seven views of a row. The constructor
 * finds each view by id inside source and assigns it to the holder field of the same role, and
 * unbind later sets every one of those fields back to null. A view that is missing or of another
 * type makes the lookup throw, with the quoted field name in the message.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sakura.com.lanhotelapp.R;

public class FangXingDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FangXingDetailListAdapter.ViewHolder target;

  public FangXingDetailListAdapter$ViewHolder_ViewBinding(
      FangXingDetailListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.SimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.SimpleDraweeView, "field 'SimpleDraweeView'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoneyMan = Utils.findRequiredViewAsType(source, R.id.tv_money_man, "field 'tvMoneyMan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvClickUse = Utils.findRequiredViewAsType(source, R.id.tv_click_use, "field 'tvClickUse'", TextView.class);
    target.llBgR = Utils.findRequiredViewAsType(source, R.id.ll_bg_r, "field 'llBgR'", LinearLayout.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FangXingDetailListAdapter.ViewHolder target = this.target;
    // Target is cleared right after this check, so calling unbind twice fails here; the fields are
    // then nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SimpleDraweeView = null;
    target.tvContent = null;
    target.tvMoneyMan = null;
    target.tvTime = null;
    target.tvClickUse = null;
    target.llBgR = null;
    target.flItem = null;
  }
}

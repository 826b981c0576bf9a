/*
 * Links the FangShiSheShiListAdapter row holder to a heading text, a nested WenguoyiRecycleView
 * that holds the facility grid, and the row container. The constructor fills these from the row
 * view. unbind releases them and throws if it runs a second time.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;

public class FangShiSheShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FangShiSheShiListAdapter.ViewHolder target;

  public FangShiSheShiListAdapter$ViewHolder_ViewBinding(FangShiSheShiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.RVSheShi = Utils.findRequiredViewAsType(source, R.id.RV_SheShi, "field 'RVSheShi'", WenguoyiRecycleView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FangShiSheShiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.tvTime = null;
    target.RVSheShi = null;
    target.flItem = null;
  }
}

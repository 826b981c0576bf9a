/*
 * Connects a FangXingListAdapter.ViewHolder to its text, checkbox and row container. The
 * constructor finds each view by id in source, stores it on the holder and throws if a view is
 * missing or of another type; unbind nulls those fields.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class FangXingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FangXingListAdapter.ViewHolder target;

  public FangXingListAdapter$ViewHolder_ViewBinding(FangXingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFangxing = Utils.findRequiredViewAsType(source, R.id.tv_fangxing, "field 'tvFangxing'", TextView.class);
    target.cbFangxing = Utils.findRequiredViewAsType(source, R.id.cb_fangxing, "field 'cbFangxing'", CheckBox.class);
    target.llFangxing = Utils.findRequiredViewAsType(source, R.id.ll_fangxing, "field 'llFangxing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FangXingListAdapter.ViewHolder target = this.target;
    // Target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFangxing = null;
    target.cbFangxing = null;
    target.llFangxing = null;
  }
}

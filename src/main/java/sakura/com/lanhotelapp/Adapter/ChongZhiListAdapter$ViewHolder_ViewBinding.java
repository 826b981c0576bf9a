/*
 * Connects a ChongZhiListAdapter.ViewHolder to its item views. The constructor finds each view by
 * id in source and stores it on the holder, and throws if a view is missing or of another type;
 * unbind releases those views.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class ChongZhiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChongZhiListAdapter.ViewHolder target;

  public ChongZhiListAdapter$ViewHolder_ViewBinding(ChongZhiListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.llChongzhi = Utils.findRequiredViewAsType(source, R.id.ll_chongzhi, "field 'llChongzhi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChongZhiListAdapter.ViewHolder target = this.target;
    // Target is nulled right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChongzhi = null;
    target.llChongzhi = null;
  }
}

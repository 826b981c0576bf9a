/*
 * Binds a FangXingJiChuSheShiListAdapter holder to its image view, title text and frame container.
 * The constructor finds each by id in the row view. unbind nulls all three and refuses a second
 * call with IllegalStateException.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sakura.com.lanhotelapp.R;

public class FangXingJiChuSheShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FangXingJiChuSheShiListAdapter.ViewHolder target;

  public FangXingJiChuSheShiListAdapter$ViewHolder_ViewBinding(
      FangXingJiChuSheShiListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field has the same name as the SimpleDraweeView type, and the lookup still checks that
    // the view is of that class.
    target.SimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.SimpleDraweeView, "field 'SimpleDraweeView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FangXingJiChuSheShiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SimpleDraweeView = null;
    target.tvTitle = null;
    target.flItem = null;
  }
}

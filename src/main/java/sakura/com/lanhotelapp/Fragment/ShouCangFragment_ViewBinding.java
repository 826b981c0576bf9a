/*
 * Binds ShouCangFragment's fields to views found by id in the given root, and the constructor
 * throws if any view is missing or of another type. unbind nulls the same fields again, and a
 * second unbind throws.
 */
package sakura.com.lanhotelapp.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;

public class ShouCangFragment_ViewBinding implements Unbinder {
  private ShouCangFragment target;

  public ShouCangFragment_ViewBinding(ShouCangFragment target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    // findRequiredView does no type check, so any View at R.id.view is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.RVSCRoom = Utils.findRequiredViewAsType(source, R.id.RV_SC_Room, "field 'RVSCRoom'", WenguoyiRecycleView.class);
    // LL_empty must be a RelativeLayout in the layout, or the type check throws.
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangFragment target = this.target;
    // A second unbind finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.view = null;
    target.rlTitle = null;
    target.RVSCRoom = null;
    target.LLEmpty = null;
  }
}

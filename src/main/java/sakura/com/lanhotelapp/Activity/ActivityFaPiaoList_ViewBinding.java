/*
 * Binds ActivityFaPiaoList's fields to the views with the matching ids and clears them again in
 * unbind.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;

public class ActivityFaPiaoList_ViewBinding implements Unbinder {
  private ActivityFaPiaoList target;

  public ActivityFaPiaoList_ViewBinding(ActivityFaPiaoList target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFaPiaoList_ViewBinding(ActivityFaPiaoList target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
    target.rvFpList = Utils.findRequiredViewAsType(source, R.id.rv_fp_list, "field 'rvFpList'", WenguoyiRecycleView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityFaPiaoList target = this.target;
    // A second unbind throws because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.LLEmpty = null;
    target.rvFpList = null;
    target.img = null;
  }
}

/*
 * Connects SearchListActivity's view fields to the views of its layout, and later disconnects
 * them, through ButterKnife's Unbinder. The two-argument constructor looks up each required id
 * under a root view and assigns it to the matching activity field. unbind then clears those same
 * fields, and it can run only once per binding. The activity must already hold its content view
 * when binding runs.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private SearchListActivity target;

  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window rather than inside one sub-view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field description when the id is absent or
    // the view is not of the stated class, so a layout missing any of these ids stops binding.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFangxing = Utils.findRequiredViewAsType(source, R.id.tv_fangxing, "field 'tvFangxing'", TextView.class);
    target.llFangxing = Utils.findRequiredViewAsType(source, R.id.ll_fangxing, "field 'llFangxing'", LinearLayout.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.llJiage = Utils.findRequiredViewAsType(source, R.id.ll_jiage, "field 'llJiage'", LinearLayout.class);
    target.rvMsgListList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list_list, "field 'rvMsgListList'", WenguoyiRecycleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCheckJiudian = Utils.findRequiredViewAsType(source, R.id.tv_check_jiudian, "field 'tvCheckJiudian'", TextView.class);
    target.tvCheckFangxing = Utils.findRequiredViewAsType(source, R.id.tv_check_fangxing, "field 'tvCheckFangxing'", TextView.class);
    target.LLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'LLEmpty'", RelativeLayout.class);
    // Both lists use the same custom recycler view class; they are bound separately and differ
    // only in id.
    target.rvMsgListList2 = Utils.findRequiredViewAsType(source, R.id.rv_msg_list_list2, "field 'rvMsgListList2'", WenguoyiRecycleView.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTime = null;
    target.tvTime = null;
    target.tvFangxing = null;
    target.llFangxing = null;
    target.tvJiage = null;
    target.llJiage = null;
    target.rvMsgListList = null;
    target.etSearch = null;
    target.img = null;
    target.rlBack = null;
    target.tvCity = null;
    target.tvCheckJiudian = null;
    target.tvCheckFangxing = null;
    target.LLEmpty = null;
    target.rvMsgListList2 = null;
  }
}

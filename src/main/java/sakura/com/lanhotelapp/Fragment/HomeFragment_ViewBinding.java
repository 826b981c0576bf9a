/*
 * Binds HomeFragment's view fields: the constructor looks up each view by id in the given root and
 * stores it in the fragment, and unbind nulls those fields again. Utils.findRequiredViewAsType
 * throws when an id is missing or the view has another type, naming the field in its message, so
 * the layout and the field types must stay in step. unbind works once per binder, and a second
 * call throws.
 */
package sakura.com.lanhotelapp.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;

import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null marks the binding as released.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Lookups run in this order. The first missing or mistyped view aborts the constructor, and
    // the fields assigned before it stay set.
    target.SimpleDraweeViewHd = Utils.findRequiredViewAsType(source, R.id.SimpleDraweeView_hd, "field 'SimpleDraweeViewHd'", SimpleDraweeView.class);
    target.RollPagerView = Utils.findRequiredViewAsType(source, R.id.RollPagerView, "field 'RollPagerView'", RollPagerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llCheckTime = Utils.findRequiredViewAsType(source, R.id.ll_check_time, "field 'llCheckTime'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    // RVTUIRoom is bound as WenguoyiRecycleView, so the layout must declare that class at
    // RV_TUI_Room, not a plain RecyclerView.
    target.RVTUIRoom = Utils.findRequiredViewAsType(source, R.id.RV_TUI_Room, "field 'RVTUIRoom'", WenguoyiRecycleView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llReCity = Utils.findRequiredViewAsType(source, R.id.ll_re_city, "field 'llReCity'", LinearLayout.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target was nulled by the first unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder holds no reference to the fragment afterwards.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // those views reachable through these fields.
    target.SimpleDraweeViewHd = null;
    target.RollPagerView = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDay = null;
    target.llCheckTime = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.RVTUIRoom = null;
    target.llCity = null;
    target.tvCity = null;
    target.llReCity = null;
    target.imgXiaoxi = null;
    target.imgMessage = null;
  }
}

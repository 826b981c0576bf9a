/*
 * Connects a ChangeRoomListAdapter row holder to the six views it uses: the title, check mark,
 * room type, stay time, detail text and row background. The constructor fills each holder field
 * from the row view. unbind drops its own reference and then nulls every field.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class ChangeRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeRoomListAdapter.ViewHolder target;

  public ChangeRoomListAdapter$ViewHolder_ViewBinding(ChangeRoomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.tvFangxing = Utils.findRequiredViewAsType(source, R.id.tv_fangxing, "field 'tvFangxing'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeRoomListAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind hits this check and throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgCheck = null;
    target.tvFangxing = null;
    target.tvTime = null;
    target.tvDetail = null;
    target.llBg = null;
  }
}

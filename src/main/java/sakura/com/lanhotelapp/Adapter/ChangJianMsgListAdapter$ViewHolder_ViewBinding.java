/*
 * Wires a ChangJianMsgListAdapter row holder to its views. The constructor finds the title text
 * and the item container in the row view and stores both in the holder. unbind clears both fields.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class ChangJianMsgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangJianMsgListAdapter.ViewHolder target;

  public ChangJianMsgListAdapter$ViewHolder_ViewBinding(ChangJianMsgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangJianMsgListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flItem = null;
  }
}

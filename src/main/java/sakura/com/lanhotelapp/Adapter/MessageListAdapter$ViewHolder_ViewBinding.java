/*
 * Connects a message row's view holder to its layout. The constructor looks up five views by id in
 * the row and stores each on the holder, cast to its field type, and unbind clears them again. A
 * missing id or a wrong view type makes the lookup throw while the row is created.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  public MessageListAdapter$ViewHolder_ViewBinding( MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", LinearLayout.class);
    // The holder field image is read from the view with id img.
    target.image = Utils.findRequiredViewAsType(source, R.id.img, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.flItem = null;
    target.image = null;
  }
}

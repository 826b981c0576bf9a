/*
 * Binds the FaPiaoListAdapter row holder to its eight views: time, status, tax number, company
 * name, amount, the description label and text, and the row container. The constructor looks up
 * each field from the row. unbind sets each one back to null and works once per binding.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class FaPiaoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaPiaoListAdapter.ViewHolder target;

  public FaPiaoListAdapter$ViewHolder_ViewBinding(FaPiaoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvDname = Utils.findRequiredViewAsType(source, R.id.tv_dname, "field 'tvDname'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvDescs = Utils.findRequiredViewAsType(source, R.id.tv_descs, "field 'tvDescs'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaPiaoListAdapter.ViewHolder target = this.target;
    // Throws when called again, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
    target.tvOrder = null;
    target.tvDname = null;
    target.tvMoney = null;
    target.tvMiaoshu = null;
    target.tvDescs = null;
    target.flItem = null;
  }
}

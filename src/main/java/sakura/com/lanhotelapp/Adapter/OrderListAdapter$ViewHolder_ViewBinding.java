/*
 * Binds the views of one order-list row to the fields of OrderListAdapter.ViewHolder, and later
 * releases them. The constructor looks up each view by id in the inflated row and casts it to the
 * field's type. unbind nulls the same fields and can run only once.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

/**
 * Holds the ViewHolder it filled until unbind runs; a null target means the bindings were already
 * released.
 */
public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type. The layout must therefore contain all eleven ids with these types.
    target.tvOrderOid = Utils.findRequiredViewAsType(source, R.id.tv_order_oid, "field 'tvOrderOid'", TextView.class);
    target.tvStu = Utils.findRequiredViewAsType(source, R.id.tv_stu, "field 'tvStu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFangxing = Utils.findRequiredViewAsType(source, R.id.tv_fangxing, "field 'tvFangxing'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.btnPayOrder = Utils.findRequiredViewAsType(source, R.id.btn_pay_order, "field 'btnPayOrder'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOrderDetail = Utils.findRequiredViewAsType(source, R.id.btn_order_detail, "field 'btnOrderDetail'", Button.class);
    target.btnPJ = Utils.findRequiredViewAsType(source, R.id.btn_PJ, "field 'btnPJ'", Button.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so any later unbind call throws at the check above.
    this.target = null;

    target.tvOrderOid = null;
    target.tvStu = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvFangxing = null;
    target.tvOrderTime = null;
    target.btnPayOrder = null;
    target.btnCancel = null;
    target.btnOrderDetail = null;
    target.btnPJ = null;
    target.flItem = null;
  }
}

/*
 * Connects an EvaluationAdapter.ViewHolder to the six views of an evaluation row. The constructor
 * finds each view by id in source and assigns it to the matching holder field, and unbind clears
 * the same fields so the holder no longer references the views. Lookup throws if a view is absent
 * or has another type, and the quoted field name goes into that error message.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sakura.com.lanhotelapp.R;

public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationAdapter.ViewHolder target;

  public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sdvPingjia = Utils.findRequiredViewAsType(source, R.id.sdv_pingjia, "field 'sdvPingjia'", SimpleDraweeView.class);
    target.tvPingjiaName = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_name, "field 'tvPingjiaName'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.tvPingjiaTime = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_time, "field 'tvPingjiaTime'", TextView.class);
    target.tvPingjiaContent = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_content, "field 'tvPingjiaContent'", TextView.class);
    target.llHasPingjia = Utils.findRequiredViewAsType(source, R.id.ll_has_pingjia, "field 'llHasPingjia'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationAdapter.ViewHolder target = this.target;
    // Target is set to null right after this check, so a second unbind call fails here and does
    // not clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPingjia = null;
    target.tvPingjiaName = null;
    target.llStar = null;
    target.tvPingjiaTime = null;
    target.tvPingjiaContent = null;
    target.llHasPingjia = null;
  }
}

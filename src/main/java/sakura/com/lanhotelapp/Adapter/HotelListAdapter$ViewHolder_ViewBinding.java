/*
 * Wires a hotel list row's view holder to its layout views. The constructor, reached when the
 * holder calls ButterKnife.bind, looks up each id in the row's root view, casts it to the field's
 * type and stores it on the holder. unbind later nulls the same fields. Every field named here
 * must exist on the holder and every id in the row layout, or binding fails as soon as the row is
 * created.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sakura.com.lanhotelapp.R;

public class HotelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelListAdapter.ViewHolder target;

  public HotelListAdapter$ViewHolder_ViewBinding( HotelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the row or the view has
    // another type, so a layout change that drops or retypes a view fails here rather than later
    // with a null.
    target.SimpleDraweeViewH = Utils.findRequiredViewAsType(source, R.id.SimpleDraweeView_h, "field 'SimpleDraweeViewH'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotelListAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SimpleDraweeViewH = null;
    target.tvTitle = null;
    target.llStart = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.llBg = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
  }
}

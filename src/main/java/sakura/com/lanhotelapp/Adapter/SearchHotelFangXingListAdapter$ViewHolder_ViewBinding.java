/*
 * Binds the views of one hotel search result row to SearchHotelFangXingListAdapter.ViewHolder, and
 * releases them again. The constructor resolves each field by id and type from the inflated row.
 * unbind nulls the same fields and is allowed only once.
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

public class SearchHotelFangXingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are released.
   */
  private SearchHotelFangXingListAdapter.ViewHolder target;

  public SearchHotelFangXingListAdapter$ViewHolder_ViewBinding(
      SearchHotelFangXingListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row must hold a SimpleDraweeView at SimpleDraweeView_h plus the ten other ids with these
    // types, or the lookup throws an exception naming the field.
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
    SearchHotelFangXingListAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views, including the star images
    // img1 to img5 that the adapter restyles on each bind.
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

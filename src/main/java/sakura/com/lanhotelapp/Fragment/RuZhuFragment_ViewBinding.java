/*
 * Assigns RuZhuFragment's view fields from a source view and clears them again. The constructor
 * looks up each id, checks its type and stores it on the fragment, and unbind sets the same fields
 * to null. The fragment obtains this object through ButterKnife.bind and keeps it as its Unbinder.
 * unbind may run once; a second call throws.
 */
package sakura.com.lanhotelapp.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sakura.com.lanhotelapp.R;

public class RuZhuFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are assigned; set to null by unbind, which marks the binding as cleared.
   */
  private RuZhuFragment target;

  public RuZhuFragment_ViewBinding(RuZhuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Looked up without a cast because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.SimpleDraweeViewTop = Utils.findRequiredViewAsType(source, R.id.SimpleDraweeView_top, "field 'SimpleDraweeViewTop'", SimpleDraweeView.class);
    target.tvHotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.btnKaimenPwd = Utils.findRequiredViewAsType(source, R.id.btn_kaimen_pwd, "field 'btnKaimenPwd'", Button.class);
    target.btnShenfenzheng = Utils.findRequiredViewAsType(source, R.id.btn_shenfenzheng, "field 'btnShenfenzheng'", Button.class);
    target.llYq = Utils.findRequiredViewAsType(source, R.id.ll_yq, "field 'llYq'", LinearLayout.class);
    target.llXf = Utils.findRequiredViewAsType(source, R.id.ll_xf, "field 'llXf'", LinearLayout.class);
    target.llTf = Utils.findRequiredViewAsType(source, R.id.ll_tf, "field 'llTf'", LinearLayout.class);
    target.llDs = Utils.findRequiredViewAsType(source, R.id.ll_ds, "field 'llDs'", LinearLayout.class);
    target.btnQiehuanRoom = Utils.findRequiredViewAsType(source, R.id.btn_qiehuan_room, "field 'btnQiehuanRoom'", Button.class);
    target.btnYuding = Utils.findRequiredViewAsType(source, R.id.btn_yuding, "field 'btnYuding'", Button.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.svFj = Utils.findRequiredViewAsType(source, R.id.sv_fj, "field 'svFj'", ScrollView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvKsts = Utils.findRequiredViewAsType(source, R.id.tv_ksts, "field 'tvKsts'", TextView.class);
  }

  @Override
  public void unbind() {
    RuZhuFragment target = this.target;
    // Guards against a second unbind, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard also holds if a later step throws.
    this.target = null;

    // Nulling every field stops the fragment from holding views of a destroyed hierarchy; the list
    // mirrors the assignments in the constructor.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.view = null;
    target.SimpleDraweeViewTop = null;
    target.tvHotel = null;
    target.tvRoom = null;
    target.tvTime = null;
    target.tvDetail = null;
    target.btnKaimenPwd = null;
    target.btnShenfenzheng = null;
    target.llYq = null;
    target.llXf = null;
    target.llTf = null;
    target.llDs = null;
    target.btnQiehuanRoom = null;
    target.btnYuding = null;
    target.llEmpty = null;
    target.svFj = null;
    target.tvClear = null;
    target.tvKsts = null;
  }
}

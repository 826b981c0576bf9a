/*
 * Binds each of ActivityFaPiao's view fields to the view with the matching id under a root view,
 * checking the view's type. unbind nulls every field and releases the activity. Each instance can
 * be unbound once.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class ActivityFaPiao_ViewBinding implements Unbinder {
  private ActivityFaPiao target;

  public ActivityFaPiao_ViewBinding(ActivityFaPiao target) {
    // Searches from the window's decor view, so this must run after the activity's layout is set;
    // otherwise the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFaPiao_ViewBinding(ActivityFaPiao target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", TextView.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", TextView.class);
    target.etDName = Utils.findRequiredViewAsType(source, R.id.et_d_name, "field 'etDName'", EditText.class);
    target.etSuihao = Utils.findRequiredViewAsType(source, R.id.et_suihao, "field 'etSuihao'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddressContent = Utils.findRequiredViewAsType(source, R.id.et_addressContent, "field 'etAddressContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvFajl = Utils.findRequiredViewAsType(source, R.id.tv_fajl, "field 'tvFajl'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityFaPiao target = this.target;
    // Clearing target before the fields are nulled makes any repeat call fail here rather than run
    // against a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the two lists must be changed
    // together.
    target.rlBack = null;
    target.etOrder = null;
    target.etType = null;
    target.etDName = null;
    target.etSuihao = null;
    target.etTel = null;
    target.etName = null;
    target.etAddressContent = null;
    target.btnSubmit = null;
    target.tvFajl = null;
    target.tvMoney = null;
  }
}

/*
 * Binds 13 views of ForgetActivity's layout, four of them EditText inputs, into the activity's
 * fields, then clears them on unbind. The constructor looks each id up under a root view and
 * assigns it directly. unbind reverses every assignment and may run only once.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sakura.com.lanhotelapp.R;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    /**
     * Uses the window decor view as the root, so setContentView must already have run, or the
     * first lookup throws.
     */
    public ForgetActivity_ViewBinding(ForgetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the listed order. The first absent or wrongly typed view throws and leaves
     * the earlier fields assigned on target.
     */
    public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", FrameLayout.class);
        // The id here is R.id.tv_Title with a capital T, a separate resource from tv_title. The
        // layout must declare this exact spelling.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.imgLock2 = Utils.findRequiredViewAsType(source, R.id.img_lock2, "field 'imgLock2'", ImageView.class);
        target.etPasswordagain = Utils.findRequiredViewAsType(source, R.id.et_passwordagain, "field 'etPasswordagain'", EditText.class);
        target.btnForGet = Utils.findRequiredViewAsType(source, R.id.btn_ForGet, "field 'btnForGet'", Button.class);
        target.etPhonecode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhonecode'", EditText.class);
        // Bound as TextView, so any TextView subclass, Button included, satisfies the lookup.
        target.btnGetSMScode = Utils.findRequiredViewAsType(source, R.id.btn_getSMScode, "field 'btnGetSMScode'", TextView.class);
    }

    /**
     * Nulls the member target first, so a repeat call throws IllegalStateException. Afterwards all
     * 13 fields read as null.
     */
    @Override
    public void unbind() {
        ForgetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.view = null;
        target.imgUser = null;
        target.etAccount = null;
        target.imgLock = null;
        target.etPassword = null;
        target.imgLock2 = null;
        target.etPasswordagain = null;
        target.btnForGet = null;
        target.etPhonecode = null;
        target.btnGetSMScode = null;
    }
}

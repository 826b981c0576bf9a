/*
 * Shows the stored nickname and avatar and sends an edited nickname to user/edit through the
 * inherited submit helper. When onSubmitted is called, the new nickname is also written to the
 * local "username" preference, so screens that read it see the change.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.SpUtil;

/**
 * 个人资料：头像与昵称，可修改昵称
 */
public class MyMessageActivity extends BaseActivity implements View.OnClickListener {
    private EditText etNickname;

    @Override
    protected int setthislayout() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initview() {
        setTitleBar("个人资料");
        etNickname = findViewById(R.id.et_nickname);
        // Prefilled from the "username" preference, empty when none is stored.
        etNickname.setText((String) SpUtil.get(context, "username", ""));
        // The avatar path stored under "img" is appended to a fixed host, and the image is drawn
        // cropped to a circle.
        Glide.with(context)
                .load("http://www.backend.example/" + SpUtil.get(context, "img", ""))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) findViewById(R.id.img_head));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (!filled(etNickname)) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>(2);
                params.put("ni_name", etNickname.getText().toString().trim());
                submit("user/edit", params);
                break;
        }
    }

    @Override
    protected void onSubmitted() {
        // Read from the field again and trimmed the same way as in the request, so the stored name
        // matches what was sent; it is saved before the base behaviour runs.
        SpUtil.putAndApply(context, "username", etNickname.getText().toString().trim());
        super.onSubmitted();
    }
}

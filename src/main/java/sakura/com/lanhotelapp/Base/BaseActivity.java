package sakura.com.lanhotelapp.Base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * 页面基类：设置布局、绑定控件，再依次调用 initview、initListener、initData
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(setthislayout());
        ButterKnife.bind(this);
        initview();
        initListener();
        initData();
    }

    protected abstract int setthislayout();

    protected abstract void initview();

    protected abstract void initListener();

    protected abstract void initData();
}

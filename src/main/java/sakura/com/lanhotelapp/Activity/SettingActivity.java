/*
 * Logs the user out: the one click handler blanks the stored user values, shows a toast, and
 * restarts the main screen in a fresh task.
 */
package sakura.com.lanhotelapp.Activity;

import android.content.Intent;
import android.view.View;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.MainActivity;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;

/**
 * 设置：退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setthislayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initview() {
        setTitleBar("设置");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout:
                // 清除保存的用户：uid 以及我的页面保存的资料
                for (String key : new String[]{"uid", "username", "img", "yue", "kftel"}) {
                    SpUtil.putAndApply(context, key, "");
                }
                EasyToast.showShort(context, "已退出登录");
                // 重新打开首页并清空任务栈，各页面以未登录状态重新加载
                startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }
}

package sakura.com.lanhotelapp.Base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.Map;

import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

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

    /**
     * 以当前用户提交表单：提示服务器的结果，成功时调用 onSubmitted
     */
    protected void submit(String path, Map<String, String> params) {
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + path, path, params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e(getClass().getSimpleName(), result);
                try {
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    EasyToast.showShort(context, codeBean.getMsg());
                    if (1 == codeBean.getStatus()) {
                        onSubmitted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * 提交成功后关闭本页
     */
    protected void onSubmitted() {
        finish();
    }
}

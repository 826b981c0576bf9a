/*
 * Base for the app's pages. onCreate sets the layout, binds ButterKnife fields and then calls the
 * three init hooks in that fixed order, so subclasses can use bound views in initview and attach
 * listeners before data loads. It also supplies shared helpers for the title bar, required-field
 * checks, paged lists and form submission. submit posts a map carrying the stored uid, toasts the
 * server's message and calls onSubmitted on status 1, which closes the page unless overridden.
 */
package sakura.com.lanhotelapp.Base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.Map;

import me.fangx.haorefresh.LoadMoreListener;

import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.View.ProgressView;
import sakura.com.lanhotelapp.View.SakuraLinearLayoutManager;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 页面基类：设置布局、绑定控件，再依次调用 initview、initListener、initData
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set to this activity at the start of onCreate, so it is still null in any code that runs
     * before that.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(setthislayout());
        // Binding has to follow setContentView, because the lookups search the inflated layout.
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
     * 标题栏：显示标题，返回键关闭本页
     */
    protected void setTitleBar(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 各输入框都已填写；空着的第一个以它的提示语提醒
     */
    protected boolean filled(EditText... fields) {
        for (EditText field : fields) {
            // Trimming makes whitespace-only input count as empty.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                // Every field passed in needs a hint; a field without one would throw here.
                EasyToast.showShort(context, field.getHint().toString());
                return false;
            }
        }
        return true;
    }

    /**
     * 分页列表：底部显示加载中与“暂无更多”，滑到底时加载下一页
     */
    protected void setUpPaging(WenguoyiRecycleView list, LoadMoreListener listener) {
        list.setLayoutManager(new SakuraLinearLayoutManager(context));
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        list.setFootLoadingView(progressView);
        list.setLoadMoreListener(listener);
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        list.setFootEndView(textView);
    }

    /**
     * 一页（每页十条）已显示：不满十条时不再加载更多
     */
    protected void pageShown(WenguoyiRecycleView list, int size) {
        list.loadMoreComplete();
        // With size 10 more pages may load; with size 7 loading stops and the end footer is shown.
        list.setCanloadMore(size >= 10);
        if (size < 10) {
            list.loadMoreEnd();
        }
    }

    /**
     * 没有第 p 页：第一页时显示空页面，之后的页提示没有更多并退回页码；返回留下的页码
     */
    protected int pageMissing(WenguoyiRecycleView list, int p) {
        if (p != 1) {
            // Gives back the last page that had data, e.g. p 3 returns 2; on page 1 the number
            // stays 1.
            p--;
            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
        } else {
            findViewById(R.id.LL_empty).setVisibility(View.VISIBLE);
        }
        list.setCanloadMore(false);
        list.loadMoreEnd();
        return p;
    }

    /**
     * 以当前用户提交表单：提示服务器的结果，成功时调用 onSubmitted
     */
    protected void submit(String path, Map<String, String> params) {
        // Writes into the caller's map and replaces any uid already in it. After logout, the blank
        // stored value is what gets sent.
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + path, path, params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e(getClass().getSimpleName(), result);
                try {
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    // The message is shown for every reply that parses, whether it succeeded or
                    // not.
                    EasyToast.showShort(context, codeBean.getMsg());
                    // Status is compared as an int here, while the list pages compare their status
                    // with the string "1".
                    if (1 == codeBean.getStatus()) {
                        onSubmitted();
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is only logged: no toast appears and onSubmitted
                    // is not called.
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

/*
 * Loads the first page of common questions from News/index and lists them. Tapping a question
 * opens DanYeDetailsActivity with that question's detail path and title. Only page 1 is ever
 * requested. A status other than "1" reveals the empty view instead of the list.
 */
package sakura.com.lanhotelapp.Activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Adapter.ChangJianMsgListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.NewsIndexBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 常见问题：点选后打开问题的内容
 */
public class ChangJianMessageActivity extends BaseActivity {
    /**
     * List view from the shared activity_list layout; besides the adapter, it takes the
     * AdapterView-style item listener that is set after loading.
     */
    private WenguoyiRecycleView rvList;

    @Override
    protected int setthislayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initview() {
        setTitleBar("常见问题");
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("page", "1");
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "News/index", "News/index", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("ChangJianMessageActivity", result);
                try {
                    final NewsIndexBean bean = new Gson().fromJson(result, NewsIndexBean.class);
                    // Any status but "1" counts as no questions: the empty view is shown and no
                    // adapter or item listener is set.
                    if (!"1".equals(bean.getStatus())) {
                        findViewById(R.id.LL_empty).setVisibility(View.VISIBLE);
                        return;
                    }
                    rvList.setAdapter(new ChangJianMsgListAdapter(bean.getList(), context));
                    // The listener is set only after a successful parse and reads the same final
                    // bean whose list fed the adapter, so position indexes that list.
                    rvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            NewsIndexBean.ListBean question = bean.getList().get(position);
                            // The detail path is relative and carries its own query, for example
                            // News/detail?id= plus the question id. DanYeDetailsActivity appends
                            // it to BASE_URL.
                            startActivity(new Intent(context, DanYeDetailsActivity.class)
                                    .putExtra("url", "News/detail?id=" + question.getId())
                                    .putExtra("title", question.getTitle()));
                        }
                    });
                } catch (Exception e) {
                    // A malformed response is only logged; the screen then stays blank and the
                    // empty view stays hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }
}

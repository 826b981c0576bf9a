package sakura.com.lanhotelapp.Activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import me.fangx.haorefresh.LoadMoreListener;

import sakura.com.lanhotelapp.Adapter.MessageListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.MessageFenBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.View.ProgressView;
import sakura.com.lanhotelapp.View.SakuraLinearLayoutManager;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 消息列表：未读的显示红点，列出后即为已读
 */
public class MessageListActivity extends BaseActivity {
    private WenguoyiRecycleView rvList;
    private MessageListAdapter adapter;
    private int p = 1;

    @Override
    protected int setthislayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initview() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new SakuraLinearLayoutManager(context));
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        rvList.setFootLoadingView(progressView);
        rvList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                p++;
                getMessages();
            }
        });
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        rvList.setFootEndView(textView);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        getMessages();
    }

    private void getMessages() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("page", String.valueOf(p));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "Message/index", "Message/index", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("MessageListActivity", result);
                try {
                    MessageFenBean bean = new Gson().fromJson(result, MessageFenBean.class);
                    if ("1".equals(bean.getStatus())) {
                        rvList.loadMoreComplete();
                        if (p == 1) {
                            adapter = new MessageListAdapter(bean.getMes(), context);
                            rvList.setAdapter(adapter);
                        } else {
                            adapter.setDatas((ArrayList<MessageFenBean.MesBean>) bean.getMes());
                            adapter.notifyDataSetChanged();
                        }
                        rvList.setCanloadMore(bean.getMes().size() >= 10);
                        if (bean.getMes().size() < 10) {
                            rvList.loadMoreEnd();
                        }
                    } else {
                        if (p != 1) {
                            p--;
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            findViewById(R.id.LL_empty).setVisibility(View.VISIBLE);
                        }
                        rvList.setCanloadMore(false);
                        rvList.loadMoreEnd();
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
}

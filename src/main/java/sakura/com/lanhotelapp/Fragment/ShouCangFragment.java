/*
 * Shows the user's collection list, fetched page by page from the "Collection/index" endpoint and
 * rendered in a load-more RecyclerView. initView inflates the layout, onCreateView binds the views
 * to the fields, and initData sets up the list, its loading footer and the load-more callback.
 * Every onResume restarts at page 1. A response with status "1" either installs a new adapter
 * (page 1) or passes the page to the existing adapter; any other status rolls the page counter
 * back or shows the empty view. Tapping an item opens JiuDianDetailActivity with that item's hid
 * as the "id" extra.
 */
package sakura.com.lanhotelapp.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import me.fangx.haorefresh.LoadMoreListener;

import sakura.com.lanhotelapp.Activity.JiuDianDetailActivity;
import sakura.com.lanhotelapp.Adapter.ShouCangListAdapter;
import sakura.com.lanhotelapp.App;
import sakura.com.lanhotelapp.Base.BaseLazyFragment;
import sakura.com.lanhotelapp.Bean.CollectionBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.ProgressView;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class ShouCangFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.RV_SC_Room)
    WenguoyiRecycleView RVSCRoom;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    Unbinder unbinder;

    private Context context;
    ShouCangListAdapter adapter;
    private LinearLayoutManager line;
    /**
     * One-based page index sent as "page". onLoadMore raises it before the request, and a non-"1"
     * reply on a later page lowers it again.
     */
    private int pageNumber = 1;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the request, the toasts and the adapter all need a Context
        // later.
        context = getActivity();
        return inflater.inflate(R.layout.shoucang_fragment_layout, container, false);
    }

    @Override
    protected void initData() {
        line =new LinearLayoutManager(context);
        line.setOrientation(RecyclerView.VERTICAL);
        RVSCRoom.setLayoutManager(line);
        RVSCRoom.setItemAnimator(new DefaultItemAnimator());
        ProgressView mProgressView=new ProgressView(context);
        mProgressView.setIndicatorId(7);
        mProgressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        RVSCRoom.setFootLoadingView(mProgressView);
        // Load-more stays off until a first successful response turns it on, so scrolling cannot
        // ask for page 2 before page 1 has arrived.
        RVSCRoom.setCanloadMore(false);
        RVSCRoom.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNumber++;
                getCollectionList();
            }
        });
        TextView textView=new TextView(context);
        // Footer shown once loadMoreEnd is called, that is, when no further pages are expected.
        textView.setText("-暂无更多-");
        RVSCRoom.setFootEndView(textView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels queued requests tagged "Collection/index", the tag getCollectionList passes, so
        // their callbacks do not run after the fragment is destroyed.
        App.getQueues().cancelAll("Collection/index");
        App.getQueues().cancelAll("Message/message_count");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to whatever view the base class returns; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 on each resume reloads the whole list whenever the fragment comes
        // back to the foreground.
        if (Utils.isConnected(context)) {
            pageNumber = 1;
            getCollectionList();
        } else {
            EasyToast.showShort(context, getResources().getString(R.string.Networkexception));
        }
    }
    private void getCollectionList() {
        final HashMap<String, String> params = new HashMap<>(1);
        params.put("page",String.valueOf(pageNumber));
        // Uses the stored "uid", or an empty string when none is saved.
        params.put("uid",String.valueOf(SpUtil.get(context,"uid","")));
        Log.e("Collection", "params:" + params);
        // The tag argument is the same string onDestroy cancels by.
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "Collection/index", "Collection/index", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                try {
                    Log.e("Collection", result);
                    CollectionBean bean = new Gson().fromJson(result, CollectionBean.class);
                    // Comparing with "1".equals(...) gives false, not an exception, when the
                    // status is null.
                    if ("1".equals(bean.getStatus())) {
                        LLEmpty.setVisibility(View.GONE);
                        if (RVSCRoom != null) {
                            RVSCRoom.setEnabled(true);
                            RVSCRoom.loadMoreComplete();
                            RVSCRoom.setCanloadMore(true);
                        }
                        // Page 1 always gets a new adapter, replacing the old list. Fewer than 10
                        // items counts as the last page: with 7 items load-more is switched off
                        // and the end footer shows, while with 10 it stays on.
                        if (pageNumber == 1) {
                            adapter = new ShouCangListAdapter(bean.getList(), context);
                            RVSCRoom.setAdapter(adapter);
                            if (bean.getList().size()<10){
                                RVSCRoom.setCanloadMore(false);
                                RVSCRoom.loadMoreEnd();
                            }else {
                                RVSCRoom.setCanloadMore(true);
                            }
                        } else {
                            // The cast relies on Gson building a List field as an ArrayList.
                            adapter.setDatas((ArrayList<CollectionBean.ListBean>)bean.getList());
                        }
                        // Set again on every success. The click reads the adapter field when it
                        // fires, so it always uses the current adapter's data.
                        RVSCRoom.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivity(new Intent(mContext, JiuDianDetailActivity.class).putExtra("id",adapter.getDatas().get(position).getHid()));
                            }
                        });
                    } else {
                        // On a later page the counter steps back, so after a failed page 3 it is 2
                        // again and the next load-more asks for page 3 again. On page 1 the empty
                        // view is shown instead. Both cases stop load-more.
                        if (pageNumber!=1){
                            pageNumber-=1;
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                        }else {
                            LLEmpty.setVisibility(View.VISIBLE);
                        }
                        RVSCRoom.setCanloadMore(false);
                        RVSCRoom.loadMoreEnd();
                    }
                } catch (Exception e) {
                    // Parse and view errors are only printed, and the list keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // Network failures are only logged and change no view state.
                error.printStackTrace();
            }
        });
    }
}

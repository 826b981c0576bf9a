/*
 * Lists the rooms returned by user/room for the saved uid, with the room whose id came in the
 * intent marked as the current one. initview copies that id into the static RuZhuFragment.id
 * before initData sends the request, so the id is already set when ChangeRoomListAdapter is built
 * from the reply.
 */
package sakura.com.lanhotelapp.Activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import sakura.com.lanhotelapp.Adapter.ChangeRoomListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.UserRoomBean;
import sakura.com.lanhotelapp.Fragment.RuZhuFragment;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * 切换房间：列出正在入住的房间，勾选的是入住页当前显示的那间
 */
public class ChangeRoomActivity extends BaseActivity {
    private WenguoyiRecycleView rvList;

    @Override
    protected int setthislayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initview() {
        setTitleBar("切换房间");
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // This is a static field, so the value outlives this screen and is overwritten on each
        // launch. It becomes null when the extra is missing.
        RuZhuFragment.id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>(1);
        // uid falls back to an empty string when none is saved, and the request is still sent with
        // it.
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + "user/room", "user/room", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("ChangeRoomActivity", result);
                try {
                    UserRoomBean bean = new Gson().fromJson(result, UserRoomBean.class);
                    // Only status "1" fills the list; any other status shows the empty view.
                    if ("1".equals(bean.getStatus())) {
                        rvList.setAdapter(new ChangeRoomListAdapter(bean.getList(), context));
                    } else {
                        findViewById(R.id.LL_empty).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A malformed reply is only logged, leaving neither the list nor the empty
                    // view shown.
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

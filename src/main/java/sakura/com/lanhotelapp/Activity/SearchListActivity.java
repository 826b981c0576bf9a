/*
 * Search results screen that loads hotels from one paged server endpoint and shows them in one of
 * two modes: room types (type "1") or hotels (type "2"). initview sets up the two recycler views
 * with their footers and load-more hooks, initData seeds the city, keyword and date range from the
 * launching intent, and initListener wires broadcast receivers, tabs and pickers that change
 * filter state and then call getRoomList again. Shared state is the page counter p, type, the
 * price bounds, the date strings and the two backing lists, datas and fxBeanList. The loading
 * dialog is created in onResume, and every path that calls dialog.show() depends on that having
 * happened first. Room-type responses are flattened into one entry per room type, while hotel
 * responses are appended, given a distance and sorted.
 */
package sakura.com.lanhotelapp.Activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import me.fangx.haorefresh.LoadMoreListener;

import sakura.com.lanhotelapp.Adapter.SearchHotelFangXingListAdapter;
import sakura.com.lanhotelapp.Adapter.SearchHotelListAdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Bean.FxBeanList;
import sakura.com.lanhotelapp.Bean.IndexRoomListBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.AddressPickTask;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.ProgressView;
import sakura.com.lanhotelapp.View.SakuraLinearLayoutManager;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/**
 * Search results screen with two lists: a room-type list (type "1") and a hotel list (type "2").
 * Filters for city, dates, room type, price and keyword are all read from the widgets or fields
 * when the request is built, so any change only needs a fresh getRoomList() call.
 */
public class SearchListActivity extends BaseActivity {

    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fangxing)
    TextView tvFangxing;
    @BindView(R.id.ll_fangxing)
    LinearLayout llFangxing;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R.id.rv_msg_list_list)
    WenguoyiRecycleView rvMsgListList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Page number sent to the server. Load-more increments it before the request, every fresh
     * search resets it to 1, and a non-"1" status on a later page steps it back by one.
     */
    private int p = 1;
    private String fangxing = "";
    /**
     * Selects both the request's type parameter and which list a response fills and shows. Only
     * the two tab handlers change it.
     */
    String type = "1";
    private Dialog dialog;
    @BindView(R.id.tv_check_jiudian)
    TextView tvCheckJiudian;
    @BindView(R.id.tv_check_fangxing)
    TextView tvCheckFangxing;
    /**
     * Kept as "yyyy年MM月dd日" strings. They are set by initData or the calendar receiver, and
     * getRoomList parses them into epoch seconds.
     */
    private String starttime;
    private String endtime;
    private BroadcastReceiver broadcastReceiver;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    /**
     * Hotel list adapter over datas, attached to rvMsgListList2 in setadapter.
     */
    private SearchHotelListAdapter adapter;
    @BindView(R.id.rv_msg_list_list2)
    WenguoyiRecycleView rvMsgListList2;
    /**
     * Room-type adapter over fxBeanList, attached to rvMsgListList in setadapter2.
     */
    private SearchHotelFangXingListAdapter adapter2;
    private ArrayList<IndexRoomListBean.ListBean> datas = new ArrayList<>();
    List<FxBeanList.FxBean> fxBeanList = new ArrayList<>();
    /**
     * Empty until PriceCheckActivity returns bounds. They are sent exactly as held, so an empty
     * string means no bound is sent.
     */
    String min_price = "";
    String max_price = "";
    private BroadcastReceiver FangxingbroadcastReceiver;

    @Override
    protected int setthislayout() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initview() {
        // type starts as "1", so the room-type list, rvMsgListList, is the visible one at first.
        rvMsgListList.setVisibility(View.VISIBLE);
        rvMsgListList2.setVisibility(View.GONE);
        setadapter();
        setadapter2();
        rvMsgListList.setItemAnimator(new DefaultItemAnimator());
        rvMsgListList2.setItemAnimator(new DefaultItemAnimator());

        // Each list gets its own footer view, because a single Android view can only have one
        // parent.
        ProgressView progressView1 = new ProgressView(context);
        progressView1.setIndicatorId(7);
        progressView1.setIndicatorColor(getResources().getColor(R.color.colorAccent));

        ProgressView progressView2 = new ProgressView(context);
        progressView2.setIndicatorId(7);
        progressView2.setIndicatorColor(getResources().getColor(R.color.colorAccent));


        rvMsgListList.setFootLoadingView(progressView1);
        rvMsgListList2.setFootLoadingView(progressView2);
        rvMsgListList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. getRoomList's failure branch
                // undoes this when the server has nothing more for that page.
                p++;

                dialog.show();
                getRoomList();
            }
        });

        rvMsgListList2.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                p++;

                dialog.show();
                getRoomList();
            }
        });
        // Only rvMsgListList receives an end-of-list footer view.
        TextView text = new TextView(context);
        text.setText("-暂无更多-");
        rvMsgListList.setFootEndView(text);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the unspecified and search IME actions start a search: a key event, or the
                // keyboard's search action, which carries none.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        p = 1;

                        dialog.show();
                        getRoomList();
                    }
                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs after the search starts.
                return false;
            }
        });


    }

    /**
     * Pairs the room-type adapter with rvMsgListList, the list shown for type "1". Each list gets
     * its own layout manager instance.
     */
    private void setadapter2() {
        adapter2 = new SearchHotelFangXingListAdapter(context, fxBeanList);
        rvMsgListList.setAdapter(adapter2);
        SakuraLinearLayoutManager manager = new SakuraLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsgListList.setLayoutManager(manager);
    }


    /**
     * Pairs the hotel adapter over datas with rvMsgListList2, the list shown for type "2".
     */
    private void setadapter() {
        adapter = new SearchHotelListAdapter(datas, context);
        rvMsgListList2.setAdapter(adapter);
        SakuraLinearLayoutManager manager = new SakuraLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsgListList2.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        // Receives the date range picked in CheckCalenderActiivity. The strings must match the
        // "yyyy年MM月dd日" pattern that getRoomList parses. The display is updated here, but no
        // reload happens until the next request, for example in onResume.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                starttime = intent.getStringExtra("startDate");
                endtime = intent.getStringExtra("endDate");
                tvTime.setText(DateUtils.date2Str(DateUtils.str2Date(starttime, "yyyy年MM月dd日"), "MM-dd") + "-" +
                        DateUtils.date2Str(DateUtils.str2Date(endtime, "yyyy年MM月dd日"), "MM-dd"));

            }
        };
        // The chosen room-type name becomes tvFangxing's text, and getRoomList later sends that
        // text as mid.
        FangxingbroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String name = intent.getStringExtra("type");
                tvFangxing.setText(name);
            }
        };
        // Both receivers are registered as not exported, so broadcasts sent by other apps on these
        // actions are not delivered. onDestroy unregisters them.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("CheckCalener"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, FangxingbroadcastReceiver, new IntentFilter("CheckFangXing"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked range comes back through the "CheckCalener" broadcast, not through an
                // activity result.
                startActivity(new Intent(context, CheckCalenderActiivity.class));
            }
        });
        llFangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen room type arrives through the "CheckFangXing" broadcast, which only
                // updates tvFangxing's text.
                startActivity(new Intent(context, FangXingActivity.class));
            }
        });
        tvCheckFangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs restarts at page 1 and clears both backing lists. This keeps rows
                // from the other mode from showing while the new request is in flight.
                type = "1";
                p = 1;
                datas.clear();
                fxBeanList.clear();
                rvMsgListList.setVisibility(View.VISIBLE);
                rvMsgListList2.setVisibility(View.GONE);
                adapter2.notifyDataSetChanged();
                tvCheckFangxing.setTextColor(getResources().getColor(R.color.bgtitle));
                tvCheckJiudian.setTextColor(getResources().getColor(R.color.text333));
                dialog.show();
                getRoomList();
            }
        });
        tvCheckJiudian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the room-type tab: it swaps visibility to the hotel list and refreshes
                // its adapter over the now empty datas.
                type = "2";
                p = 1;
                fxBeanList.clear();
                datas.clear();
                rvMsgListList.setVisibility(View.GONE);
                rvMsgListList2.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                tvCheckJiudian.setTextColor(getResources().getColor(R.color.bgtitle));
                tvCheckFangxing.setTextColor(getResources().getColor(R.color.text333));
                dialog.show();
                getRoomList();
            }
        });
        llJiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 is matched in onActivityResult, together with result code 255.
                startActivityForResult(new Intent(context, PriceCheckActivity.class), 200);
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The county level is hidden, so the callback's city name alone is used for the
                // filter.
                AddressPickTask task = new AddressPickTask(SearchListActivity.this);
                task.setHideCounty(true);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        EasyToast.showShort(context, "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {

                        EasyToast.showShort(context, province.getAreaName() + " " + city.getAreaName());

                        // getRoomList reads the city from tvCity's text, so the text must be set
                        // before the reload below.
                        tvCity.setText(city.getAreaName());

                        p = 1;
                        dialog.show();
                        getRoomList();

                    }
                });
                task.execute("河南", "郑州");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 255 on request 200 replaces the bounds. Otherwise the earlier values stay.
        if (requestCode == 200 && resultCode == 255) {
            min_price = data.getStringExtra("minprice");
            max_price = data.getStringExtra("maxprice");
        }
        // Example: min "100" and max "300" display as "￥100-300". If either bound is empty,
        // tvJiage keeps its previous text.
        if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(max_price)) {

            tvJiage.setText("￥" + min_price + "-" + max_price);
        }
        // The reload runs for every activity result, including a cancelled price pick, and always
        // from page 1.
        dialog.show();
        p = 1;
        getRoomList();
    }

    @Override
    protected void initData() {
        // The keyword comes from the "fangxing" extra. Both values only seed the widgets, because
        // requests read tvCity and etSearch directly.
        city = getIntent().getStringExtra("city");
        keyword = getIntent().getStringExtra("fangxing");
        // getStringExtra("starttime") is assumed to be non-null here. Values without "年" get their
        // year prefixed (next year's for a date before today) so they fit the "yyyy年MM月dd日"
        // pattern used by every parse in this class.
        if (getIntent().getStringExtra("starttime").contains("年")) {
            starttime = getIntent().getStringExtra("starttime");
            endtime = getIntent().getStringExtra("endtime");
        } else {
            starttime = DateUtils.withYear(getIntent().getStringExtra("starttime"));
            endtime = DateUtils.withYear(getIntent().getStringExtra("endtime"));

        }
        // With no city extra, tvCity keeps its layout text, and getRoomList sends that text as the
        // city.
        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        }

        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);

        }


        // The range is shown as two month-day parts joined by a hyphen, each re-parsed from the
        // stored strings.
        if (!TextUtils.isEmpty(starttime)) {
            tvTime.setText(DateUtils.date2Str(DateUtils.str2Date(starttime, "yyyy年MM月dd日"), "MM-dd") + "-" +
                    DateUtils.date2Str(DateUtils.str2Date(endtime, "yyyy年MM月dd日"), "MM-dd"));

        }
    }

    private String city;
    private String keyword;

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page. The dialog is created lazily once,
        // online or not, and reused by every request path.
        if (dialog == null) {
            dialog = Utils.showLoadingDialog(context);
        }
        // When offline only a toast appears: no request is made, and the lists keep what they held
        // before.
        if (Utils.isConnected(context)) {
            dialog.show();
            p = 1;
            getRoomList();
        } else {
            EasyToast.showShort(context, R.string.Networkexception);
        }

    }

    /**
     * Builds the request entirely from the current state. The first page replaces the backing
     * lists and later pages are appended to them, so a reload starts again by setting p to 1.
     */
    private void getRoomList() {
        HashMap<String, String> map = new HashMap<>(1);
        // The uid is read from SpUtil with "" as the default, so a missing id is sent as an empty
        // string.
        map.put("uid", String.valueOf(SpUtil.get(context, "uid", "")));
        map.put("page", String.valueOf(p));
        map.put("min_price", min_price);
        map.put("keyword", etSearch.getText().toString());
        map.put("max_price", max_price);
        map.put("type", type);//1,房型 2,酒店
        map.put("city", tvCity.getText().toString());
        // While tvFangxing still shows this fixed label, no room type is chosen and mid is sent
        // empty. Otherwise the displayed name itself is sent as mid.
        if (tvFangxing.getText().toString().equals("筛选房型")) {
            map.put("mid", "");
        } else {
            map.put("mid", tvFangxing.getText().toString());
        }
        // Dates are sent as epoch seconds. Example: a getTime() of 1700000000000 ms becomes
        // "1700000000".
        map.put("startime", DateUtils.str2Date(starttime, "yyyy年MM月dd日").getTime() / 1000 + "");//开始时间
        map.put("endtime", DateUtils.str2Date(endtime, "yyyy年MM月dd日").getTime() / 1000 + "");//结束时间

        Log.e("NewsListFragment", "params:" + map);

        VolleyRequest.RequestPost(context, "https://www.hotel-service.example/api.php/index/room_list", "index/room_list"
                , map, new VolleyInterface(context) {
                    @Override
                    public void onMySuccess(String result) {
                        try {
                            // The dialog is dismissed before parsing, so it closes even when
                            // parsing throws. The catch below only prints the stack trace.
                            dialog.dismiss();
                            Log.e("NewsListFragment", result);
                            IndexRoomListBean roomListBean = new Gson().fromJson(result
                                    , IndexRoomListBean.class);

                            // Any status other than "1" is handled in the else branch below as no
                            // data for this page.
                            if ("1".equals(roomListBean.getStatus())) {
                                // A first page replaces what an earlier load left in the lists.
                                if (p == 1) {
                                    datas.clear();
                                    fxBeanList.clear();
                                }
                                LLEmpty.setVisibility(View.GONE);
                                // Both lists get loading finished and load-more re-enabled. The
                                // branches below may switch load-more off again.
                                if (rvMsgListList != null) {
                                    rvMsgListList.setEnabled(true);
                                    rvMsgListList.loadMoreComplete();
                                    rvMsgListList.setCanloadMore(true);
                                }
                                if (rvMsgListList2 != null) {
                                    rvMsgListList2.setEnabled(true);
                                    rvMsgListList2.loadMoreComplete();
                                    rvMsgListList2.setCanloadMore(true);

                                }
                                // type is read when the response arrives, not when the request was
                                // sent.
                                if (type.equals("1")) {
                                    rvMsgListList.setVisibility(View.VISIBLE);
                                    rvMsgListList2.setVisibility(View.GONE);
                                    Log.d("qymroom", roomListBean.getList().toString());

                                    // one list entry per room type of every hotel
                                    for (int i = 0; i < roomListBean.getList().size(); i++) {
                                        for (int k = 0; k < roomListBean.getList().get(i).getFx().size(); k++) {
                                            FxBeanList.FxBean bean = new FxBeanList.FxBean();
                                            Log.e("SearchListActivity", roomListBean.getList().get(i).getLogo());
                                            // Example: two hotels with three and two room types
                                            // give five entries. Each entry takes the hotel's
                                            // name, position, star and id, plus the room type's
                                            // image, price, title and, as mid, its id.
                                            bean.setLogo(roomListBean.getList().get(i).getFx().get(k).getImg());
                                            bean.setName(roomListBean.getList().get(i).getName());
                                            bean.setPosition(roomListBean.getList().get(i).getPosition());
                                            bean.setMin_price(roomListBean.getList().get(i).getFx().get(k).getFx_price());
                                            bean.setStar(roomListBean.getList().get(i).getStar());
                                            bean.setTitle(roomListBean.getList().get(i).getFx().get(k).getTitle());
                                            bean.setId(roomListBean.getList().get(i).getId());
                                            bean.setMid(roomListBean.getList().get(i).getFx().get(k).getId() + "");
                                            Log.e("SearchListActivity", "aa--" + roomListBean.getList().get(i).getFx().get(k).getId() + "");
                                            fxBeanList.add(bean);
                                        }
                                    }
                                    adapter2.notifyDataSetChanged();

                                    // getZpage is the page count as a string. Example: p=2 and
                                    // zpage "3" leave load-more on, while p=3 ends it. A
                                    // non-numeric value throws here after the list is already
                                    // updated, and the outer catch swallows it.
                                    if (p < Integer.parseInt(roomListBean.getZpage())) {
                                        rvMsgListList.setCanloadMore(true);
                                        rvMsgListList2.setCanloadMore(true);


                                    } else {
                                        rvMsgListList.setCanloadMore(false);
                                        rvMsgListList.loadMoreEnd();
                                        rvMsgListList2.setCanloadMore(false);
                                        rvMsgListList2.loadMoreEnd();
                                    }
                                } else {
                                    rvMsgListList.setVisibility(View.GONE);
                                    rvMsgListList2.setVisibility(View.VISIBLE);
                                    // Hotels are appended, so datas holds every page loaded since
                                    // the last reset to page 1.
                                    datas.addAll(roomListBean.getList());
                                    // Without a located position the distances are taken from
                                    // 0,0, as on the home page.
                                    String Lati = (String) SpUtil.get(context, "latitude", "0");
                                    String Longti = (String) SpUtil.get(context, "longitude", "0");
                                    // The loop covers all of datas on every page, so distances for
                                    // earlier pages are recomputed as well. It indexes
                                    // adapter.getDatas() up to datas.size().
                                    for (int i = 0; i < datas.size(); i++) {
                                        // A hotel without coordinates gets no distance.
                                        if (TextUtils.isEmpty(adapter.getDatas().get(i).getLatitude()) || TextUtils.isEmpty(adapter.getDatas().get(i).getLongitude())) {
                                            continue;
                                        }
                                        double v = Utils.GetDistance(Double.parseDouble(Lati),
                                                Double.parseDouble(Longti),
                                                Double.parseDouble(adapter.getDatas().get(i).getLatitude())
                                                , Double.parseDouble(adapter.getDatas().get(i).getLongitude()));
                                        Log.e("SearchListActivity", "v:" + v);
                                        // The result of GetDistance is multiplied by 1000 and
                                        // stored as text. Example: 1.5 becomes "1500.0".
                                        adapter.getDatas().get(i).setJuli(String.valueOf(v * 1000));
                                    }
                                    // The whole accumulated list is re-sorted, so rows from
                                    // earlier pages can move when a new page arrives.
                                    orderByDistance(datas);
                                    adapter.notifyDataSetChanged();
                                    // In hotel mode load-more is not limited by zpage. It only
                                    // ends when the server answers a later page with a status
                                    // other than "1".
                                    rvMsgListList2.setCanloadMore(true);

                                }

                                // The listeners are set again on every successful response. They
                                // check type at click time and index into the adapter's list by
                                // position.
                                rvMsgListList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (type.equals("1")) {
                                            startActivity(new Intent(context, FangXingDetailActivity.class).
                                                    putExtra("mid",
                                                            adapter2.getFxBeanList().get(position).getMid() + "").
                                                    putExtra("id",
                                                            adapter2.getFxBeanList().get(position).getId() + ""));

                                        } else {
                                            startActivity(new Intent(context, JiuDianDetailActivity.class).
                                                    putExtra("id", adapter.getDatas().get(position).getId()));

                                        }
                                    }
                                });
                                rvMsgListList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (type.equals("1")) {

                                            startActivity(new Intent(context, FangXingDetailActivity.class).
                                                    putExtra("mid", adapter2.getFxBeanList().get(position).getMid() + "").
                                                    putExtra("id", adapter2.getFxBeanList().get(position).getId() + ""));

                                        } else {

                                            startActivity(new Intent(context, JiuDianDetailActivity.class).
                                                    putExtra("id", adapter.getDatas().get(position).getId()));
                                        }
                                    }
                                });
                            } else {
                                // On a later page, p goes back to the last page that loaded and
                                // the rows stay. On page 1, both lists are hidden and the empty
                                // view is shown.
                                if (p != 1) {
                                    p = p - 1;
                                    Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                                } else {
                                    rvMsgListList.setVisibility(View.GONE);
                                    rvMsgListList2.setVisibility(View.GONE);
                                    LLEmpty.setVisibility(View.VISIBLE);
                                }

                                // In either case load-more ends on both lists until a reset path
                                // re-enables it on the next successful response.
                                rvMsgListList.setCanloadMore(false);
                                rvMsgListList.loadMoreEnd();
                                rvMsgListList2.setCanloadMore(false);
                                rvMsgListList2.loadMoreEnd();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        // On a network error only the dialog closes. The lists stay unchanged, and
                        // p keeps the value it had when the request was sent.
                        dialog.dismiss();
                        error.printStackTrace();

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the two receivers that initListener registered.
        unregisterReceiver(FangxingbroadcastReceiver);
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Sorts the list in place by ascending juli. Entries without a distance go to the end.
     */
    public void orderByDistance(List<IndexRoomListBean.ListBean> list) {
        Collections.sort(list, new Comparator<IndexRoomListBean.ListBean>() {

            @Override
            public int compare(IndexRoomListBean.ListBean o1, IndexRoomListBean.ListBean o2) {
                // Hotels without a distance go last.
                if (TextUtils.isEmpty(o1.getJuli()) || TextUtils.isEmpty(o2.getJuli())) {
                    // Example: o1 empty and o2 "800" give 1 - 0 = 1, so o1 sorts after o2. Two
                    // empty values compare equal.
                    return (TextUtils.isEmpty(o1.getJuli()) ? 1 : 0) - (TextUtils.isEmpty(o2.getJuli()) ? 1 : 0);
                }
                // The difference is truncated to int. Example: "1500.0" vs "1200.0" gives 300, so
                // o1 sorts later, while "100.4" vs "100.0" gives 0, so the two count as equal.
                return (int) (Double.parseDouble(o1.getJuli()) - Double.parseDouble(o2.getJuli()));
            }
        });
    }
}

/*
 * Builds the home screen. It loads index data from the server once during setup and uses it to
 * fill a hotel list with computed distances, a row of tappable city tiles, an image carousel, an
 * ad banner and an unread-message marker. The user picks dates, city and room type here before a
 * search screen is launched. Two broadcast receivers, registered in initData and unregistered in
 * onDestroy, carry the chosen stay dates and room type back from other screens. The dataflag field
 * ties the date receiver to onResume and onPause, so dates picked in the calendar survive one
 * return to this screen. A one-shot AMap location fix fills the city label and stores coordinates
 * that getIndex later reads for distances.
 */
package sakura.com.lanhotelapp.Fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import sakura.com.lanhotelapp.Activity.CheckCalenderActiivity;
import sakura.com.lanhotelapp.Activity.JiuDianDetailActivity;
import sakura.com.lanhotelapp.Activity.LoginActivity;
import sakura.com.lanhotelapp.Activity.MessageListActivity;
import sakura.com.lanhotelapp.Activity.SearchListActivity;
import sakura.com.lanhotelapp.Adapter.HotelListAdapter;
import sakura.com.lanhotelapp.Adapter.LoopAdapter;
import sakura.com.lanhotelapp.App;
import sakura.com.lanhotelapp.Base.BaseLazyFragment;
import sakura.com.lanhotelapp.Bean.IndexBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.AddressPickTask;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.DensityUtils;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.ProgressView;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class HomeFragment extends BaseLazyFragment implements View.OnClickListener {


    @BindView(R.id.SimpleDraweeView_hd)
    SimpleDraweeView SimpleDraweeViewHd;
    @BindView(R.id.RollPagerView)
    RollPagerView RollPagerView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_check_time)
    LinearLayout llCheckTime;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.RV_TUI_Room)
    WenguoyiRecycleView RVTUIRoom;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_re_city)
    LinearLayout llReCity;
    Unbinder unbinder;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    /**
     * Host activity captured in initView; it is used as the Context for views, toasts, preferences
     * and requests.
     */
    private Context context;
    private LinearLayoutManager line;
    HotelListAdapter adapter;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver FangxingbroadcastReceiver;
    private Dialog dialog;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    /**
     * Holds "1" while dates chosen in the calendar screen are shown, which makes onResume keep
     * them; onPause sets it back to "0".
     */
    String dataflag="0";

    @Override
    protected void initData() {
        llCheckTime.setOnClickListener(this);
        imgXiaoxi.setOnClickListener(this);
        line = new LinearLayoutManager(context);
        line.setOrientation(LinearLayoutManager.VERTICAL);
        RVTUIRoom.setLayoutManager(line);
        RVTUIRoom.setItemAnimator(new DefaultItemAnimator());
        // Footer spinner for load-more, but loading more is switched off just below, so the list
        // shows only what the single index response returns.
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        RVTUIRoom.setFootLoadingView(progressView);
        RVTUIRoom.setCanloadMore(false);

        // The index request runs only with a network connection; the loading dialog is created
        // once and reused, and both the success and error callbacks dismiss it.
        if (Utils.isConnected(context)) {
            if (dialog == null) {
                dialog = Utils.showLoadingDialog(context);
            }
            dialog.show();
            getIndex();
        } else {
            EasyToast.showShort(context, getResources().getString(R.string.Networkexception));
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    dataflag=intent.getStringExtra("dataflag");
                    // Dates are applied only when the sender marks them with "1", and that same
                    // value makes the next onResume keep them.
                    if (dataflag.equals("1")){
                        String StartTime = intent.getStringExtra("startDate");
                        String EndTime = intent.getStringExtra("endDate");
                        // Keeps the text after the year character, so the labels show month and
                        // day only; the full strings are still parsed below for the night count.
                        tvStartTime.setText(StartTime.split("年")[1]);
                        tvEndTime.setText(EndTime.split("年")[1]);
                        long checkinDate = DateUtils.str2Date(StartTime).getTime();
                        long outDate = DateUtils.str2Date(EndTime).getTime();
                        // Night count is the whole days between check-in and check-out: two days
                        // apart gives 172800000 ms / 86400000 = 2, shown as 共2晚, and integer
                        // division drops any partial day.
                        long day = outDate - checkinDate;
                        tvDay.setText("共" + day / 86400000 + "晚");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        FangxingbroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Copies a room type chosen on another screen into the search box, which the
                // search button then sends as the fangxing extra.
                String type = intent.getStringExtra("type");
                etSearch.setText(type);
            }
        };
        // Registered on mContext and unregistered from the same object in onDestroy; the action
        // strings must match what the sending screens broadcast.
        mContext.registerReceiver(broadcastReceiver, new IntentFilter("CheckCalener"));
        mContext.registerReceiver(FangxingbroadcastReceiver, new IntentFilter("CheckFangXing"));
        btnSearch.setOnClickListener(this);
        // Default stay is today to tomorrow; onResume rewrites these same labels whenever no
        // calendar selection is active.
        tvStartTime.setText(DateUtils.date2Str(new Date(), "MM月dd日"));
        tvEndTime.setText(DateUtils.tonextday(DateUtils.date2Str(new Date(), "yyyyMMdd")));
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // City picker with the county column hidden, opened on a fixed preselected
                // province and city; only the chosen city name goes into the label.
                AddressPickTask task = new AddressPickTask(getActivity());
                task.setHideCounty(true);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        EasyToast.showShort(context, "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        EasyToast.showShort(context, province.getAreaName() + " " + city.getAreaName());
                        tvCity.setText(city.getAreaName());
                    }
                });
                task.execute("河南", "郑州");
            }
        });
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Strips the city suffix character from the name, then saves the coordinates to
                // preferences, where getIndex reads them back to work out hotel distances.
                Log.e("App", aMapLocation.getCity());
                tvCity.setText(aMapLocation.getCity().replace("市", ""));
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                SpUtil.putAndApply(context, "latitude", latitude);
                SpUtil.putAndApply(context, "longitude", longitude);
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // Each startLocation call yields a single fix; the ll_city click below calls startLocation
        // again to refresh the label and the stored coordinates.
        mLocationOption.setOnceLocation(true);
        //单次定位，取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
//设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
        // Placeholder shown until the first fix arrives; the search button treats this text as if
        // no city were set.
        tvCity.setText("定位中..");
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyToast.showLong(context, "位置更新中..");
                mLocationClient.startLocation();
                tvCity.setText("定位中..");
            }
        });

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        return inflater.inflate(R.layout.home_fragment_layout, container, false);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from initData and cancels queued Volley requests by tag;
        // "index/index" is the tag getIndex posts with.
        mContext.unregisterReceiver(broadcastReceiver);
        mContext.unregisterReceiver(FangxingbroadcastReceiver);
        App.getQueues().cancelAll("index/index");
        App.getQueues().cancelAll("Message/message_count");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class; the Unbinder kept
        // here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //日期选择
            case R.id.ll_check_time:
                mContext.startActivity(new Intent(context, CheckCalenderActiivity.class));
                break;
            //搜索
            case R.id.btn_search:
                // Two separate checks: an empty label and the locating placeholder both fall back
                // to the fixed default city, so the search screen never gets a blank or
                // placeholder city.
                if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    tvCity.setText("郑州");
                } if (tvCity.getText().toString().contains("定位中")) {
                    tvCity.setText("郑州");
                }
                // The search screen receives the city, the room-type text and the displayed
                // month-day labels, not full dates.
                mContext.startActivity(new Intent(context, SearchListActivity.class).putExtra("city", tvCity.getText().toString())
                        .putExtra("fangxing", etSearch.getText().toString()).putExtra("starttime", tvStartTime.getText().toString()).putExtra("endtime", tvEndTime.getText().toString()));
                break;
            //消息列表
            case R.id.img_xiaoxi:
// The message list needs a stored uid; without one the user is sent to login and the method
// returns before the switch ends.
if (TextUtils.isEmpty((String) SpUtil.get(mContext,"uid",""))){
    EasyToast.showShort(mContext,"请先登录");
    startActivity(new Intent(mContext, LoginActivity.class));
    return;
}
                mContext.startActivity(new Intent(context, MessageListActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the labels to today and tomorrow with one night unless calendar dates are active.
        if (!dataflag.equals("1")){
            tvStartTime.setText(DateUtils.date2Str(new Date(), "MM月dd日"));
            tvEndTime.setText(DateUtils.tonextday(DateUtils.date2Str(new Date(), "yyyyMMdd")));
            tvDay.setText("共1晚");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here means a chosen date range survives only the first resume after
        // its broadcast; the next resume shows the default stay again.
        dataflag="0";
    }

    //请求首页数据
    private void getIndex() {
        HashMap<String, String> params = new HashMap<String, String>(1);
        // The only parameter is the stored uid, which is empty when no user has logged in.
        params.put("uid",(String) SpUtil.get(context,"uid",""));
        Log.e("LoginActivity", "params:" + params);
        VolleyRequest.RequestPost(context, "https://www.hotelapp.example/api.php/index/index", "index/index", params, new VolleyInterface(context) {

            @Override
            public void onMySuccess(String result) {
                Log.e("LoginActivity", result);
                try {
                    dialog.dismiss();
                    IndexBean indexBean = new Gson().fromJson(result, IndexBean.class);
                    // All rendering below happens only when status is "1"; an exception while
                    // parsing or binding is caught and only printed, which can leave the screen
                    // partly filled.
                    if (indexBean.getStatus().equals("1")) {
                        //民宿
                        if (!indexBean.getHlist().isEmpty()) {
                            adapter = new HotelListAdapter(indexBean.getHlist(), context);
                            // Coordinates saved by the location listener; the "0" defaults apply
                            // before any fix has been stored.
                            String latitude = (String) SpUtil.get(context, "latitude", "0");
                            String longitude = (String) SpUtil.get(context, "longitude", "0");
//1纬度 2经度 3纬度 4经度
                            for (int i = 0; i < indexBean.getHlist().size(); i++) {
                                // 没有坐标的酒店不算距离
                                if (TextUtils.isEmpty(adapter.getDatas().get(i).getLatitude()) || TextUtils.isEmpty(adapter.getDatas().get(i).getLongitude())) {
                                    continue;
                                }
                                // The distance from the device to each hotel is scaled by 1000 and
                                // stored as text on the item before the adapter is attached, so a
                                // result of 1.5 becomes "1500.0".
                                double v = Utils.GetDistance(Double.parseDouble(latitude), Double.parseDouble(longitude), Double.parseDouble(adapter.getDatas().get(i).getLatitude()), Double.parseDouble(adapter.getDatas().get(i).getLongitude()));
                                Log.e("SearchListActivity", "v:" + v);
                                adapter.getDatas().get(i).setJuli(String.valueOf(v * 1000));
                            }
                            RVTUIRoom.setAdapter(adapter);
                        }
                        //城市列表
                        if (!indexBean.getClist().isEmpty()) {
                            for (int i = 0; i < indexBean.getClist().size(); i++) {
                                Log.e("HomeFragment", indexBean.getClist().get(i).getCity_name());
                                // Each city gets its own inflated tile appended to llReCity;
                                // tapping a tile sets the city label and opens the search screen
                                // with the same extras the search button sends.
                                View viewitem = View.inflate(context, R.layout.item_city_layout, null);
                                SimpleDraweeView cityImage = viewitem.findViewById(R.id.SimpleDraweeView_city);
                                final TextView tvCityItem = viewitem.findViewById(R.id.tv_city);
                                // Icon paths in the response are relative, so the server's base
                                // address is prefixed here, as it is for the ad image.
                                cityImage.setImageURI("http://www.hotelapp.example/" + indexBean.getClist().get(i).getIcon());
                                tvCityItem.setText(indexBean.getClist().get(i).getCity_name());
                                llReCity.addView(viewitem);
                                viewitem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tvCity.setText(tvCityItem.getText().toString());
                                        mContext.startActivity(new Intent(context, SearchListActivity.class).putExtra("city", tvCity.getText().toString())
                                                .putExtra("fangxing", etSearch.getText().toString()).putExtra("starttime", tvStartTime.getText().toString()).putExtra("endtime", tvEndTime.getText().toString()));
                                    }
                                });


                            }


                        }


                        RVTUIRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Row taps open the hotel detail screen with that row's id, read
                                // from the adapter created above.
                                startActivity(new Intent(mContext, JiuDianDetailActivity.class).putExtra("id", adapter.getDatas().get(position).getId()));
                            }
                        });



                        //LoopView轮播图
                        RollPagerView.setHintView(new IconHintView(context, R.drawable.shape_selected,
                                R.drawable.shape_noraml, DensityUtils.dp2px(context, context.getResources().getDimension(R.dimen.x7))));
                        // 设置播放时间间隔
                        RollPagerView.setPlayDelay(3000);
                        // Carousel URLs are copied in response order, so a carousel position
                        // indexes the same entry in getImg() when the click handler looks up its
                        // hid.
                        ArrayList<String> lists = new ArrayList<>();
                        for (int i = 0; i < indexBean.getImg().size(); i++) {
                            lists.add(indexBean.getImg().get(i).getImg());
                        }
                        RollPagerView.setAdapter(new LoopAdapter(RollPagerView, lists));
                        RollPagerView.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // An empty or "0" hid means the slide links nowhere; any other
                                // value opens that hotel's detail screen.
                                if (TextUtils.isEmpty(indexBean.getImg().get(position).getHid())) {

                                } else if (indexBean.getImg().get(position).getHid().equals("0")) {

                                } else {
                                    startActivity(new Intent(mContext, JiuDianDetailActivity.class).putExtra("id", indexBean.getImg().get(position).getHid()));

                                }
                            }
                        });

                        //广告位
                        if (TextUtils.isEmpty(indexBean.getGuanggao().getImg())) {

                        } else {
                            // The ad image is shown only when it has a path, and its click follows
                            // the same hid rule as the carousel slides.
                            SimpleDraweeViewHd.setImageURI("http://www.hotelapp.example/" + indexBean.getGuanggao().getImg());
                            SimpleDraweeViewHd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(indexBean.getGuanggao().getHid())) {

                                    } else if (indexBean.getGuanggao().getHid().equals("0")) {

                                    } else {
                                        startActivity(new Intent(mContext, JiuDianDetailActivity.class).putExtra("id", indexBean.getGuanggao().getHid()));

                                    }
                                }
                            });
                        }
                        // An unread count of "0" hides the message marker; any other value shows
                        // it.
                        if (indexBean.getWei_count().equals("0")){
                            imgMessage.setVisibility(View.GONE);
                        }else{
                            imgMessage.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // On error the loading dialog is dismissed and the stack trace printed; nothing is
                // rendered and no retry is made.
                dialog.dismiss();
                error.printStackTrace();
            }
        });
    }
}

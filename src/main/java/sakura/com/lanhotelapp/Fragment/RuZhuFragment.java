/*
 * Shows the user's current hotel stay. Each time the fragment resumes, it posts the stored uid and
 * the static id to the user/move endpoint and parses the reply into UserMoveBean. It then either
 * fills the room card (image, hotel, room, date range, cleaning label) or shows the empty layout.
 * Click handlers, reassigned on every resume, read the cached bean to start follow-on activities
 * with order ids or to show dialogs. The cleaning tile calls getClean, which posts to user/clean
 * and, on success, sets the cached is_clean flag so later taps send nothing. Requests carry their
 * endpoint path as tag so onDestroy can cancel pending ones.
 */
package sakura.com.lanhotelapp.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import sakura.com.lanhotelapp.Activity.ChangeRoomActivity;
import sakura.com.lanhotelapp.Activity.FangXingDetailActivity;
import sakura.com.lanhotelapp.Activity.SearchListActivity;
import sakura.com.lanhotelapp.Activity.TuiFangJieShaoActivity;
import sakura.com.lanhotelapp.Activity.XuFangSubmitActivity;
import sakura.com.lanhotelapp.Activity.YaoQingRuZhuActivity;
import sakura.com.lanhotelapp.App;
import sakura.com.lanhotelapp.Base.BaseLazyFragment;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Bean.UserMoveBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.EasyToast;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.CommomDialog;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class RuZhuFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * sets every bound view field back to null.
     */
    Unbinder unbinder;
    /**
     * These views are assigned by RuZhuFragment_ViewBinding from the inflated layout, so each id
     * must exist there with a matching type or binding fails.
     */
    @BindView(R.id.SimpleDraweeView_top)
    SimpleDraweeView SimpleDraweeViewTop;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.btn_kaimen_pwd)
    Button btnKaimenPwd;
    @BindView(R.id.btn_shenfenzheng)
    Button btnShenfenzheng;
    @BindView(R.id.ll_yq)
    LinearLayout llYq;
    @BindView(R.id.ll_xf)
    LinearLayout llXf;
    @BindView(R.id.ll_tf)
    LinearLayout llTf;
    @BindView(R.id.ll_ds)
    LinearLayout llDs;
    @BindView(R.id.btn_qiehuan_room)
    Button btnQiehuanRoom;
    @BindView(R.id.btn_yuding)
    Button btnYuding;
    /**
     * Shown instead of svFj when the server reports no active order; the two are always toggled
     * together.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Label of the cleaning tile, switched between the sent and not-sent text according to
     * is_clean.
     */
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.sv_fj)
    ScrollView svFj;
    /**
     * Host activity captured in initView; used for requests, dialogs, toasts and intents.
     */
    private Context context;
    /**
     * Last parsed user/move reply, null until the first success; handlers that read the order
     * return early while it is null.
     */
    private UserMoveBean userMoveBean;
    /**
     * Loading dialog created on the first connected resume and reused afterwards; the success
     * callbacks dismiss it.
     */
    private Dialog dialog;
    @BindView(R.id.tv_ksts)
    TextView tvKsts;

    /**
     * Inflates without attaching to the container, which is still passed so the root gets its
     * layout params.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        context = getActivity();
        return inflater.inflate(R.layout.ruzhu_fragment_layout, viewGroup, false);
    }

    /**
     * Tags match those passed to VolleyRequest.RequestPost, so no callback from either request
     * reaches this fragment's views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        App.getQueues().cancelAll("user/move");
        App.getQueues().cancelAll("user/clean");
    }

    /**
     * Binding must happen on the view returned by the superclass so the fields are set before
     * onResume touches them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After unbind every bound field is null, so no callback may use the views past this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Only the cleaning tile uses this shared listener; other views get their own anonymous
     * listeners in onResume.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ds:
                //点击通知保洁
                if (userMoveBean == null) return;
                // Skips the request when cleaning is already marked "1", so repeated taps send at
                // most one request per known order state.
                if (!userMoveBean.getOrder().getIs_clean().equals("1")) {
                    getClean();
                }
                break;
        }
    }

    /**
     * Static, so it is shared by all instances and outlives this fragment. It starts empty and is
     * set to the order id of each successful reply, so later user/move calls send that id back.
     */
    public static String id = "";

    /**
     * Refetches on every resume, so the card is rebuilt after returning from any of the activities
     * started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When offline, only a toast is shown and the views keep whatever they last displayed.
        if (Utils.isConnected(context)) {
            if (dialog == null) {
                dialog = Utils.showLoadingDialog(context);
            }
            Log.e("RuZhuFragment", "onResume");
            getUserMove();
        } else {
            EasyToast.showShort(context, getResources().getString(R.string.Networkexception));
        }
        // Both dialog branches just dismiss; the dialog only shows unlock instructions.
        btnShenfenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommomDialog(context,
                        R.style.dialog,
                        "请使用入住人身份证插入门锁开门\n十秒内开锁",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();
            }
        });

        // Reads the door password from the cached order at click time, so it reflects the latest
        // reply.
        btnKaimenPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userMoveBean == null) return;
                new CommomDialog(context,
                        R.style.dialog,
                        "开门密码：" + userMoveBean.getOrder().getPwd() + "✔",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();
            }
        });
        llYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userMoveBean == null) return;
                startActivity(new Intent(context, YaoQingRuZhuActivity.class).putExtra("id",userMoveBean.getOrder().getId()));
            }
        });

        // Sends the order id under "oid" and getRid() under "id".
        llTf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userMoveBean == null) return;
                startActivity(new Intent(context, TuiFangJieShaoActivity.class)
                        .putExtra("oid", userMoveBean.getOrder().getId())
                        .putExtra("id", userMoveBean.getOrder().getRid())
                );

            }
        });
        llXf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userMoveBean == null) return;
                startActivity(new Intent(context, XuFangSubmitActivity.class).putExtra("id", userMoveBean.getOrder().getId()));
            }
        });
        llDs.setOnClickListener(this);
        btnQiehuanRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userMoveBean == null) return;
                startActivity(new Intent(context, ChangeRoomActivity.class).putExtra("id",userMoveBean.getOrder().getId()));
            }
        });
        // Needs no cached order. It opens the search list with a fixed city, an empty room type,
        // today formatted as MM月dd日 as start, and as end DateUtils.tonextday applied to today's
        // yyyyMMdd string.
        btnYuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchListActivity.class)
                .putExtra("city","郑州")
                .putExtra("fangxing","")
                .putExtra("starttime", DateUtils.date2Str(new Date(),"MM月dd日"))
                .putExtra("endtime",DateUtils.tonextday(DateUtils.date2Str(new Date(),"yyyyMMdd")))
                );
            }
        });
        // Shows static unlocking instructions and needs no order data.
        tvKsts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommomDialog(context,
                        R.style.dialog,
                        "密码开锁方式：首先找到预订的房间号，触摸点亮门锁面板后，输入开锁密码点击✔即可开锁\n身份证开锁方式：找到预订的房间号，将二代身份证插入门锁卡槽中10秒钟即可开锁"
                        , new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }).setTitle("提示").show();
            }
        });
    }

    /**
     * Posts uid (empty string when none is stored) and the static id, tagged "user/move" for
     * cancellation.
     */
    private void getUserMove() {
        Map<String, String> params = new HashMap<>(1);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("id", id);
        Log.e("RuZhuFragment", "params:" + params);
        VolleyRequest.RequestPost(context, "https://api.hotel.example/api.php/user/move", "user/move", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                // Any exception while parsing or filling views is printed and swallowed, leaving
                // the layout partly or wholly as before.
                try {
                    // Dismissed before parsing so the loading dialog closes even if the reply
                    // cannot be parsed.
                    dialog.dismiss();
                    userMoveBean = new Gson().fromJson(result, UserMoveBean.class);
                    // Status is compared as the string "1"; any other value switches to the empty
                    // layout.
                    if (userMoveBean.getStatus().equals("1")) {
                        id = userMoveBean.getOrder().getId();
                        llEmpty.setVisibility(View.GONE);
                        svFj.setVisibility(View.VISIBLE);
                        // The reply's img value is a path appended to the server host to form the
                        // image URL.
                        SimpleDraweeViewTop.setImageURI("http://api.hotel.example/" + userMoveBean.getOrder().getImg());
                        tvHotel.setText(userMoveBean.getOrder().getH_name());
                        tvRoom.setText(userMoveBean.getOrder().getTitle() + userMoveBean.getOrder().getRoom_num() + "房间");
                        // live_time and leave_time are parsed as seconds and multiplied by 1000
                        // for milliseconds, e.g. "3600" becomes 3600000.
                        tvTime.setText(DateUtils.getDay(Long.parseLong(userMoveBean.getOrder().getLive_time()) * 1000) + "——"
                                + DateUtils.getDay(Long.parseLong(userMoveBean.getOrder().getLeave_time()) * 1000));
                        // Set only after a successful order reply, so before that the detail view
                        // does nothing. It passes getMid() as "mid" and getHid() as "id".
                        tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context, FangXingDetailActivity.class)
                                        .putExtra("mid", userMoveBean.getOrder().getMid())
                                        .putExtra("id", userMoveBean.getOrder().getHid())
                                );
                            }
                        });
                        if (userMoveBean.getOrder().getIs_clean().equals("1")) {
                            tvClear.setText("已发送请求");
                        } else {
                            tvClear.setText("房间打扫");
                        }
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        svFj.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are only printed; views and the cached bean stay unchanged.
            @Override
            public void onMyError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Reached only from onClick after the null and is_clean checks, so the cached order is present
     * here.
     */
    private void getClean() {
        Map<String, String> params = new HashMap<>(1);
        params.put("uid", (String) SpUtil.get(context, "uid", ""));
        params.put("oid", userMoveBean.getOrder().getId());
        params.put("type", "2");
        Log.e("RuZhuFragment", "params:" + params);
        VolleyRequest.RequestPost(context, "https://api.hotel.example/api.php/user/clean", "user/clean", params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                Log.e("RuZhuFragment", result);
                try {
                    dialog.dismiss();
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    // The server message is toasted whatever the status.
                    EasyToast.showShort(context, codeBean.getMsg());
                    // Status here is an int, unlike the string status of UserMoveBean. Setting
                    // is_clean locally blocks repeat requests until the next user/move reply
                    // replaces the bean.
                    if (codeBean.getStatus() == 1) {
                        userMoveBean.getOrder().setIs_clean("1");
                        tvClear.setText("已发送请求");
                        new CommomDialog(context, R.style.dialog, "已通知保洁人员\n一个小时内会有保洁人员前往处理", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setTitle("提示").show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are only printed; is_clean stays unset, so the tile can be tapped again.
            @Override
            public void onMyError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }
}

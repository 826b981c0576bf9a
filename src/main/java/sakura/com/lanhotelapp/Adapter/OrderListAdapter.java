/*
 * Shows a user's hotel orders in a RecyclerView and handles the actions on each order.
 * onBindViewHolder fills a row from the shared list, picks the status label and decides which of
 * the pay, cancel, detail and rate buttons are visible. It also attaches click handlers that open
 * PayActivity, MyOrderDetailsActivity or PingJiaPriceActivity with the order id. Cancelling goes
 * through a confirm dialog, a loading dialog held in dialog2 and a POST in orderQuXiao. On success
 * the order's status becomes -1 in the list and every row is rebound.
 */
package sakura.com.lanhotelapp.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sakura.com.lanhotelapp.Activity.MyOrderDetailsActivity;
import sakura.com.lanhotelapp.Activity.PayActivity;
import sakura.com.lanhotelapp.Activity.PingJiaPriceActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Bean.OrderListBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.View.CommomDialog;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class OrderListAdapter extends RecyclerView.Adapter <OrderListAdapter.ViewHolder> {
    Context mContext;
    /**
     * This is the same list object the caller passed in, so changes made here, such as the -1
     * status after a cancel or appended entries, are also seen by the caller, and the reverse.
     */
    private ArrayList<OrderListBean.ListBean> datas = new ArrayList<>();
    public OrderListAdapter(List<OrderListBean.ListBean> datas1, Context mContext) {
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        datas = (ArrayList<OrderListBean.ListBean>) datas1;
        this.mContext = mContext;
    }

    public ArrayList<OrderListBean.ListBean> getDatas() {
        return datas;
    }

    /**
     * Appends to the existing list instead of replacing it and sends no change notification. New
     * rows appear only after a notify call made elsewhere.
     */
    public void setDatas(ArrayList datas) {
        this.datas.addAll(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvOrderOid.setText("订单编号:"+datas.get(position).getOrderid());
        holder.tvTitle.setText(datas.get(position).getH_name());
        holder.tvFangxing.setText("房型："+datas.get(position).getTitle());

        holder.tvMoney.setText("￥"+datas.get(position).getTotalprice());

        // live_time holds seconds and is scaled to milliseconds for DateUtils, so "1500" becomes
        // 1500000. A value that is not a whole number makes Long.parseLong throw.
        holder.tvOrderTime.setText("日期："+ DateUtils.getMillon(Long.parseLong(datas.get(position).getLive_time())*1000));

        /*
         * 订单状态：1未付款 2已支付 3待评价 4已完成 5已完成但未退押金 6已退押金 7已评价 -1已取消
         */
        if (datas.get(position).getStatus().equals("1")){
            // Unpaid: only the pay button is offered.
            holder.tvStu.setText("未付款");
            holder.btnPayOrder.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPJ.setVisibility(View.GONE);
            holder.btnOrderDetail.setVisibility(View.GONE);
        }else if (datas.get(position).getStatus().equals("2")){
            // Paid: the details button is shown, and the cancel button only while the current time
            // is before the cut-off computed below.
            holder.tvStu.setText("已支付");
            holder.btnOrderDetail.setVisibility(View.VISIBLE);
            holder.btnPayOrder.setVisibility(View.GONE);
            holder.btnPJ.setVisibility(View.GONE);
            // The check-in instant is formatted to a day string by DateUtils and parsed back with
            // the yyyy-MM-dd pattern. The cut-off is therefore that parsed day value, not the
            // exact check-in second.
            long time = DateUtils.str2Date(DateUtils.getDay(Long.parseLong(datas.get(position).getLive_time())*1000), "yyyy-MM-dd").getTime();
            Log.e("OrderListAdapter", "time:" + time);
            if (System.currentTimeMillis() < time) {
                holder.btnCancel.setVisibility(View.VISIBLE);
            } else {
                holder.btnCancel.setVisibility(View.GONE);
            }
        }else if (datas.get(position).getStatus().equals("3")){
            // Awaiting review shows only the rate button, as status 6 does below.
            holder.tvStu.setText("待评价");
            holder.btnPayOrder.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPJ.setVisibility(View.VISIBLE);
            holder.btnOrderDetail.setVisibility(View.GONE);
        }else if (datas.get(position).getStatus().equals("4")){
            holder.tvStu.setText("已完成");
            holder.btnPayOrder.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPJ.setVisibility(View.GONE);
            holder.btnOrderDetail.setVisibility(View.GONE);
        }else if (datas.get(position).getStatus().equals("5")){
            holder.tvStu.setText("已完成 但未退押金");
            holder.btnPayOrder.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPJ.setVisibility(View.GONE);
            holder.btnOrderDetail.setVisibility(View.GONE);
        }else if(datas.get(position).getStatus().equals("6")){
            holder.tvStu.setText("已退押金");
            holder.btnPJ.setVisibility(View.VISIBLE);
            holder.btnPayOrder.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnOrderDetail.setVisibility(View.GONE);
        }else if(datas.get(position).getStatus().equals("7")){
            holder.tvStu.setText("已评价");
            holder.btnPayOrder.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPJ.setVisibility(View.GONE);
            holder.btnOrderDetail.setVisibility(View.GONE);
        }else if (datas.get(position).getStatus().equals("-1")) {
            // Status -1 is what orderQuXiao writes after a successful cancel. A status that
            // matches none of these branches changes neither the label nor any button, so a
            // recycled row keeps whatever the previous order set.
            holder.tvStu.setText("已取消");
            holder.btnPayOrder.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPJ.setVisibility(View.GONE);
            holder.btnOrderDetail.setVisibility(View.GONE);
        }
        // These handlers capture position from this bind, so each acts on the list entry that was
        // at that index when the row was bound.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommomDialog(mContext, R.style.dialog, "您确定取消该订单吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirmed dialog starts the request. The loading dialog is stored
                        // in dialog2 so that orderQuXiao's callbacks can dismiss it.
                        if (confirm) {
                            dialog.dismiss();
                            dialog2 = Utils.showLoadingDialog(mContext);
                            dialog2.show();
                            orderQuXiao(position,datas.get(position).getId());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").show();
            }
        });

        holder.btnOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class)
                        .putExtra("oid",datas.get(position).getId()));
            }
        });

        holder.btnPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance passed as yue comes from SpUtil and defaults to "0.00"; the cast
                // assumes it was stored as a String.
                mContext.startActivity(new Intent(mContext, PayActivity.class)
                        .putExtra("title",datas.get(position).getH_name())
                        .putExtra("fangxing",datas.get(position).getTitle())
                        .putExtra("money",datas.get(position).getTotalprice())
                        .putExtra("yue", (String) SpUtil.get(mContext,"yue","0.00"))
                        .putExtra("oid",datas.get(position).getId()));
            }
        });

        holder.btnPJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, PingJiaPriceActivity.class)
                        .putExtra("oid",datas.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    /**
     * One loading dialog is shared by every row. Showing a new one replaces the reference, and the
     * request callbacks dismiss whichever dialog the field holds at that moment.
     */
    private Dialog dialog2;
    private void orderQuXiao(final int position , String oid) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("oid", oid);
        // uid is read from SpUtil with an empty-string default, so the field is sent even when no
        // uid is stored, just empty.
        map.put("uid", String.valueOf(SpUtil.get(mContext,"uid","")));

        // Posts oid and uid under the tag "tui/tui"; the result arrives in onMySuccess or
        // onMyError below.
        VolleyRequest.RequestPost(mContext, "https://www.hotel-api.example/api.php/tui/tui", "tui/tui", map,
                new VolleyInterface(mContext) {
                    @Override
                    public void onMySuccess(String result) {
                        Log.e("RegisterActivity", result);
                        try {
                            // The dialog is dismissed before parsing, so a malformed reply still
                            // clears it, and the parse error is only printed.
                            dialog2.dismiss();
                            CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                            // The server message is shown whatever the status. Only status 1 marks
                            // the order -1 locally, and notifyDataSetChanged then rebinds every
                            // row, so this row switches to the cancelled branch with all buttons
                            // hidden.
                            Toast.makeText(mContext, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                            if (1 == codeBean.getStatus()) {
                                datas.get(position).setStatus("-1");
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        // On a network error the loading dialog closes and the order keeps its
                        // status; beyond the printed trace nothing is reported.
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        error.printStackTrace();
                    }
                });
    }
    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_oid)
        TextView tvOrderOid;
        @BindView(R.id.tv_stu)
        TextView tvStu;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_fangxing)
        TextView tvFangxing;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.btn_pay_order)
        Button btnPayOrder;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_order_detail)
        Button btnOrderDetail;
        @BindView(R.id.btn_PJ)
        Button btnPJ;
        @BindView(R.id.fl_item)
        LinearLayout flItem;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife finds the generated OrderListAdapter$ViewHolder_ViewBinding for this
            // class and fills the fields from the inflated row.
            ButterKnife.bind(this, view);

        }
    }
}

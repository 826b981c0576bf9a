/*
 * Shows a list of coupons in a RecyclerView and lets the user claim one. Each row is inflated from
 * item_youhuijuan and its views are bound through the generated binding class. onBindViewHolder
 * fills the row's text from the bean at that position and picks one of nine styles from the bean's
 * status and is_ling strings, using the shared field juan_status. Tapping the button of a row
 * whose status is "1" shows a loading dialog, held in the shared dialog field, and calls
 * claimCoupon. On success, claimCoupon closes the dialog, shows the server message, marks the bean
 * claimed and redraws the list.
 */
package sakura.com.lanhotelapp.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Bean.CouponIndexBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

public class YouHuiJuanListAdapter extends RecyclerView.Adapter<YouHuiJuanListAdapter.ViewHolder> {

    /**
     * This holds the same list object the caller passed in, so changes made through getDatas or
     * setDatas are seen by both. The constructor replaces the initial empty list.
     */
    private ArrayList<CouponIndexBean.ListBean> datas = new ArrayList<>();
    Context mContext;
    /**
     * Style code shared by all rows and rewritten on each bind before the switch reads it. If
     * neither status nor is_ling matches a known value, the code left by the row bound before is
     * used.
     */
    int juan_status = 1;
    private Dialog dialog;

    /**
     * The list must be an ArrayList, since the cast throws ClassCastException for any other List;
     * it is stored without copying.
     */
    public YouHuiJuanListAdapter(List<CouponIndexBean.ListBean> datas, Context mContext) {
        this.datas = (ArrayList<CouponIndexBean.ListBean>) datas;
        this.mContext = mContext;
    }

    public ArrayList<CouponIndexBean.ListBean> getDatas() {
        return datas;
    }

    /**
     * Appends to the current list instead of replacing it and sends no notify call, so the caller
     * must refresh the view afterwards.
     */
    public void setDatas(ArrayList datas) {
        this.datas.addAll(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_youhuijuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The empty-string concatenation turns numbers or null into text, so a null name shows as
        // "null".
        holder.tvContent.setText("" + datas.get(position).getName());
        holder.tvMoney.setText("" + datas.get(position).getJian());
        // For example, a man value of 100 gives the label 满100元可用.
        holder.tvMoneyMan.setText("满" + datas.get(position).getMan() + "元可用");
        if (!TextUtils.isEmpty(datas.get(position).getStartime())){
            // Start and end are Unix seconds held as strings. They are multiplied by 1000 into
            // milliseconds (1500000000 becomes 1500000000000) and joined with 至. Only the start is
            // checked for emptiness, so the end must parse whenever a start is present.
            holder.tvTime.setText(DateUtils.getDay(Long.parseLong(datas.get(position).getStartime()) * 1000) + "" +
                    "至" + DateUtils.getDay(Long.parseLong(datas.get(position).getEndtime()) * 1000));
        } else {
            // Clearing the text keeps a recycled holder from showing the previous row's dates.
            holder.tvTime.setText("");
        }
        // status values "1", "2", "3", "-1" and "4" map to the codes of the same number.
        if("1".equals(datas.get(position).getStatus())){
            juan_status = 1;
        }else if("2".equals(datas.get(position).getStatus())){
            juan_status = 2;
        }else if("3".equals(datas.get(position).getStatus())){
            juan_status = 3;
        }else if("-1".equals(datas.get(position).getStatus())){
            juan_status = -1;
        }else if("4".equals(datas.get(position).getStatus())){
            juan_status = 4;
        }
        // is_ling is checked second, so it wins whenever it matches. For example, status 1 with
        // is_ling 0 ends as code 8 (未领取), not 1. Codes 1, 2, 3 and -1 are reached only when
        // is_ling is none of 1, 2, 3, -1 or 0.
        if (datas.get(position).getIs_ling().equals("1")) {
            juan_status = 4;
        }else if(datas.get(position).getIs_ling().equals("2")){
            juan_status = 5;
        }else if(datas.get(position).getIs_ling().equals("3")){
            juan_status = 6;
        }else if(datas.get(position).getIs_ling().equals("-1")){
            juan_status = 7;
        }else if(datas.get(position).getIs_ling().equals("0")){
            juan_status = 8;
        }
        // Codes 1, 4 and 8 use the light images, bg_btn and the text333 colour, and differ only in
        // the label. The other codes end with youhui_l2, youhui_c2, bg_btn_dark and text666.
        switch (juan_status) {
            case 1:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l);
                holder.llBgR.setBackgroundResource(R.mipmap.youhui_r);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c);
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text333));
                holder.tvClickUse.setText("立即领取");
                break;
            case 2:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l2);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c2);
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn_dark);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text666));
                holder.tvClickUse.setText("已领完");
                break;
            case 3:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l2);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c2);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text666));
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn_dark);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvClickUse.setText("已过期");
                break;
            // The label is set twice and the second call wins, so this case shows 已使用 with the
            // dark styling.
            case -1:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l2);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c2);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text666));
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn_dark);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvClickUse.setText("已过期");
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l2);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c2);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text666));
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn_dark);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvClickUse.setText("已使用");
                break;
            case 4:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l);
                holder.llBgR.setBackgroundResource(R.mipmap.youhui_r);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c);
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text333));
                holder.tvClickUse.setText("已领取");
                break;
            // The light styling is applied and then replaced by the dark set, so the row ends dark
            // with 已使用. llBgR keeps the light youhui_r because the second set does not touch it.
            case 5:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l);
                holder.llBgR.setBackgroundResource(R.mipmap.youhui_r);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c);
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text333));
                holder.tvClickUse.setText("已使用");
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l2);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c2);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text666));
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn_dark);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvClickUse.setText("已使用");
                break;
            // Same overwrite pattern as case 5, ending with the dark styling and 已过期.
            case 6:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l);
                holder.llBgR.setBackgroundResource(R.mipmap.youhui_r);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c);
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text333));
                holder.tvClickUse.setText("已过期");
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l2);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c2);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text666));
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn_dark);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvClickUse.setText("已过期");
                break;
            // Same final result as case 6.
            case 7:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l);
                holder.llBgR.setBackgroundResource(R.mipmap.youhui_r);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c);
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text333));
                holder.tvClickUse.setText("已过期");
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l2);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c2);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text666));
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn_dark);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvClickUse.setText("已过期");
                break;
            case 8:
                holder.llBgL.setBackgroundResource(R.mipmap.youhui_l);
                holder.llBgR.setBackgroundResource(R.mipmap.youhui_r);
                holder.tvBgC.setBackgroundResource(R.mipmap.youhui_c);
                holder.tvClickUse.setBackgroundResource(R.drawable.bg_btn);
                holder.tvClickUse.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text333));
                holder.tvClickUse.setText("未领取");
                break;
        }
        // Each bind replaces the previous listener. It tests the bean's raw status, not
        // juan_status, so only status "1" starts a claim. For example, status 1 with is_ling 0
        // shows 未领取, and a tap on it claims the coupon.
        holder.tvClickUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.get(position).getStatus().equals("1")) {
                    // The dialog is kept in a field so the callbacks in claimCoupon can dismiss
                    // it.
                    dialog = Utils.showLoadingDialog(mContext);
                    dialog.show();
                    claimCoupon(position, datas.get(position).getId());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the nine views of one row. ButterKnife.bind fills the annotated fields through the
     * generated binding class, so every id here must exist in item_youhuijuan with the declared
     * type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_man)
        TextView tvMoneyMan;
        @BindView(R.id.ll_bg_l)
        LinearLayout llBgL;
        @BindView(R.id.tv_bg_c)
        TextView tvBgC;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_click_use)
        TextView tvClickUse;
        @BindView(R.id.ll_bg_r)
        LinearLayout llBgR;
        @BindView(R.id.fl_item)
        FrameLayout flItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //领取优惠券接口
    private void claimCoupon(final int position, String qid) {
        // Posts qid and the saved uid to the Coupon/ling endpoint; the uid is an empty string when
        // none is saved. The callbacks run later, so position must still point at the same bean
        // when the response arrives.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("qid", qid);
        map.put("uid", String.valueOf(SpUtil.get(mContext, "uid", "")));
        VolleyRequest.RequestPost(mContext, "https://www.coupon-service.example/api.php/Coupon/ling","Coupon/ling", map, new VolleyInterface(mContext) {
            @Override
            public void onMySuccess(String result) {
                Log.e("RegisterActivity", result);
                // A parse failure or missing field is caught and only printed, and the list stays
                // unchanged.
                try {
                    dialog.dismiss();
                    CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
                    Toast.makeText(mContext, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                    // On server status 1 the row's status becomes "4" and is_ling "1" (claimed), so
                    // it reads 已领取. Status no longer equals "1", so further taps do nothing. The
                    // whole list is redrawn, not just this row.
                    if (1 == codeBean.getStatus()) {
                        datas.get(position).setStatus("4");
                        datas.get(position).setIs_ling("1");
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // The null check guards the dismiss. The error is only printed, so the user gets
                // no message and the row keeps its state.
                if (dialog != null) {
                    dialog.dismiss();
                }
                error.printStackTrace();
            }
        });
    }
}

/*
 * Shows a user's coupons in a RecyclerView, one row per coupon bean in the caller's list.
 * onBindViewHolder writes the coupon's name, discount amount, minimum spend and validity range
 * into the row. setDatas appends further coupons to the same list, and the caller must notify the
 * adapter after any change.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Bean.UserJuanBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;

/**
 * 优惠券列表适配器
 */

public class MyYouHuiJuanListAdapter extends RecyclerView.Adapter<MyYouHuiJuanListAdapter.ViewHolder> {
    private ArrayList<UserJuanBean.JuanInfoBean> datas = new ArrayList<>();
    Context mContext;

    public MyYouHuiJuanListAdapter(List<UserJuanBean.JuanInfoBean> data, Context ctx) {
        super();
        // The cast requires an ArrayList. The adapter keeps the caller's list itself, so both see
        // the same entries.
        this.datas = (ArrayList<UserJuanBean.JuanInfoBean>) data;//更新数据
        mContext = ctx;
    }

    public ArrayList<UserJuanBean.JuanInfoBean> getDatas() {
        return datas;
    }

    /**
     * Adds to the current coupons rather than replacing them, and triggers no redraw.
     */
    public void setDatas(ArrayList<UserJuanBean.JuanInfoBean> datas) {
        this.datas.addAll(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // attaches it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_youhuijuan, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // Concatenating with "" turns any returned value into text, so a null name shows as
        // "null".
        holder.tvContent.setText(""+datas.get(i).getName());//优惠卷介绍
        holder.tvMoney.setText(""+datas.get(i).getJian());//优惠卷金额
        // For example, a minimum spend of 100 reads "满100元可用".
        holder.tvMoneyMan.setText("满"+datas.get(i).getMan()+"元可用");//优惠卷满减
        // Both times are read as seconds, scaled to milliseconds and formatted, then joined with 至
        // into a start-to-end range. Either field failing to parse as a long throws
        // NumberFormatException.
        holder.tvTime.setText(DateUtils.getDay(Long.parseLong(datas.get(i).getAddtime()) * 1000)  + "至" + DateUtils.getDay(Long.parseLong(datas.get(i).getEndtime()) * 1000));    //优惠卷有效日期
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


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

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

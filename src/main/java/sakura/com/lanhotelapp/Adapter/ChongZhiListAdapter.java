/*
 * Shows top-up offers as selectable rows, one TdateBean per row, and keeps the selection in each
 * bean's check string, "0" or "1". onBindViewHolder builds the label and picks the colors from
 * that string. A tap rewrites the string of every row and redraws the whole list, so at most one
 * row shows as selected. The adapter keeps the caller's list object rather than a copy.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Bean.UserHuiYuanBean;
import sakura.com.lanhotelapp.R;

public class ChongZhiListAdapter extends RecyclerView.Adapter<ChongZhiListAdapter.ViewHolder> {
    private ArrayList<UserHuiYuanBean.TdateBean> datas = new ArrayList<>();
    Context mContext;

    /**
     * The list must really be an ArrayList, or the cast throws ClassCastException; it replaces the
     * empty list from the field initializer.
     */
    public ChongZhiListAdapter(List<UserHuiYuanBean.TdateBean> list, Context mContext) {
        this.datas = (ArrayList<UserHuiYuanBean.TdateBean>) list;
        this.mContext = mContext;
    }

    public ArrayList<UserHuiYuanBean.TdateBean> getDatas() {
        return datas;
    }

    /**
     * Appends without notifying RecyclerView, so new rows appear only after a notify call
     * elsewhere.
     */
    public void setDatas(ArrayList list) {
        datas.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chongzhi_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With cmoney "100.00" and zmoney "20.00" the label becomes "充100送20"; removing ".00"
        // drops the decimals of whole amounts.
        holder.tvChongzhi.setText("充"+datas.get(position).getCmoney().replace(".00","")+"送"+datas.get(position).getZmoney().replace(".00",""));
            holder.llChongzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting every row first makes the tap exclusive: afterwards the tapped row
                    // is the only one whose check is "1".
                    for(int c=0;c<datas.size();c++){
                        datas.get(c).setCheck("0");
                    }
                    if(datas.get(position).getCheck().equals("0")){
                        datas.get(position).setCheck("1");
                    }else {
                        datas.get(position).setCheck("0");
                    }
                    notifyDataSetChanged();
                }
            });
            // getCheck must not be null here; any value other than "0" draws the row as selected.
            if (datas.get(position).getCheck().equals("0")) {
                holder.llChongzhi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_vip_dark));
                holder.tvChongzhi.setTextColor(mContext.getResources().getColor(R.color.text333));
            }else {
                holder.llChongzhi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_vip));
                holder.tvChongzhi.setTextColor(mContext.getResources().getColor(R.color.white));
            }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chongzhi)
        TextView tvChongzhi;
        @BindView(R.id.ll_chongzhi)
        LinearLayout llChongzhi;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

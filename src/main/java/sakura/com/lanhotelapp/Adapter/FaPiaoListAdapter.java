/*
 * Shows invoice records, one per row, with company, amount, tax number, status and the time the
 * record was added, plus an optional description. The list comes from the caller and is kept as
 * the same object, and setDatas appends to it. Binding reads the entry at the row's position and
 * fills the views. The description label and text appear only when that entry has a description.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.text.TextUtils;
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

import sakura.com.lanhotelapp.Bean.InvoiceListsBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;

public class FaPiaoListAdapter extends RecyclerView.Adapter<FaPiaoListAdapter.ViewHolder> {
    private ArrayList<InvoiceListsBean.ListBean.DataBean> datas = new ArrayList<>();
    Context mContext;

    public FaPiaoListAdapter(List<InvoiceListsBean.ListBean.DataBean> Bean, Context mContext) {
        // Keeps the caller's list itself, so it must be an ArrayList or the cast throws
        // ClassCastException.
        this.datas = (ArrayList<InvoiceListsBean.ListBean.DataBean>) Bean;
        this.mContext = mContext;
    }

    public ArrayList<InvoiceListsBean.ListBean.DataBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList datas) {
        this.datas.addAll(datas);
    }

    @Override
    public FaPiaoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fapiao, parent, false);
        return new FaPiaoListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final FaPiaoListAdapter.ViewHolder holder, final int position) {
        holder.tvDname.setText(datas.get(position).getGongsi());
        // The amount is shown after a yuan sign, so 88.00 becomes ￥88.00.
        holder.tvMoney.setText("￥" + datas.get(position).getS_money());
        holder.tvOrder.setText("纳税单号："+datas.get(position).getNs());
        holder.tvType.setText(datas.get(position).getO_status());
        // addtime is a numeric string multiplied by 1000 before DateUtils.getMillon formats it. A
        // non-numeric value throws NumberFormatException.
        holder.tvTime.setText(DateUtils.getMillon(Long.parseLong(datas.get(position).getAddtime()) * 1000));


        // TextUtils.isEmpty treats null and an empty string alike, so both hide the label and
        // text. The else branch must set GONE because a reused row may still show an earlier
        // description.
        if (!TextUtils.isEmpty(datas.get(position).getDescs())){
            holder.tvMiaoshu.setVisibility(View.VISIBLE);
            holder.tvDescs.setVisibility(View.VISIBLE);
            holder.tvDescs.setText(datas.get(position).getDescs());

        }else {
            holder.tvMiaoshu.setVisibility(View.GONE);
            holder.tvDescs.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_dname)
        TextView tvDname;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_miaoshu)
        TextView tvMiaoshu;
        @BindView(R.id.tv_descs)
        TextView tvDescs;
        @BindView(R.id.fl_item)
        LinearLayout flItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}

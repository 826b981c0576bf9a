/*
 * Lists the MlistBean entries of a HotelDetailBean as rows showing a picture, name, description,
 * price and a status button. onBindViewHolder draws everything from the bean at the given
 * position. The button's text and background depend only on the is_have field. The adapter holds
 * the caller's list object rather than a copy, and setDatas appends to that same list.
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

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Bean.HotelDetailBean;
import sakura.com.lanhotelapp.R;

public class FangXingDetailListAdapter extends RecyclerView.Adapter<FangXingDetailListAdapter.ViewHolder> {
    private ArrayList<HotelDetailBean.MlistBean> datas = new ArrayList<>();
    Context mContext;


    /**
     * list must be an ArrayList, or the cast throws ClassCastException.
     */
    public FangXingDetailListAdapter(List<HotelDetailBean.MlistBean> list, Context mContext) {
        this.datas = (ArrayList<HotelDetailBean.MlistBean>) list;
        this.mContext = mContext;
    }

    public ArrayList<HotelDetailBean.MlistBean> getDatas() {
        return datas;
    }

    /**
     * Appends the given items without notifying RecyclerView; the new rows appear only once the
     * adapter is notified.
     */
    public void setDatas(ArrayList list) {
        datas.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fangxing_detail_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // img is a comma-separated list and only its first entry is shown: "a.jpg,b.jpg" yields
        // "a.jpg", which is appended to a fixed host prefix.
        String[] img = datas.get(position).getImg().split(",");
        holder.SimpleDraweeView.setImageURI("http://www.img-host.example/"+img[0]);
        holder.tvContent.setText(datas.get(position).getFx_name());
        holder.tvMoneyMan.setText(datas.get(position).getDescription());
        // The price is shown as the bean gives it, with a yen sign in front and no other
        // formatting.
        holder.tvTime.setText("￥"+datas.get(position).getFx_price());
        // is_have "0" gives the dark background and "1" gives the regular one, each with its own
        // label. Any other value leaves both unchanged, so a reused holder keeps what its previous
        // item set.
        if (datas.get(position).getIs_have().equals("0")) {
            holder.tvClickUse.setText("无房");
            holder.tvClickUse.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_dark));
        }else if(datas.get(position).getIs_have().equals("1")){
                holder.tvClickUse.setText("预订");
                holder.tvClickUse.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.SimpleDraweeView)
        SimpleDraweeView SimpleDraweeView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_money_man)
        TextView tvMoneyMan;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_bg_r)
        LinearLayout llBgR;
        @BindView(R.id.tv_click_use)
        TextView tvClickUse;
        @BindView(R.id.fl_item)
        FrameLayout flItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows facility groups, each as a heading with a four-column grid of its facilities below. Every
 * bind gives the row's nested WenguoyiRecycleView a fresh grid layout and a new
 * FangXingJiChuSheShiListAdapter over that group's getDate list. This way the inner grid matches
 * whichever group the recycled row now shows.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Bean.HotelSheShiBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.View.FullyGridLayoutManager;
import sakura.com.lanhotelapp.View.WenguoyiRecycleView;

public class FangShiSheShiListAdapter extends RecyclerView.Adapter<FangShiSheShiListAdapter.ViewHolder> {
    private ArrayList<HotelSheShiBean.DeviceBean> datas = new ArrayList<>();
    Context mContext;

    public FangShiSheShiListAdapter(List<HotelSheShiBean.DeviceBean> Bean, Context mContext) {
        // Shares the caller's list object, so it must be an ArrayList or the cast throws
        // ClassCastException.
        this.datas = (ArrayList<HotelSheShiBean.DeviceBean>) Bean;
        this.mContext = mContext;
    }

    public ArrayList<HotelSheShiBean.DeviceBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList datas) {
        this.datas.addAll(datas);
    }

    @Override
    public FangShiSheShiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sheshi_sheshi, parent, false);
        return new FangShiSheShiListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final FangShiSheShiListAdapter.ViewHolder holder, final int position) {
        // Four items per row: a group with 10 facilities lays out as three rows of 4, 4 and 2.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        holder.RVSheShi.setLayoutManager(manager);
        holder.RVSheShi.setItemAnimator(new DefaultItemAnimator());
        holder.RVSheShi.setCanloadMore(false);

        holder.tvTime.setText(datas.get(position).getName());
        // Setting a new adapter on each bind replaces the previous group's items in the reused
        // row.
        holder.RVSheShi.setAdapter(new FangXingJiChuSheShiListAdapter(datas.get(position).getDate(),mContext));

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.RV_SheShi)
        WenguoyiRecycleView RVSheShi;
        @BindView(R.id.fl_item)
        LinearLayout flItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}

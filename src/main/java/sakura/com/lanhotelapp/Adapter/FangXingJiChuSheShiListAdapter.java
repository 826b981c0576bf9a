/*
 * Shows facilities as cells of icon and name, and serves as the inner grid of each
 * FangShiSheShiListAdapter row. The list is the caller's own ArrayList object. Each bind loads the
 * icon from a fixed host prefix joined with the entry's icon path, then sets the name.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Bean.HotelModelDetail;
import sakura.com.lanhotelapp.R;

public class FangXingJiChuSheShiListAdapter extends RecyclerView.Adapter<FangXingJiChuSheShiListAdapter.ViewHolder> {
    private ArrayList<HotelModelDetail.DeviceBean.DateBean> datas = new ArrayList<>();
    Context mContext;

    public FangXingJiChuSheShiListAdapter(List<HotelModelDetail.DeviceBean.DateBean> Bean, Context mContext) {
        // Holds the same list object, so the caller must pass an ArrayList; anything else throws
        // ClassCastException.
        this.datas = (ArrayList<HotelModelDetail.DeviceBean.DateBean>) Bean;
        this.mContext = mContext;
    }

    public ArrayList<HotelModelDetail.DeviceBean.DateBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList datas) {
        this.datas.addAll(datas);
    }

    @Override
    public FangXingJiChuSheShiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fangxing_sheshi, parent, false);
        return new FangXingJiChuSheShiListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final FangXingJiChuSheShiListAdapter.ViewHolder holder, final int position) {


        // The icon path is appended straight after the host prefix, so an icon of img/wifi.png
        // yields the prefix followed by img/wifi.png. SimpleDraweeView then loads that URI.
        holder.SimpleDraweeView.setImageURI("http://www.sample-host.example/" + datas.get(position).getIcon());
        holder.tvTitle.setText(datas.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.SimpleDraweeView)
        SimpleDraweeView SimpleDraweeView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.fl_item)
        FrameLayout flItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}

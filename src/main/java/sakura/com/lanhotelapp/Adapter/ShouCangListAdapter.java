/*
 * Shows collected hotels in a RecyclerView, one row per entry, with an image, name, position,
 * lowest price and up to five stars. Rows are inflated from the shared hotel item layout, and the
 * ViewHolder caches the views that each bind fills in.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Bean.CollectionBean;
import sakura.com.lanhotelapp.R;

/**
 * 收藏的酒店，与推荐酒店同一种行
 */
public class ShouCangListAdapter extends RecyclerView.Adapter<ShouCangListAdapter.ViewHolder> {
    private ArrayList<CollectionBean.ListBean> datas;
    private Context mContext;

    public ShouCangListAdapter(List<CollectionBean.ListBean> data, Context ctx) {
        // The list must be an ArrayList, because the cast throws ClassCastException for other List
        // types; the same object is kept, not copied.
        this.datas = (ArrayList<CollectionBean.ListBean>) data;
        mContext = ctx;
    }

    public ArrayList<CollectionBean.ListBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<CollectionBean.ListBean> datas) {
        // Appends to the held list rather than replacing it, which also grows the list object the
        // constructor received.
        this.datas.addAll(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hotel_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        CollectionBean.ListBean hotel = datas.get(i);
        // Only the first comma-separated logo name is used, e.g. "a.jpg,b.jpg" gives "a.jpg"; a
        // null logo throws.
        holder.simpleDraweeView.setImageURI("http://www.hotel-images.example/" + hotel.getLogo().split(",")[0]);
        holder.tvTitle.setText(hotel.getName());
        holder.tvAddress.setText(hotel.getPosition());
        holder.tvMoney.setText("￥" + hotel.getMin_price());
        for (int s = 0; s < holder.stars.length; s++) {
            // The star value is parsed on each pass. With star "3", slots 0 to 2 are on and slots
            // 3 to 4 are off, a value of 5 or more lights all five, and non-numeric text throws
            // NumberFormatException.
            holder.stars[s].setBackgroundResource(s < Integer.parseInt(hotel.getStar()) ? R.mipmap.xingon : R.mipmap.xingoff);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView simpleDraweeView;
        TextView tvTitle;
        TextView tvAddress;
        TextView tvMoney;
        View[] stars;

        ViewHolder(View v) {
            super(v);
            simpleDraweeView = v.findViewById(R.id.SimpleDraweeView_h);
            tvTitle = v.findViewById(R.id.tv_title);
            tvAddress = v.findViewById(R.id.tv_address);
            tvMoney = v.findViewById(R.id.tv_money);
            // Array order decides lighting: slot s is lit when s is below the star count.
            stars = new View[]{v.findViewById(R.id.img_1), v.findViewById(R.id.img_2), v.findViewById(R.id.img_3),
                    v.findViewById(R.id.img_4), v.findViewById(R.id.img_5)};
        }
    }
}

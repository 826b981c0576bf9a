/*
 * Shows hotels as RecyclerView rows, one row per entry of a list of hotel beans. The constructor
 * takes the caller's list as its backing store, setDatas appends to it, and getItemCount reports
 * its size. onCreateViewHolder inflates a row and its ViewHolder binds the row's views.
 * onBindViewHolder fills them from the entry at the row's position: a picture from the first logo
 * name, the name, the price, the position with an optional straight-line distance, and five star
 * images. Nothing here notifies the adapter of changes, so callers that change the list must do it
 * themselves.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Bean.IndexBean;
import sakura.com.lanhotelapp.R;

/**
 * 酒店列表适配器
 */

public class HotelListAdapter extends RecyclerView.Adapter<HotelListAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's argument, so rows are never read from the empty list created
     * here.
     */
    private ArrayList<IndexBean.HlistBean> datas = new ArrayList<>();
    Context mContext;

    /**
     * The list must be an ArrayList or the cast throws ClassCastException. It is kept, not copied,
     * so changes the caller later makes to it show in the rows once the adapter is notified.
     */
    public HotelListAdapter(List<IndexBean.HlistBean> data, Context ctx) {
        super();
        this.datas = (ArrayList<IndexBean.HlistBean>) data;//更新数据
        mContext = ctx;
    }

    /**
     * Returns the live backing list, so edits made through it change what the rows show.
     */
    public ArrayList<IndexBean.HlistBean> getDatas() {
        return datas;
    }

    /**
     * Appends to the current list rather than replacing it, which suits loading further pages. It
     * does not notify the adapter, so the caller must call a notify method afterwards.
     */
    public void setDatas(ArrayList<IndexBean.HlistBean> datas) {
        this.datas.addAll(datas);
    }

    @Override
    public HotelListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The parent supplies the layout parameters, while attachToRoot false leaves attaching the
        // row to RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_layout, viewGroup, false);
        return new HotelListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final HotelListAdapter.ViewHolder holder, final int i) {
        // The logo field can hold several comma-separated names and only the first is loaded, e.g.
        // "a.jpg,b.jpg" loads the base URL plus "a.jpg".
        holder.SimpleDraweeViewH.setImageURI("http://www.hotel-images.example/" + datas.get(i).getLogo().split(",")[0]);
        holder.tvTitle.setText(datas.get(i).getName());
        // This runs before the distance check, so a recycled row never keeps the distance text of
        // the hotel it showed before.
        holder.tvAddress.setText(datas.get(i).getPosition());
        holder.tvMoney.setText("￥" + datas.get(i).getMin_price());
        if (TextUtils.isEmpty(datas.get(i).getJuli())) {
            // No coordinates, so no distance: the position is shown alone.
        } else if (Double.parseDouble(datas.get(i).getJuli()) > 1000) {
            String dd = String.valueOf(Double.parseDouble(datas.get(i).getJuli()) / 1000);
            String str[] = dd.split("\\.");
            holder.tvAddress.setText(datas.get(i).getPosition() + "(直线距离 " + str[0] + "千米 )");
        } else {
            // Values up to and including 1000 are shown in metres, truncated the same way, e.g.
            // "350.7" shows 350 and "1000" shows 1000.
            String dd = String.valueOf(Double.parseDouble(datas.get(i).getJuli()));
            String str[] = dd.split("\\.");
            holder.tvAddress.setText(datas.get(i).getPosition() + "(直线距离 " + str[0] + "米 )");
        }
        // The star string sets how many of the five images, counting from the left, get the on
        // drawable while the rest get the off one, e.g. "3" lights img1 to img3. Any value other
        // than "0" to "5" sets no background, so a recycled row keeps the stars of its earlier
        // hotel.
        if (datas.get(i).getStar().equals("0")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (datas.get(i).getStar().equals("1")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (datas.get(i).getStar().equals("2")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (datas.get(i).getStar().equals("3")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (datas.get(i).getStar().equals("4")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (datas.get(i).getStar().equals("5")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Its fields are filled by the binding class generated for it when the constructor calls
     * ButterKnife.bind. The fields must therefore stay non-private and match the ids in
     * item_hotel_layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.SimpleDraweeView_h)
        SimpleDraweeView SimpleDraweeViewH;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_start)
        LinearLayout llStart;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.img_1)
        ImageView img1;
        @BindView(R.id.img_2)
        ImageView img2;
        @BindView(R.id.img_3)
        ImageView img3;
        @BindView(R.id.img_4)
        ImageView img4;
        @BindView(R.id.img_5)
        ImageView img5;

        public ViewHolder(View v) {
            super(v);
            // The returned Unbinder is dropped, so the bound fields stay set for the holder's
            // whole life.
            ButterKnife.bind(this, v);
        }
    }
}

/*
 * Lists hotel search results in a RecyclerView, one row per FxBean. onBindViewHolder loads the
 * first logo image into a SimpleDraweeView and writes the name with the room title, the position
 * and the minimum price. It also lights as many of the five star images as the star field gives.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.util.Log;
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

import sakura.com.lanhotelapp.Bean.FxBeanList;
import sakura.com.lanhotelapp.R;

public class SearchHotelFangXingListAdapter extends RecyclerView.Adapter<SearchHotelFangXingListAdapter.ViewHolder> {
    /**
     * Replaced wholesale by the constructor and setFxBeanList; the adapter keeps the caller's list
     * object, not a copy.
     */
    List<FxBeanList.FxBean> fxBeanList = new ArrayList<>();
    Context mContext;

    public SearchHotelFangXingListAdapter(Context mContext, List<FxBeanList.FxBean> fxBeanList) {
        this.mContext = mContext;
        this.fxBeanList = fxBeanList;
    }

    public List<FxBeanList.FxBean> getFxBeanList() {
        return fxBeanList;
    }

    /**
     * Swaps in a new list reference without notifying, so rows change only after a notify call.
     * Unlike OrderListAdapter.setDatas, it does not append.
     */
    public void setFxBeanList(List<FxBeanList.FxBean> fxBeanList) {
        this.fxBeanList = fxBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e("SearchHotelFangXingList", fxBeanList.get(position).toString());
        // logo may hold several paths separated by commas, and only the first is appended to the
        // host prefix, so "a.jpg,b.jpg" loads the prefix plus a.jpg. An empty logo splits to one
        // empty string and yields just the prefix.
        holder.SimpleDraweeViewH.setImageURI("http://www.hotel-api.example/"+fxBeanList.get(position).getLogo().split(",")[0]);
        // The title reads as the name followed by the room title in parentheses, so name X and
        // title Y give "X(Y)".
        holder.tvTitle.setText(fxBeanList.get(position).getName()+"("+fxBeanList.get(position).getTitle()+")");
        holder.tvAddress.setText(fxBeanList.get(position).getPosition());
        // min_price is shown as returned, after the yuan sign, with no number formatting.
        holder.tvMoney.setText("￥"+fxBeanList.get(position).getMin_price());
        // star is matched against the strings "0" to "5". Value n sets img1 to imgn to xingon and
        // the rest to xingoff, so "3" lights img1 to img3 and dims img4 and img5. Any other
        // string, such as "4.5", sets no backgrounds, and a recycled row keeps the previous
        // hotel's stars.
        if (fxBeanList.get(position).getStar().equals("0")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (fxBeanList.get(position).getStar().equals("1")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (fxBeanList.get(position).getStar().equals("2")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (fxBeanList.get(position).getStar().equals("3")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (fxBeanList.get(position).getStar().equals("4")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingoff));
        } else if (fxBeanList.get(position).getStar().equals("5")) {
            holder.img1.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img2.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img3.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img4.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
            holder.img5.setBackground(mContext.getResources().getDrawable(R.mipmap.xingon));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so the count follows whatever setFxBeanList last stored.
        return fxBeanList.size();
    }
    /**
     * Package-private fields let the binding class in this package assign them.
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

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds SearchHotelFangXingListAdapter$ViewHolder_ViewBinding and
            // fills every field; a missing view id in item_hotel_layout throws here.
            ButterKnife.bind(this, view);

        }
    }

}

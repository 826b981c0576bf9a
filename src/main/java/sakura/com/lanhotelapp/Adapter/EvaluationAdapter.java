/*
 * Shows guest evaluations, one PlistBean per row, with an avatar, name, text, date and a five-slot
 * star rating. onBindViewHolder reads every value from the bean at the given position. It rebuilds
 * the star row on each call because the holder may be reused for another item. The adapter keeps
 * the caller's list object, so getDatas and setDatas work on the list the caller holds.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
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

import sakura.com.lanhotelapp.Bean.SucklePingjiaBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {
    private ArrayList<SucklePingjiaBean.PlistBean> datas = new ArrayList<>();
    Context mContext;

    /**
     * list must be an ArrayList, or the cast throws ClassCastException.
     */
    public EvaluationAdapter(List<SucklePingjiaBean.PlistBean> list, Context mContext) {
        this.datas = (ArrayList<SucklePingjiaBean.PlistBean>) list;
        this.mContext = mContext;
    }

    public ArrayList<SucklePingjiaBean.PlistBean> getDatas() {
        return datas;
    }

    /**
     * Only appends to the end; nothing here notifies RecyclerView of the new rows.
     */
    public void setDatas(ArrayList<SucklePingjiaBean.PlistBean> list) {
        datas.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image path from the bean is appended to a fixed host prefix to form the full URL.
        holder.sdvPingjia.setImageURI("http://www.img-host.example/" + datas.get(position).getImg());
        holder.tvPingjiaName.setText(datas.get(position).getNi_name());
        holder.tvPingjiaContent.setText(datas.get(position).getPcontent());
        // addtime holds seconds and is multiplied by 1000 to give milliseconds, so 60 becomes
        // 60000; a non-numeric value throws NumberFormatException.
        holder.tvPingjiaTime.setText(DateUtils.getDay(Long.parseLong(datas.get(position).getAddtime()) * 1000));
        int star = Integer.parseInt(datas.get(position).getStar());
        // A recycled holder still has the star views of its previous item, so without this clear
        // each bind would add five more.
        holder.llStar.removeAllViews();
        // Slots below star get the on image and the rest get the off image. A star value of 3
        // gives three on and two off, 0 or less gives none on, and 5 or more gives all five on.
        for(int s=0;s<5;s++){
                    View view = View.inflate(mContext,R.layout.star_layout,null);
                    ImageView imgStar = view.findViewById(R.id.img_star);
                    if(s<star){
                        imgStar.setBackgroundResource(R.mipmap.xingon);
                    }else {
                        imgStar.setBackgroundResource(R.mipmap.staroff);
                    }
                    holder.llStar.addView(view);
        }

    }

    @Override
    public int getItemCount() {
        return  datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_pingjia)
        SimpleDraweeView sdvPingjia;
        @BindView(R.id.tv_pingjia_name)
        TextView tvPingjiaName;
        @BindView(R.id.ll_star)
        LinearLayout llStar;
        @BindView(R.id.tv_pingjia_time)
        TextView tvPingjiaTime;
        @BindView(R.id.tv_pingjia_content)
        TextView tvPingjiaContent;
        @BindView(R.id.ll_has_pingjia)
        LinearLayout llHasPingjia;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

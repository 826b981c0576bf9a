/*
 * Shows a list of strings as single-choice rows and keeps the selection in a separate Boolean
 * list, one flag per index, in step with the strings. A tap clears every flag, sets the tapped one
 * and redraws the list. onBindViewHolder then shows the checkbox and the highlight color only on
 * the set row. getCheck exposes the live flag list so callers can find the chosen index.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.R;

public class FangXingListAdapter extends RecyclerView.Adapter<FangXingListAdapter.ViewHolder> {
    private ArrayList<String> datas = new ArrayList<>();
    private ArrayList<Boolean> check = new ArrayList<>();
    Context mContext;

    /**
     * list must be an ArrayList, or the cast throws ClassCastException; the adapter keeps that
     * list object and starts with every flag false.
     */
    public FangXingListAdapter(List<String> list, Context mContext) {
        this.datas = (ArrayList<String>) list;
        for(int i=0;i<datas.size();i++){
            check.add(false);
        }
        this.mContext = mContext;
    }

    public ArrayList<String> getDatas() {
        return datas;
    }
    public ArrayList<Boolean> getCheck() {
        return check;
    }

    /**
     * Nothing here notifies RecyclerView, so the added rows appear only after a later notify call.
     */
    public void setDatas(ArrayList list) {
        datas.addAll(list);
        // keep one check flag per item
        for(int i=0;i<list.size();i++){
            check.add(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fangxing_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvFangxing.setText(datas.get(position));
        // An unselected row only hides its checkbox; INVISIBLE rather than GONE keeps the
        // checkbox's space in the row layout.
        if(check.get(position)){
            holder.cbFangxing.setChecked(true);
            holder.cbFangxing.setVisibility(View.VISIBLE);
            holder.tvFangxing.setTextColor(mContext.getResources().getColor(R.color.bgtitle));
        }else {
            holder.cbFangxing.setVisibility(View.INVISIBLE);
            holder.tvFangxing.setTextColor(mContext.getResources().getColor(R.color.text666));
        }
        holder.llFangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three rows, tapping index 1 gives [false, true, false]; tapping a row that
                // is already selected keeps it selected.
                for(int i=0;i<check.size();i++){
                    check.set(i,false);
                }
                check.set(position,true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
      return   datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fangxing)
        TextView tvFangxing;
        @BindView(R.id.cb_fangxing)
        CheckBox cbFangxing;
        @BindView(R.id.ll_fangxing)
        LinearLayout llFangxing;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

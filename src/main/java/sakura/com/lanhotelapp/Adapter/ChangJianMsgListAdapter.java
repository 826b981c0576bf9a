/*
 * Shows a list of NewsIndexBean entries as rows that hold only their title text. The adapter keeps
 * the caller's list object itself, so entries appended through setDatas or by the caller both
 * count toward getItemCount. Each row inflates its layout and binds its views through ViewHolder,
 * and the title is filled in at bind time.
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

import sakura.com.lanhotelapp.Bean.NewsIndexBean;
import sakura.com.lanhotelapp.R;

public class ChangJianMsgListAdapter extends RecyclerView.Adapter<ChangJianMsgListAdapter.ViewHolder> {
    private ArrayList<NewsIndexBean.ListBean> datas = new ArrayList<>();
    Context mContext;

    public ChangJianMsgListAdapter(List<NewsIndexBean.ListBean> Bean, Context mContext) {
        // The cast keeps the same list object, so the argument must be an ArrayList or this throws
        // ClassCastException.
        this.datas = (ArrayList<NewsIndexBean.ListBean>) Bean;
        this.mContext = mContext;
    }

    public ArrayList<NewsIndexBean.ListBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList datas) {
        // Appends rather than replaces: earlier rows stay and the new entries follow them.
        this.datas.addAll(datas);
    }

    @Override
    public ChangJianMsgListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_changjian_msg, parent, false);
        return new ChangJianMsgListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ChangJianMsgListAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(datas.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.fl_item)
        LinearLayout flItem;

        public ViewHolder(View view) {
            super(view);
            // Binding here fills tvTitle and flItem from the row view, so they are ready before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists messages in a RecyclerView, using the caller's list as the backing store for the rows.
 * setDatas appends to that list. onBindViewHolder fills each row with the send time formatted by
 * DateUtils, the title and the content, and shows an image only when the message status is "1".
 * The caller must notify the adapter after changing the list.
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

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Bean.MessageFenBean;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;

/**
 * 消息列表适配器
 */

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    private ArrayList<MessageFenBean.MesBean> datas = new ArrayList<>();
    Context mContext;

    public MessageListAdapter(List<MessageFenBean.MesBean> data, Context ctx) {
        super();
        // Requires an ArrayList, or the cast throws ClassCastException. The list is shared with
        // the caller, not copied.
        this.datas = (ArrayList<MessageFenBean.MesBean>) data;//更新数据
        mContext = ctx;
    }

    public ArrayList<MessageFenBean.MesBean> getDatas() {
        return datas;
    }

    /**
     * Appends without notifying the adapter, so the caller must do so.
     */
    public void setDatas(ArrayList<MessageFenBean.MesBean> datas) {
        this.datas.addAll(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_message, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // addtime is treated as seconds and scaled to milliseconds before formatting, e.g. "60"
        // becomes 60000. Non-numeric text throws NumberFormatException.
        holder.tvTime.setText(DateUtils.getDay(Long.parseLong(datas.get(i).getAddtime()) * 1000));
        holder.tvContent.setText(datas.get(i).getContent());
        holder.tvTitle.setText(datas.get(i).getTitle());
        // Both branches set the visibility, so a recycled row never keeps the image state of an
        // earlier message. Any status but "1" hides the image.
        if(datas.get(i).getStatus().equals("1")){
            holder.image.setVisibility(View.VISIBLE);
        }else{
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.fl_item)
        LinearLayout flItem;
        @BindView(R.id.img)
        ImageView image;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

/*
 * Lists a user's rooms so that one can be picked. Each entry shows the hotel name, room type with
 * number, stay dates and a check mark. The chosen room is held in the static RuZhuFragment.id,
 * which this adapter reads while binding and writes on a row tap. It then redraws every row so the
 * mark appears only on matching entries. A tap on the detail text opens FangXingDetailActivity for
 * that room's mid and hid.
 */
package sakura.com.lanhotelapp.Adapter;

import android.content.Context;
import android.content.Intent;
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

import sakura.com.lanhotelapp.Activity.FangXingDetailActivity;
import sakura.com.lanhotelapp.Bean.UserRoomBean;
import sakura.com.lanhotelapp.Fragment.RuZhuFragment;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;

public class ChangeRoomListAdapter extends RecyclerView.Adapter<ChangeRoomListAdapter.ViewHolder> {
    private ArrayList<UserRoomBean.ListBean> datas = new ArrayList<>();
    Context mContext;

    public ChangeRoomListAdapter(List<UserRoomBean.ListBean> Bean, Context mContext) {
        this.mContext = mContext;
        // Unlike a cast, addAll copies the entries into this adapter's own list, so later changes
        // to the caller's list don't reach it. A null argument throws NullPointerException.
        this.datas.addAll(Bean);

    }

    public ArrayList<UserRoomBean.ListBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<UserRoomBean.ListBean> datas) {
        this.datas.addAll(datas);
    }

    @Override
    public ChangeRoomListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_change_room_layout, parent, false);
        return new ChangeRoomListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChangeRoomListAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(datas.get(position).getH_name());
        // Room type and number are shown together: a title Twin with number 302 appears as
        // Twin(302).
        holder.tvFangxing.setText(datas.get(position).getTitle() + "(" + datas.get(position).getRoom_num() + ")");
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are named mid and id, and id carries the hotel id from getHid.
                mContext.startActivity(new Intent(mContext, FangXingDetailActivity.class).putExtra("mid", datas.get(position).getMid()).putExtra("id", datas.get(position).getHid()));
            }
        });
        // Both times come as numeric strings. Each is parsed and multiplied by 1000 before
        // DateUtils.getDay formats it, so 1500 becomes 1500000. A non-numeric string throws
        // NumberFormatException.
        holder.tvTime.setText(DateUtils.getDay(Long.parseLong(datas.get(position).getLive_time()) * 1000) + "——" + DateUtils.getDay(Long.parseLong(datas.get(position).getLeave_time()) * 1000));
        // Only the entry whose id equals the shared selection shows the check. Every other row
        // hides it, which also resets a recycled row that showed the mark before.
        if (datas.get(position).getId().equals(RuZhuFragment.id)){
            holder.imgCheck.setVisibility(View.VISIBLE);
        }else {
            holder.imgCheck.setVisibility(View.GONE);
        }
        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared selection changes and the rows are redrawn, so the check moves.
                RuZhuFragment.id=datas.get(position).getId();
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.tv_fangxing)
        TextView tvFangxing;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}

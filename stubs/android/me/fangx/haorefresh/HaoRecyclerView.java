// Stand-in for me.fangx.haorefresh's HaoRecyclerView: a RecyclerView with a load-more footer and item clicks.
package me.fangx.haorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HaoRecyclerView extends RecyclerView {
    private static final int FOOTER = -0x4a0f00d;
    private boolean canLoadMore, loading, ended;
    private View loadingView, endView;
    private LoadMoreListener loadMoreListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private FootAdapter wrapper;
    private final Runnable tryLoad = () -> {
        if (!canLoadMore || loading || ended || loadMoreListener == null || !endInView()) return;   // looked at again: rows may have come since
        loading = true;
        refreshFooter();
        loadMoreListener.onLoadMore();
    };
    private final View.OnClickListener rowClick = v -> {
        ViewHolder vh = findContainingViewHolder(v);
        int p = vh == null ? NO_POSITION : vh.getAdapterPosition();
        if (itemClickListener != null && p >= 0 && p < innerCount())
            itemClickListener.onItemClick(null, v, p, wrapper.inner.getItemId(p));
    };

    public HaoRecyclerView(Context context) { this(context, null); }
    public HaoRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public HaoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override public void onScrolled(RecyclerView rv, int dx, int dy) {   // last row in view
                if (endInView()) post(tryLoad);
            }
        });
    }

    public void setCanloadMore(boolean can) { canLoadMore = can; if (can) ended = false; refreshFooter(); }
    public void setFootLoadingView(View v) { loadingView = v; refreshFooter(); }
    public void setFootEndView(View v) { endView = v; refreshFooter(); }
    public void setLoadMoreListener(LoadMoreListener l) { loadMoreListener = l; }
    public void loadMoreComplete() { loading = false; refreshFooter(); }
    public void loadMoreEnd() { loading = false; ended = true; refreshFooter(); }
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) { itemClickListener = l; }

    @Override public void setAdapter(Adapter adapter) {
        if (wrapper != null) wrapper.inner.unregisterAdapterDataObserver(wrapper.observer);
        wrapper = adapter == null ? null : new FootAdapter(adapter);
        super.setAdapter(wrapper);
        fixSpans();
    }

    @Override public void setLayoutManager(LayoutManager layout) { super.setLayoutManager(layout); fixSpans(); }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LayoutManager lm = getLayoutManager();   // its children leave out rows animating away
        for (int i = 0; lm != null && i < lm.getChildCount(); i++)   // footer laid out: ask for more after this layout
            if (getChildViewHolder(lm.getChildAt(i)).getItemViewType() == FOOTER) post(tryLoad);
    }

    private boolean endInView() {
        LayoutManager lm = getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= innerCount() - 1;
    }

    private int innerCount() { return wrapper == null ? 0 : wrapper.inner.getItemCount(); }

    private void fixSpans() {   // the footer takes a whole row of a grid
        if (!(getLayoutManager() instanceof GridLayoutManager)) return;
        final GridLayoutManager glm = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup old = glm.getSpanSizeLookup();
        if (!(old instanceof FootSpan)) glm.setSpanSizeLookup(new FootSpan(old, glm));
    }

    private class FootSpan extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager.SpanSizeLookup old; final GridLayoutManager glm;
        FootSpan(GridLayoutManager.SpanSizeLookup old, GridLayoutManager glm) { this.old = old; this.glm = glm; }
        @Override public int getSpanSize(int p) { return p >= innerCount() ? glm.getSpanCount() : old.getSpanSize(p); }
    }

    private void refreshFooter() {
        for (int i = 0; i < getChildCount(); i++)
            if (getChildViewHolder(getChildAt(i)).getItemViewType() == FOOTER) fill((FrameLayout) getChildAt(i));
    }

    private void fill(FrameLayout box) {
        View want = ended ? endView : (canLoadMore || loading) ? loadingView : null;
        if (box.getChildCount() == 1 && box.getChildAt(0) == want) return;
        box.removeAllViews();
        if (want == null) return;
        if (want.getParent() != null) ((ViewGroup) want.getParent()).removeView(want);
        box.addView(want, new FrameLayout.LayoutParams(-1, -2));
    }

    /** The caller's adapter plus one footer row; the caller's notifications pass straight through. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class FootAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
            @Override public void onItemRangeChanged(int s, int n) { notifyItemRangeChanged(s, n); }
            @Override public void onItemRangeChanged(int s, int n, Object payload) { notifyItemRangeChanged(s, n, payload); }
            @Override public void onItemRangeInserted(int s, int n) { notifyItemRangeInserted(s, n); }
            @Override public void onItemRangeRemoved(int s, int n) { notifyItemRangeRemoved(s, n); }
            @Override public void onItemRangeMoved(int from, int to, int n) { if (n == 1) notifyItemMoved(from, to); else notifyDataSetChanged(); }
        };

        FootAdapter(Adapter inner) { this.inner = inner; setHasStableIds(inner.hasStableIds()); inner.registerAdapterDataObserver(observer); }

        @Override public int getItemCount() { return inner.getItemCount() + 1; }
        @Override public int getItemViewType(int p) { return p == inner.getItemCount() ? FOOTER : inner.getItemViewType(p); }
        @Override public long getItemId(int p) { return p == inner.getItemCount() ? Long.MIN_VALUE : inner.getItemId(p); }

        @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type != FOOTER) return inner.onCreateViewHolder(parent, type);
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new ViewHolder(box) { };
        }

        @Override public void onBindViewHolder(ViewHolder h, int p) { onBindViewHolder(h, p, java.util.Collections.emptyList()); }
        @Override public void onBindViewHolder(ViewHolder h, int p, List<Object> payloads) {
            if (h.getItemViewType() == FOOTER) { fill((FrameLayout) h.itemView); return; }
            inner.onBindViewHolder(h, p, payloads);
            if (!h.itemView.hasOnClickListeners()) h.itemView.setOnClickListener(rowClick);
        }
        @Override public void onViewRecycled(ViewHolder h) { if (h.getItemViewType() != FOOTER) inner.onViewRecycled(h); }
    }
}

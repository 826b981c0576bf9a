// Stand-in for me.fangx.haorefresh's LoadMoreListener: called when a HaoRecyclerView reaches its end.
package me.fangx.haorefresh;

public interface LoadMoreListener {
    void onLoadMore();
}

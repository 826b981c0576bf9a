/*
 * A grid layout manager that refuses vertical scrolling, so a RecyclerView using it leaves
 * vertical drags to an enclosing scroller.
 */
package sakura.com.lanhotelapp.View;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动页面里的表格：全部展开，不自己滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * A linear layout manager that catches IndexOutOfBoundsException from a layout pass and logs it
 * under the SakuraLinearLayout tag instead of letting it propagate.
 */
package sakura.com.lanhotelapp.View;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据被清空而适配器尚未刷新时，布局不因下标越界而崩溃
 */
public class SakuraLinearLayoutManager extends LinearLayoutManager {

    public SakuraLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only this exception type is swallowed, and all others still propagate.
            Log.e("SakuraLinearLayout", "onLayoutChildren: " + e.getMessage());
        }
    }
}

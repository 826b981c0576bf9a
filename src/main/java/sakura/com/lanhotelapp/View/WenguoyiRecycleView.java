/*
 * A HaoRecyclerView subclass that only passes each of the three standard view constructors to its
 * parent, so it can be declared in layouts and gets the library's load-more features.
 */
package sakura.com.lanhotelapp.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import me.fangx.haorefresh.HaoRecyclerView;

public class WenguoyiRecycleView extends HaoRecyclerView {
    public WenguoyiRecycleView(Context context) {
        super(context);
    }
    private RecyclerView.LayoutManager layoutManager;
    public WenguoyiRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WenguoyiRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

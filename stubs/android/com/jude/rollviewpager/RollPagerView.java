// Stand-in for com.jude.rollviewpager's RollPagerView: a ViewPager that auto-plays, with a dot hint at the bottom.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.IconHintView;

public class RollPagerView extends FrameLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IconHintView hint;
    private PagerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private int delay;
    private final Runnable tick = new Runnable() {
        @Override public void run() {
            if (realCount() > 1 && isAttachedToWindow()) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            play();
        }
    };
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() { refresh(); }
    };

    public RollPagerView(Context context) { this(context, null); }
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { updateHint(); }
        });
        // Taps on pages come here (LoopPagerAdapter forwards them); performClick() reports the current page.
        super.setOnClickListener(v -> {
            if (itemClickListener != null && realCount() > 0) itemClickListener.onItemClick(currentReal());
        });
    }

    public void setHintView(IconHintView v) {
        if (hint != null) removeView(hint);
        hint = v;
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        updateHint();
    }

    public void setPlayDelay(int ms) { delay = ms; play(); }

    public void setAdapter(PagerAdapter a) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = a;
        pager.setAdapter(a);
        if (a != null) a.registerDataSetObserver(observer);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener l) { itemClickListener = l; }

    private void refresh() {
        if (adapter instanceof LoopPagerAdapter && realCount() > 1 && pager.getCurrentItem() < realCount())
            pager.setCurrentItem(((LoopPagerAdapter) adapter).startPosition(), false);
        updateHint();
        play();
    }

    private int realCount() {
        if (adapter == null) return 0;
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private int currentReal() { int n = realCount(); return n == 0 ? 0 : pager.getCurrentItem() % n; }

    private void updateHint() {
        if (hint == null) return;
        if (hint.getChildCount() != realCount()) hint.setCount(realCount());
        hint.setCurrent(currentReal());
    }

    private void play() {
        handler.removeCallbacks(tick);
        if (delay > 0 && realCount() > 1 && isAttachedToWindow()) handler.postDelayed(tick, delay);
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); play(); }
    @Override protected void onDetachedFromWindow() { handler.removeCallbacks(tick); super.onDetachedFromWindow(); }
}

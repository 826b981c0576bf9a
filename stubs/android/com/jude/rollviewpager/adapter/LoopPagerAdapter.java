// Stand-in for com.jude.rollviewpager's LoopPagerAdapter: a PagerAdapter that loops over its real pages.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int LOOP = 60000;
    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView viewPager) { rollPagerView = viewPager; }

    public abstract View getView(ViewGroup container, int position);
    public abstract int getRealCount();

    /** First position: in the middle of the loop, on real page 0. */
    public int startPosition() { int n = getRealCount(); return n > 1 ? LOOP / 2 - (LOOP / 2) % n : 0; }

    @Override public int getCount() { int n = getRealCount(); return n > 1 ? LOOP : n; }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        View v = getView(container, position % getRealCount());
        if (!v.hasOnClickListeners()) v.setOnClickListener(x -> rollPagerView.performClick());
        container.addView(v);
        return v;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
    @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
    @Override public int getItemPosition(Object object) { return POSITION_NONE; }
}

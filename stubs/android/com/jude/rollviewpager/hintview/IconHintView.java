// Stand-in for com.jude.rollviewpager's IconHintView: one dot per page, the current one in the focus drawable.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IconHintView extends LinearLayout {
    private final int focusResId, normalResId, size;

    public IconHintView(Context context, int focusResId, int normalResId, int sizePx) {
        super(context);
        this.focusResId = focusResId; this.normalResId = normalResId; this.size = sizePx;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            int s = size > 0 ? size : LayoutParams.WRAP_CONTENT;
            LayoutParams lp = new LayoutParams(s, s);
            lp.leftMargin = lp.rightMargin = Math.max(size / 3, 2);
            addView(dot, lp);
        }
        setCurrent(0);
    }

    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++)
            ((ImageView) getChildAt(i)).setImageResource(i == current ? focusResId : normalResId);
    }
}

// Stand-in for cn.addapp.pickers' picker base: a bottom Dialog with 取消 | title | 确定 and columns of tappable items.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import cn.addapp.pickers.common.LineConfig;

public abstract class BasePicker {
    protected final Activity activity;
    private CharSequence title = "";
    private int titleColor = 0xFF333333, titleSize = 15, cancelColor = 0xFF33B5E5, cancelSize = 15,
            submitColor = 0xFF33B5E5, submitSize = 15, topBg = 0xFFFFFFFF, topHeight = 40, topLineColor = 0xFFDDDDDD,
            topLineHeight = 1, topPadding = 0, bgColor = 0xFFFFFFFF, itemWidth = 0;
    protected int selectedColor = 0xFF0288CE, unselectedColor = 0xFF999999;
    private LineConfig line = new LineConfig();
    private TextView titleView;
    private Dialog dialog;

    protected BasePicker(Activity activity) { this.activity = activity; }

    public void setCanLoop(boolean canLoop) { }   // plain lists: no wheel, no loop, equal column widths
    public void setWheelModeEnable(boolean enable) { }
    public void setWeightEnable(boolean enable) { }
    public void setTopBackgroundColor(int c) { topBg = c; }
    public void setTopHeight(int dp) { topHeight = dp; }
    public void setTopLineColor(int c) { topLineColor = c; }
    public void setTopLineHeight(int px) { topLineHeight = px; }
    public void setTopPadding(int dp) { topPadding = dp; }
    public void setTitleText(CharSequence t) { title = t; if (titleView != null) titleView.setText(t); }
    public void setTitleTextColor(int c) { titleColor = c; }
    public void setTitleTextSize(int sp) { titleSize = sp; }
    public void setCancelTextColor(int c) { cancelColor = c; }
    public void setCancelTextSize(int sp) { cancelSize = sp; }
    public void setSubmitTextColor(int c) { submitColor = c; }
    public void setSubmitTextSize(int sp) { submitSize = sp; }
    public void setSelectedTextColor(int c) { selectedColor = c; }
    public void setUnSelectedTextColor(int c) { unselectedColor = c; }
    public void setLineConfig(LineConfig config) { line = config; }
    public void setLineColor(int c) { line.setColor(c); }
    public void setItemWidth(int px) { itemWidth = px; }
    public void setBackgroundColor(int c) { bgColor = c; }

    protected abstract View makeBody();
    protected abstract void onSubmit();

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBg);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(0, dp(topPadding), 0, 0);
        top.addView(label("取消", cancelColor, cancelSize, v -> dialog.dismiss()));
        titleView = label(title, titleColor, titleSize, null);
        top.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        top.addView(label("确定", submitColor, submitSize, v -> { onSubmit(); dialog.dismiss(); }));
        root.addView(top, new LinearLayout.LayoutParams(-1, dp(topHeight) + dp(topPadding)));
        View rule = new View(activity);
        rule.setBackgroundColor(topLineColor);
        root.addView(rule, new LinearLayout.LayoutParams(-1, topLineHeight));
        root.addView(makeBody(), new LinearLayout.LayoutParams(-1, -2));
        dialog.setContentView(root);
        dialog.show();
        Window w = dialog.getWindow();
        if (w != null) { w.setGravity(Gravity.BOTTOM); w.setLayout(-1, -2); }
    }

    protected int dp(int v) { return Math.round(v * activity.getResources().getDisplayMetrics().density); }

    private TextView label(CharSequence text, int color, int sp, View.OnClickListener click) {
        TextView tv = text(text, sp);
        tv.setTextColor(color);
        tv.setPadding(dp(15), 0, dp(15), 0);
        tv.setOnClickListener(click);
        return tv;
    }

    /** Horizontal body holding the given columns, equal widths (or itemWidth each when set). */
    protected View row(Column... columns) {
        LinearLayout body = new LinearLayout(activity);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        for (Column c : columns)
            body.addView(c.view, itemWidth > 0 ? new LinearLayout.LayoutParams(itemWidth, c.height) : new LinearLayout.LayoutParams(0, c.height, 1));
        return body;
    }

    private TextView text(CharSequence text, int sp) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    static int clamp(int i, int size) { return Math.max(0, Math.min(i, size - 1)); }

    /** A scrolling list of TextViews; a tap selects an item (selected colour) and reports its index. */
    protected class Column {
        final ScrollView view = new ScrollView(activity);
        private final LinearLayout box = new LinearLayout(activity);
        private final List<TextView> rows = new ArrayList<>();
        private final IntConsumer onPick;
        final int height;
        int selected;

        /** visibleRows: how many rows (at most 5) the column is tall. */
        Column(int visibleRows, IntConsumer onPick) {
            this.onPick = onPick;
            height = dp(44) * Math.max(1, Math.min(visibleRows, 5));
            box.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable d = new GradientDrawable();
            d.setColor(line.getColor());
            d.setAlpha(line.getAlpha());
            d.setSize(1, 1);
            box.setDividerDrawable(d);
            box.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            view.addView(box);
        }

        void set(List<String> labels, int sel) {
            box.removeAllViews();
            rows.clear();
            for (int i = 0; i < labels.size(); i++) {
                final int index = i;
                TextView tv = text(labels.get(i), 16);
                tv.setOnClickListener(v -> { select(index); onPick.accept(index); });
                box.addView(tv, new LinearLayout.LayoutParams(-1, dp(44)));
                rows.add(tv);
            }
            select(clamp(sel, labels.size()));
        }

        void select(int index) {
            selected = index;
            for (int i = 0; i < rows.size(); i++) rows.get(i).setTextColor(i == index ? selectedColor : unselectedColor);
            if (index >= 0 && index < rows.size()) {
                final TextView tv = rows.get(index);
                view.post(() -> view.scrollTo(0, Math.max(0, tv.getTop() - dp(88))));
            }
        }
    }
}

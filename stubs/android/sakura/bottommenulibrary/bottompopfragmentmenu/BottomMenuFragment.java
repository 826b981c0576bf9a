// Stand-in for sakura.bottommenulibrary's BottomMenuFragment: a bottom dialog with a title, item rows and 取消.
package sakura.bottommenulibrary.bottompopfragmentmenu;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomMenuFragment {
    public interface OnItemClickListener { void onItemClick(TextView textView, int position); }

    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private String title;
    private OnItemClickListener listener;

    public BottomMenuFragment(Activity activity) { this.activity = activity; }

    public BottomMenuFragment setTitle(String title) { this.title = title; return this; }
    public BottomMenuFragment addMenuItems(MenuItem... menuItems) { items.addAll(Arrays.asList(menuItems)); return this; }
    public BottomMenuFragment setOnItemClickListener(OnItemClickListener l) { listener = l; return this; }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);
        if (title != null && !title.isEmpty()) row(root, title, 0xFF999999, 14, null);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            row(root, items.get(i).getText(), 0xFF333333, 17, v -> {
                dialog.dismiss();
                if (listener != null) listener.onItemClick((TextView) v, position);
            });
        }
        View gap = new View(activity);
        root.addView(gap, new LinearLayout.LayoutParams(-1, dp(8)));
        row(root, "取消", 0xFF333333, 17, v -> dialog.dismiss());
        dialog.setContentView(root);
        dialog.show();
        Window w = dialog.getWindow();
        if (w != null) { w.setGravity(Gravity.BOTTOM); w.setLayout(-1, -2); }
    }

    private void row(LinearLayout root, String text, int color, int sp, View.OnClickListener click) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(0xFFFFFFFF);
        tv.setOnClickListener(click);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, dp(50));
        lp.bottomMargin = 1;
        root.addView(tv, lp);
    }

    private int dp(int v) { return Math.round(v * activity.getResources().getDisplayMetrics().density); }
}

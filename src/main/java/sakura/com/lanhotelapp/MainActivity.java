/*
 * Hosts four tabs whose view ids sit in tabs and whose fragments are cached at the same index in
 * fragments. initListener wires each tab view to onClick, and initData shows tab 0. showTab
 * recolours the labels, hides the other fragments already created, and adds or shows the chosen
 * one in a single transaction. newTab builds a fragment only the first time its tab is shown, and
 * the instance is then kept, so switching tabs hides fragments rather than recreating them.
 */
package sakura.com.lanhotelapp;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.Fragment.HomeFragment;
import sakura.com.lanhotelapp.Fragment.MeFragment;
import sakura.com.lanhotelapp.Fragment.RuZhuFragment;
import sakura.com.lanhotelapp.Fragment.ShouCangFragment;

/**
 * 首页、入住、收藏、我的四个标签，开始时显示首页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private final int[] tabs = {R.id.tv_home, R.id.tv_ruzhu, R.id.tv_shoucang, R.id.tv_me};
    /**
     * Runs parallel to tabs, and an entry stays null until that tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[tabs.length];

    @Override
    protected int setthislayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initview() {

    }

    @Override
    protected void initListener() {
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Maps the clicked view to its tab index; listeners are set only on the tab views, so
            // each click matches one entry.
            if (tabs[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * 显示第 index 个标签的页面，第一次显示时才创建
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) findViewById(tabs[i])).setTextColor(getResources().getColor(i == index ? R.color.bgtitle : R.color.text666));
            // Only fragments already added can be hidden, so tabs not yet created are skipped.
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // Added into fl_content on first display; later visits show this same instance instead
            // of adding another.
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the hide, add and show immediately, so the chosen fragment is attached
        // before showTab returns.
        transaction.commitNow();
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new RuZhuFragment();
            case 2:
                return new ShouCangFragment();
            // Any index other than 0, 1 or 2 yields MeFragment, which covers tab 3.
            default:
                return new MeFragment();
        }
    }
}

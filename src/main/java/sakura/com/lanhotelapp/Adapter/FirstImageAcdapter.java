/*
 * Serves a fixed list of prepared views as ViewPager pages. Each page's object is the view itself:
 * instantiateItem adds the view to the container and returns it, destroyItem removes it, and
 * isViewFromObject matches the two by identity.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FirstImageAcdapter extends PagerAdapter {

    private List<View> mViewList;

    public FirstImageAcdapter(List<View> viewList) {
       this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        //返回页卡的数量
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //可以理解为是 ListView 中的 getView 方法，前面数字 0，1，2 是要显示的孩子的下标
        container.addView(mViewList.get(position));

        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position rather than through the passed object, which gives the same
        // view because each page object is the view at that position.
        container.removeView(mViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

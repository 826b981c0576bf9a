/*
 * Shows the image names passed in the "logo" string-list extra as swipeable pages, one image each,
 * with a page counter in the title. initData inflates one page per name and hands the pages to
 * FirstImageAcdapter on the ViewPager. A page-change listener keeps the counter in step with the
 * pager.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.Adapter.FirstImageAcdapter;
import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;

/**
 * 照片：intent 的 logo 列表，一页一张
 */
public class ActivityTuPianList extends BaseActivity {
    private TextView tvTitle;
    private ViewPager vpImg;

    @Override
    protected int setthislayout() {
        return R.layout.activity_tupian_list;
    }

    @Override
    protected void initview() {
        tvTitle = findViewById(R.id.tv_title);
        vpImg = findViewById(R.id.vp_img);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // The list is read once and kept final, so the listener below counts the same list the
        // pages were built from.
        final ArrayList<String> logos = getIntent().getStringArrayListExtra("logo");
        List<View> views = new ArrayList<>();
        for (String logo : logos) {
            View page = View.inflate(context, R.layout.layout_img, null);
            ((SimpleDraweeView) page.findViewById(R.id.SimpleDraweeView)).setImageURI("http://www.hotel-images.example/" + logo);
            views.add(page);
        }
        vpImg.setAdapter(new FirstImageAcdapter(views));
        // The pager opens at index 0, so the counter starts at 1; for three images it reads 1/3.
        tvTitle.setText("1/" + logos.size());
        vpImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based: selecting the third of three pages shows 3/3.
                tvTitle.setText((position + 1) + "/" + logos.size());
            }
        });
    }
}

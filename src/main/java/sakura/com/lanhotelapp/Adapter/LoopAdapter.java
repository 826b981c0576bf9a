/*
 * Supplies the pages of a looping RollPagerView banner, one page per image name in lbdatas. Each
 * page is a freshly inflated layout whose drawee view loads the base URL plus that name.
 */
package sakura.com.lanhotelapp.Adapter;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import sakura.com.lanhotelapp.R;

public class LoopAdapter extends LoopPagerAdapter {
    /**
     * Defaults to an empty list, so an adapter built with only the pager reports zero real pages.
     */
    private List<String> lbdatas = new ArrayList<>();

    public LoopAdapter(RollPagerView viewPager) {
        super(viewPager);
    }

    public LoopAdapter(RollPagerView viewPager, List<String> lbdatas) {
        super(viewPager);
        this.lbdatas = lbdatas;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.layout_img, null);
        SimpleDraweeView imageView = view.findViewById(R.id.SimpleDraweeView);
        try {
            // A failure here, such as a position past the end of the list, is printed and
            // swallowed, and the page is returned without an image.
            imageView.setImageURI("http://www.hotel-images.example/" + lbdatas.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getRealCount() {
        // Counts the distinct images, not the looped pages the base adapter exposes.
        return lbdatas.size();
    }
}

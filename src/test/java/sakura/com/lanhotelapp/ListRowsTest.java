/*
 * Binds two row adapters to data fetched from a local hotel server and checks what each row shows.
 * Hotel rows get a distance filled in and are then bound directly through onCreateViewHolder and
 * onBindViewHolder. Coupon rows are laid out in a real RecyclerView, so a tap on the claim label
 * goes to the server and the label can be read again. The server is started once for the class, so
 * both tests share its state.
 */
package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hotelserver.HotelServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sakura.com.lanhotelapp.Adapter.HotelListAdapter;
import sakura.com.lanhotelapp.Adapter.YouHuiJuanListAdapter;
import sakura.com.lanhotelapp.Bean.CouponIndexBean;
import sakura.com.lanhotelapp.Bean.IndexBean;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.Utils;

/** The first commit's row adapters on answers of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {
    private static HotelServer server;

    @BeforeClass
    public static void startServer() {
        server = HotelServer.startForTests();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void hotelRowShowsDistanceInKilometresOrMetresAndItsStars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty uid makes the index request as a signed-out user.
        IndexBean index = TestSupport.post(activity, "index/index", IndexBean.class, "uid", "");
        HotelListAdapter adapter = new HotelListAdapter(index.getHlist(), activity);
        // seen from hotel 1, as the home page computes it: hotel 1 is 622 m away, hotel 2 about 5.4 km
        for (IndexBean.HlistBean hotel : adapter.getDatas()) {
            // Measured from a fixed point at 34.7802, 113.6700; the kilometres are stored in juli
            // as metres (km × 1000), the unit the row formats.
            double km = Utils.GetDistance(34.7802, 113.6700, Double.parseDouble(hotel.getLatitude()), Double.parseDouble(hotel.getLongitude()));
            hotel.setJuli(String.valueOf(km * 1000));
        }
        View near = bind(adapter, activity, 0);
        assertEquals("蓝庭精品酒店(花园路店)", text(near, R.id.tv_title));
        // Under a kilometre the row shows whole metres. About 5.4 km is shown below as 5千米, with
        // the fraction dropped.
        assertTrue(text(near, R.id.tv_address), text(near, R.id.tv_address).endsWith("(直线距离 621米 )"));
        assertEquals("￥199.00", text(near, R.id.tv_money));
        // Hotel 1 lights four of the five stars; hotel 2 lights all five.
        assertStars(near, 4);

        View far = bind(adapter, activity, 1);
        assertTrue(text(far, R.id.tv_address), text(far, R.id.tv_address).endsWith("(直线距离 5千米 )"));
        assertStars(far, 5);
    }

    @Test
    public void couponRowClaimIsAnsweredByTheServerAndChangesItsLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // User 1 is saved in preferences before any claim is made.
        SpUtil.putAndApply(activity, "uid", "1");
        CouponIndexBean coupons = TestSupport.post(activity, "Coupon/index", CouponIndexBean.class, "uid", "1", "page", "1");
        // the last coupon as a server marks one not yet claimed by the user
        coupons.getList().get(3).setIs_ling("0");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new YouHuiJuanListAdapter(coupons.getList(), activity));
        activity.setContentView(list);
        // Rows exist only after layout, so the test waits for the first three before reading their
        // labels.
        TestSupport.waitFor(() -> list.getChildCount() >= 3);

        // Each label follows the coupon's state: claimable, expired, and all taken.
        assertEquals("立即领取", label(list, 0));
        assertEquals("已过期", label(list, 1));
        assertEquals("已领完", label(list, 2));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_click_use).performClick();
        TestSupport.waitFor(() -> "已领取".equals(label(list, 0)));
        assertTrue(server.userCoupons.stream().anyMatch(c -> "1".equals(c.uid) && "1".equals(c.qid)));

        // This class has no tall-screen qualifier, so row 3 may lie below the screen. The test
        // scrolls to it and waits for its holder.
        list.scrollToPosition(3);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals("未领取", label(list, 3));
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_click_use).performClick();
        TestSupport.waitFor(() -> "已领取".equals(label(list, 3)));
    }

    /**
     * Inflates one row against a throwaway RecyclerView parent so the layout gets parent params,
     * then binds the given position. The row is never attached or laid out.
     */
    private static View bind(HotelListAdapter adapter, Activity activity, int position) {
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        HotelListAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A star at 0-based index i must use xingon when i < lit and xingoff otherwise; lit 4 gives
     * on, on, on, on, off.
     */
    private static void assertStars(View row, int lit) {
        int[] stars = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5};
        for (int i = 0; i < stars.length; i++) {
            int drawn = shadowOf(row.findViewById(stars[i]).getBackground()).getCreatedFromResId();
            assertEquals("star " + (i + 1), i < lit ? R.mipmap.xingon : R.mipmap.xingoff, drawn);
        }
    }

    /**
     * The holder must be bound: findViewHolderForAdapterPosition returns null for a row not laid
     * out, and this line would then throw.
     */
    private static String label(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_click_use)).getText().toString();
    }
}

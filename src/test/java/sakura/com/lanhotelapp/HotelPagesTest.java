/*
 * Drives the hotel page and the room-type page against a local hotel server, with user 1 signed
 * in. Each test launches an activity with id extras and waits for the server's answer to fill its
 * lists. It then reads labels, drawable resources, the server's own lists and the next started
 * intent. The 2000dp-tall screen lets the lists lay out their rows, so rows can be taken by child
 * index. One test stops the server first, to show the room page does nothing when its data never
 * arrives.
 */
package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sakura.com.lanhotelapp.TestSupport.click;
import static sakura.com.lanhotelapp.TestSupport.intent;
import static sakura.com.lanhotelapp.TestSupport.launch;
import static sakura.com.lanhotelapp.TestSupport.started;
import static sakura.com.lanhotelapp.TestSupport.text;
import static sakura.com.lanhotelapp.TestSupport.texts;
import static sakura.com.lanhotelapp.TestSupport.waitFor;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import hotelserver.HotelServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sakura.com.lanhotelapp.Activity.ActivityTuPianList;
import sakura.com.lanhotelapp.Activity.EvaluationActivity;
import sakura.com.lanhotelapp.Activity.FangXingDetailActivity;
import sakura.com.lanhotelapp.Activity.JiuDianDetailActivity;
import sakura.com.lanhotelapp.Activity.SheShiListActivity;

/** The hotel page and the room-type page with the screens they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HotelPagesTest {
    /**
     * Started before and stopped after each test; assertions read its favourites, rooms and
     * userCoupons directly.
     */
    private HotelServer server;

    @Before
    public void startServer() {
        server = HotelServer.startForTests();
        TestSupport.signIn("1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void hotelPageListsItsRoomsAndTogglesTheFavourite() {
        JiuDianDetailActivity hotel = launch(JiuDianDetailActivity.class, intent(JiuDianDetailActivity.class, "id", "1"));
        RecyclerView rooms = hotel.findViewById(R.id.RV_FangXing);
        // Three room-type rows mean the hotel's answer has been bound; reading labels any earlier
        // would see an empty list.
        waitFor(() -> texts(rooms, R.id.tv_content).size() == 3);
        assertEquals("蓝庭精品酒店(花园路店)", text(hotel, R.id.tv_title));
        assertEquals(List.of("大床房", "双床房", "豪华套房"), texts(rooms, R.id.tv_content));
        assertEquals("花园路店满100减20", text(hotel, R.id.tv_content));

        ImageView favourite = hotel.findViewById(R.id.img_sc);
        // The resource the star was created from tells the two states apart: xingoff means not
        // favoured, xingon means favoured.
        assertEquals(R.mipmap.xingoff, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        hotel.findViewById(R.id.fl_sc).performClick();
        waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.xingon);
        // After the first tap the server holds an entry for user 1 and hotel 1; the second tap
        // removes it, leaving the list empty.
        assertTrue(server.favourites.stream().anyMatch(f -> "1".equals(f.uid) && "1".equals(f.hid)));
        hotel.findViewById(R.id.fl_sc).performClick();
        waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.xingoff);
        assertTrue(server.favourites.isEmpty());

        // The second room-type row opens the room page with the hotel's id as id and that room
        // type's id, 2, as mid.
        rooms.getChildAt(1).performClick();
        Intent room = started(hotel, FangXingDetailActivity.class);
        assertEquals("1", room.getStringExtra("id"));
        assertEquals("2", room.getStringExtra("mid"));
    }

    @Test
    public void roomPageShowsFacilitiesReviewsAndPhotos() {
        FangXingDetailActivity room = launch(FangXingDetailActivity.class, intent(FangXingDetailActivity.class, "id", "1", "mid", "1"));
        RecyclerView reviews = room.findViewById(R.id.RV_PingJia);
        // Two evaluation rows show that the room's answer has been bound.
        waitFor(() -> texts(reviews, R.id.tv_pingjia_content).size() == 2);
        assertEquals("￥199.00", text(room, R.id.tv_fj_money));
        assertTrue(texts(room.findViewById(R.id.RV_JiChu), R.id.tv_title).size() > 0);
        assertTrue(texts(room.findViewById(R.id.RV_WeiYu), R.id.tv_title).size() > 0);

        click(room.getWindow().getDecorView(), "更多设施");
        SheShiListActivity facilities = launch(SheShiListActivity.class, started(room, SheShiListActivity.class));
        // The facilities screen lists one header per facility group, in this order.
        waitFor(() -> texts(facilities.findViewById(R.id.rv_list), R.id.tv_time).equals(List.of("基础设备", "卫浴设备")));

        click(room.getWindow().getDecorView(), "全部评价");
        EvaluationActivity all = launch(EvaluationActivity.class, started(room, EvaluationActivity.class));
        waitFor(() -> texts(all.findViewById(R.id.rv_list), R.id.tv_pingjia_content).size() == 2);
        assertTrue(texts(all.findViewById(R.id.rv_list), R.id.tv_pingjia_name).contains("旅行的猫"));

        // The banner opens the photo list at the first picture. The title's count is the number of
        // comma-separated entries in room 1's img field, so three images give 1/3.
        room.findViewById(R.id.RollPagerView).performClick();
        ActivityTuPianList photos = launch(ActivityTuPianList.class, started(room, ActivityTuPianList.class));
        assertEquals("1/" + server.rooms.get("1").img.split(",").length, text(photos, R.id.tv_title));

        room.findViewById(R.id.fl_share).performClick();
        // Sharing starts a chooser. The shared text sits in the chooser's wrapped EXTRA_INTENT and
        // must end with the path for hotel 1 and model 1.
        Intent share = shadowOf(room).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/room_model/id/1/mid/1"));
    }

    @Test
    public void withTheServerDownTheRoomPageStopsLoadingAndItsButtonsDoNothing() {
        // Stopped before launch so every request fails; the test only waits for the loading dialog
        // to close.
        server.stop();
        FangXingDetailActivity room = launch(FangXingDetailActivity.class, intent(FangXingDetailActivity.class, "id", "1", "mid", "1"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // None of these five buttons may start a screen or leave a dialog open while the page has
        // no data.
        for (int id : new int[]{R.id.tv_buy_PT, R.id.tv_buy_ZD, R.id.ll_pingjia_more, R.id.ll_call, R.id.fl_share}) {
            room.findViewById(id).performClick();
        }
        assertNull(shadowOf(room).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void couponIsClaimedOnTheRoomPage() {
        // Taken before launch so the page's own requests are recorded along with the claim.
        List<String> urls = TestSupport.sentUrls();
        FangXingDetailActivity room = launch(FangXingDetailActivity.class, intent(FangXingDetailActivity.class, "id", "1", "mid", "1"));
        waitFor(() -> "花园路店满100减20".equals(text(room, R.id.tv_content)));
        assertEquals("立即领取", text(room, R.id.tv_click_use));
        room.findViewById(R.id.tv_click_use).performClick();
        waitFor(() -> server.userCoupons.stream().anyMatch(c -> "1".equals(c.uid) && "1".equals(c.qid)));
        // Waits until two requests are recorded, then requires every one to use https.
        waitFor(() -> urls.size() == 2);
        assertTrue(urls.toString(), urls.stream().allMatch(url -> url.startsWith("https://")));
    }
}

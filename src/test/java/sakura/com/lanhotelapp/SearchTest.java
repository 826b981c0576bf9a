/*
 * Robolectric tests that open SearchListActivity with city, keyword and date extras, then drive it
 * against the in-process hotel server. Each test waits on the main looper until the room-type list
 * (rv_msg_list_list) or the hotel list (rv_msg_list_list2) shows the expected titles. Every test
 * builds the screen through open, which first stores a location in shared preferences, because the
 * hotel tab sorts by distance from that location. The price and room-type pickers are run as their
 * own activities. Their choice reaches the search while it is paused, and the following resume
 * makes it load again.
 */
package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sakura.com.lanhotelapp.TestSupport.click;
import static sakura.com.lanhotelapp.TestSupport.intent;
import static sakura.com.lanhotelapp.TestSupport.started;
import static sakura.com.lanhotelapp.TestSupport.texts;
import static sakura.com.lanhotelapp.TestSupport.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import hotelserver.HotelServer;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sakura.com.lanhotelapp.Activity.FangXingActivity;
import sakura.com.lanhotelapp.Activity.FangXingDetailActivity;
import sakura.com.lanhotelapp.Activity.JiuDianDetailActivity;
import sakura.com.lanhotelapp.Activity.PriceCheckActivity;
import sakura.com.lanhotelapp.Activity.SearchListActivity;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.SpUtil;

/** Search results as the home page opens them: room types or hotels, filters, paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchTest {
    private HotelServer server;
    /**
     * Set by open; a test that opens the search a second time destroys the previous controller
     * first.
     */
    private ActivityController<SearchListActivity> search;

    @Before
    public void startServer() {
        server = HotelServer.startForTests();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void searchByCityAndKeywordListsRoomTypesThenHotels() {
        open("郑州", "");
        // The listener is added before any waiting, so every request the screen sends from here on
        // is recorded; the last assertion requires each URL to use https.
        List<String> urls = TestSupport.sentUrls();
        RecyclerView rooms = search.get().findViewById(R.id.rv_msg_list_list);
        // All five room types of the city's two hotels appear before any tab or filter is used.
        waitFor(() -> titles(rooms).size() == 5);
        assertTrue(titles(rooms).contains("蓝庭精品酒店(花园路店)(豪华套房)"));
        assertTrue(titles(rooms).contains("蓝庭酒店(郑东新区CBD店)(大床房)"));

        // Switches to the hotel tab, which fills the second list.
        search.get().findViewById(R.id.tv_check_jiudian).performClick();
        RecyclerView hotels = search.get().findViewById(R.id.rv_msg_list_list2);
        waitFor(() -> titles(hotels).size() == 2);
        // nearest first, from the located position the home page saved
        assertEquals("蓝庭精品酒店(花园路店)", titles(hotels).get(0));
        // The second row is the farther hotel; its click starts the hotel detail with its id, here
        // "2".
        hotels.getChildAt(1).performClick();
        assertEquals("2", started(search.get(), JiuDianDetailActivity.class).getStringExtra("id"));

        // Destroyed before reopening, because open replaces the search field.
        search.destroy();
        // The keyword "CBD" narrows the list to the two room types of one hotel. The first row
        // starts the room detail with id "2" and mid "4".
        open("郑州", "CBD");
        RecyclerView cbd = search.get().findViewById(R.id.rv_msg_list_list);
        waitFor(() -> titles(cbd).size() == 2);
        cbd.getChildAt(0).performClick();
        Intent room = started(search.get(), FangXingDetailActivity.class);
        assertEquals("2", room.getStringExtra("id"));
        assertEquals("4", room.getStringExtra("mid"));
        // The URL list is the failure message, so a failing run shows which request was not https.
        assertTrue(urls.toString(), urls.stream().allMatch(url -> url.startsWith("https://")));
    }

    @Test
    public void theKeyboardsSearchAndAPickedCityReplaceTheList() {
        open("郑州", "");
        RecyclerView rooms = search.get().findViewById(R.id.rv_msg_list_list);
        waitFor(() -> titles(rooms).size() == 5);
        EditText keyword = search.get().findViewById(R.id.et_search);
        keyword.setText("CBD");
        // Simulates the keyboard's search key. The exact-equality wait shows the list is replaced
        // by the two matches, not appended to.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(rooms).equals(List.of("蓝庭酒店(郑东新区CBD店)(大床房)", "蓝庭酒店(郑东新区CBD店)(豪华套房)")));

        // the city picker put away: nothing stays loading
        keyword.setText("");
        search.get().findViewById(R.id.tv_city).performClick();
        // Waits until the city dialog has laid out its cancel button before tapping anything.
        waitFor(() -> TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消") != null);
        TestSupport.clickInDialog("取消");
        // Every dialog shown so far, including any loading dialog, must be closed once the picker
        // is cancelled.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        search.get().findViewById(R.id.tv_city).performClick();
        waitFor(() -> TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消") != null);
        // A city is tapped and then confirmed; only after confirming is the list expected to
        // change.
        TestSupport.clickInDialog("北京");
        TestSupport.clickInDialog("确定");
        // The emptiness check is needed because allMatch is true on an empty list.
        waitFor(() -> !titles(rooms).isEmpty() && titles(rooms).stream().allMatch(title -> title.startsWith("蓝庭酒店(北京王府井店)")));
    }

    @Test
    public void openedOfflineItsTabsStillLoad() {
        // A null active network makes the device look offline when the search opens; the hotel tab
        // must still load its two hotels from the server.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open("郑州", "");
        search.get().findViewById(R.id.tv_check_jiudian).performClick();
        RecyclerView hotels = search.get().findViewById(R.id.rv_msg_list_list2);
        waitFor(() -> titles(hotels).size() == 2);
    }

    @Test
    public void aHotelWithoutCoordinatesIsListedLast() {
        // Hotel 1 is the one listed first in the nearest-first test. With its latitude blank, it
        // must come after the hotel that has coordinates.
        server.hotels.get("1").latitude = "";
        open("郑州", "");
        search.get().findViewById(R.id.tv_check_jiudian).performClick();
        RecyclerView hotels = search.get().findViewById(R.id.rv_msg_list_list2);
        // List equality checks the order as well as the contents.
        waitFor(() -> titles(hotels).equals(List.of("蓝庭酒店(郑东新区CBD店)", "蓝庭精品酒店(花园路店)")));
    }

    @Test
    public void priceAndRoomTypeFiltersNarrowTheList() {
        open("郑州", "");
        RecyclerView rooms = search.get().findViewById(R.id.rv_msg_list_list);
        waitFor(() -> titles(rooms).size() == 5);

        click(search.get().getWindow().getDecorView(), "价格");
        // The picker is built from the intent the search actually started, so it receives whatever
        // extras the search passed.
        PriceCheckActivity price = Robolectric.buildActivity(PriceCheckActivity.class, started(search.get(), PriceCheckActivity.class)).setup().get();
        ((EditText) price.findViewById(R.id.et_min_price)).setText("200");
        ((EditText) price.findViewById(R.id.et_max_price)).setText("300");
        click(price.getWindow().getDecorView(), "确定");
        // The picker finishes with result code 255 and a result intent; both are handed back to
        // the search below.
        assertEquals(255, shadowOf(price).getResultCode());
        // Pausing, delivering the result and resuming mirrors returning from the picker; the
        // reload that follows must leave two rooms priced 200 to 300.
        search.pause();
        shadowOf(search.get()).receiveResult(new Intent(search.get(), PriceCheckActivity.class), 255, shadowOf(price).getResultIntent());
        search.resume();
        waitFor(() -> titles(rooms).size() == 2);
        // The price label shows the chosen range with the currency sign.
        assertEquals("￥200-300", TestSupport.text(search.get(), R.id.tv_jiage));

        click(search.get().getWindow().getDecorView(), "筛选房型");
        ActivityController<FangXingActivity> types = Robolectric.buildActivity(FangXingActivity.class, started(search.get(), FangXingActivity.class)).setup();
        // The search stays paused while the room-type picker is in front, as it would be on a
        // device.
        search.pause();
        waitFor(() -> TestSupport.find(types.get().getWindow().getDecorView(), "大床房") != null);
        click(types.get().getWindow().getDecorView(), "大床房");
        click(types.get().getWindow().getDecorView(), "确定");
        // Confirming finishes the picker. No result is delivered here, yet the list still narrows
        // after resume.
        assertTrue(types.get().isFinishing());
        search.resume();
        // Price 200–300 and the room type 大床房 together leave a single row.
        waitFor(() -> titles(rooms).equals(List.of("蓝庭酒店(郑东新区CBD店)(大床房)")));
        assertEquals("大床房", TestSupport.text(search.get(), R.id.tv_fangxing));
    }

    @Test
    public void theNextPageIsLoadedAtTheEndOfTheList() {
        // A Gson round trip deep-copies hotel 1 and room 1, so renaming the copies leaves the
        // originals unchanged.
        Gson gson = new Gson();
        // Eleven copies: hotels 10 to 20, each with one room whose id is ten times the hotel id
        // (100 to 200) and whose hid points at its copy.
        for (int i = 10; i < 21; i++) {
            HotelServer.Hotel hotel = gson.fromJson(gson.toJson(server.hotels.get("1")), HotelServer.Hotel.class);
            hotel.id = String.valueOf(i);
            hotel.name = "分店" + i;
            server.hotels.put(hotel.id, hotel);
            HotelServer.Room room = gson.fromJson(gson.toJson(server.rooms.get("1")), HotelServer.Room.class);
            room.id = String.valueOf(i * 10);
            room.hid = hotel.id;
            server.rooms.put(room.id, room);
        }
        open("郑州", "");
        RecyclerView rooms = search.get().findViewById(R.id.rv_msg_list_list);
        // More than five rows means the copies have started to arrive.
        waitFor(() -> titles(rooms).size() > 5);
        // page 1 holds ten hotels, 分店20 comes with page 2
        assertFalse(titles(rooms).contains("分店20(大床房)"));
        // Scrolling to the last row is what asks for the next page; the loop repeats until the row
        // of 分店20 has been loaded.
        waitFor(() -> {
            rooms.scrollToPosition(rooms.getAdapter().getItemCount() - 1);
            return titles(rooms).contains("分店20(大床房)");
        });
        // The row count with every page loaded, used below as the count a reload must reach again.
        int all = rooms.getAdapter().getItemCount();

        // back from a room page: the list starts again at page 1 and lists each row once
        search.pause().resume();
        // Resuming shows a loading dialog; the count is read only after it closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Scrolls through all pages again. The count must come back to exactly the earlier total,
        // with no row doubled.
        waitFor(() -> {
            rooms.scrollToPosition(rooms.getAdapter().getItemCount() - 1);
            return rooms.getAdapter().getItemCount() == all;
        });

        // a price filter after it lists its rooms from page 1
        click(search.get().getWindow().getDecorView(), "价格");
        search.pause();
        // The result intent is built directly, with the minprice and maxprice keys the picker
        // returns.
        shadowOf(search.get()).receiveResult(new Intent(search.get(), PriceCheckActivity.class), 255,
                new Intent().putExtra("minprice", "100").putExtra("maxprice", "200"));
        search.resume();
        // Only rooms priced ￥199.00 fall between 100 and 200 here, so any row from an earlier page
        // or filter would fail the check.
        waitFor(() -> !titles(rooms).isEmpty() && texts(rooms, R.id.tv_money).stream().allMatch("￥199.00"::equals));
    }

    @Test
    public void aDateWithoutAYearBeforeTodayIsNextYears() {
        long now = System.currentTimeMillis();
        // An order for room type 3 of hotel 1, starting two days from now, for one night.
        TestSupport.order("1", "3", 2, "");
        // today to the day before today: a stay into next year, over the booked night of the one 豪华套房
        open("郑州", "", DateUtils.getonlyDay(now), DateUtils.getonlyDay(now - 86400000L));
        RecyclerView rooms = search.get().findViewById(R.id.rv_msg_list_list);
        // One of the five room types is booked for a night inside the requested stay, so only four
        // are listed.
        waitFor(() -> titles(rooms).size() == 4);
        assertFalse(titles(rooms).contains("蓝庭精品酒店(花园路店)(豪华套房)"));
    }

    /**
     * Default dates: today as "MM月dd日" and tomorrow as getonlyDay writes it.
     */
    private void open(String city, String keyword) {
        long now = System.currentTimeMillis();
        open(city, keyword, DateUtils.date2Str(new Date(now), "MM月dd日"), DateUtils.getonlyDay(now + 86400000L));
    }

    /** Opens the search as the home page does, with its "MM月dd日" dates. */
    private void open(String city, String keyword, String start, String end) {
        // The location is stored before the activity is built, since the hotel tab's nearest-first
        // order reads it.
        SpUtil.putAndApply(org.robolectric.RuntimeEnvironment.getApplication(), "latitude", "34.7802");
        SpUtil.putAndApply(org.robolectric.RuntimeEnvironment.getApplication(), "longitude", "113.6700");
        // setup takes the activity through create, start and resume, so the first search is sent
        // right away.
        search = Robolectric.buildActivity(SearchListActivity.class, intent(SearchListActivity.class, "city", city, "fangxing", keyword,
                "starttime", start, "endtime", end)).setup();
    }

    /**
     * Titles come only from rows the list has laid out and is showing.
     */
    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.tv_title);
    }
}

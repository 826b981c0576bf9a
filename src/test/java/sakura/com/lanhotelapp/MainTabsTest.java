/*
 * Runs MainActivity against a local hotel server, one server per test, and drives its four tabs.
 * These are the home page (location, stay dates, hot cities and search), the stay tab (a paid
 * order's room, door password and cleaning request), favourites and the account tab. Tests set up
 * server data or sign-in first, then call open. open builds the activity and keeps its controller
 * in main, so a test can pause and resume it to make a tab reload. Two tests stop the server or
 * blank a hotel's latitude, to show the pages still settle.
 */
package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sakura.com.lanhotelapp.TestSupport.click;
import static sakura.com.lanhotelapp.TestSupport.intent;
import static sakura.com.lanhotelapp.TestSupport.launch;
import static sakura.com.lanhotelapp.TestSupport.started;
import static sakura.com.lanhotelapp.TestSupport.text;
import static sakura.com.lanhotelapp.TestSupport.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;

import hotelserver.HotelServer;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

import sakura.com.lanhotelapp.Activity.CheckCalenderActiivity;
import sakura.com.lanhotelapp.Activity.JiuDianDetailActivity;
import sakura.com.lanhotelapp.Activity.LoginActivity;
import sakura.com.lanhotelapp.Activity.OrderListActivity;
import sakura.com.lanhotelapp.Activity.SearchListActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Fragment.MeFragment;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.SpUtil;

/** MainActivity and its four tabs: home, the current stay, favourites and me. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainTabsTest {
    /**
     * Started before and stopped after each test; tests edit its hotels, users and orders
     * directly.
     */
    private HotelServer server;
    /**
     * Controller of the most recently opened activity; each open call overwrites it, so pause and
     * resume act on that one.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startServer() {
        server = HotelServer.startForTests();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w412dp-h915dp")
    public void homePageShowsBannersNearbyHotelsCitiesAndOpensSearch() {
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.7802);
        here.setLongitude(113.6700);
        // The device position is fixed at hotel 1's coordinates, so its row shows a distance under
        // a kilometre.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address city = new Address(Locale.CHINA);
        city.setLocality("郑州市");
        // The geocoder answers with 郑州市; the city label shows 郑州 without the final 市.
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(Collections.singletonList(city));
        // the position an earlier fix saved; the fix of this run may come after the hotels
        SpUtil.putAndApply(app, "latitude", "34.7802");
        SpUtil.putAndApply(app, "longitude", "113.67");

        MainActivity home = open();
        RecyclerView hotels = home.findViewById(R.id.RV_TUI_Room);
        // Waits for both the four hotel rows and the geocoded city before reading either.
        waitFor(() -> hotels.getChildCount() >= 4 && "郑州".equals(text(home, R.id.tv_city)));
        assertEquals("蓝庭精品酒店(花园路店)", text(hotels.getChildAt(0), R.id.tv_title));
        assertTrue(text(hotels.getChildAt(0), R.id.tv_address), text(hotels.getChildAt(0), R.id.tv_address).endsWith("(直线距离 621米 )"));
        long now = System.currentTimeMillis();
        // The default stay checks in today and out tomorrow, both written as MM月dd日.
        assertEquals(DateUtils.date2Str(new Date(now), "MM月dd日"), text(home, R.id.tv_start_time));
        assertEquals(DateUtils.getonlyDay(now + 86400000L), text(home, R.id.tv_end_time));

        // The banner opens hotel 1 and the second row opens hotel 2.
        home.findViewById(R.id.RollPagerView).performClick();
        assertEquals("1", started(home, JiuDianDetailActivity.class).getStringExtra("id"));
        hotels.getChildAt(1).performClick();
        assertEquals("2", started(home, JiuDianDetailActivity.class).getStringExtra("id"));

        ViewGroup cities = home.findViewById(R.id.ll_re_city);
        assertEquals(3, cities.getChildCount());
        click(cities, "北京");
        assertEquals("北京", started(home, SearchListActivity.class).getStringExtra("city"));

        ((EditText) home.findViewById(R.id.et_search)).setText("CBD");
        home.findViewById(R.id.btn_search).performClick();
        Intent search = started(home, SearchListActivity.class);
        // The search carries 北京, the hot city tapped above, and not the located 郑州.
        assertEquals("北京", search.getStringExtra("city"));
        assertEquals("CBD", search.getStringExtra("fangxing"));
        assertEquals(text(home, R.id.tv_start_time), search.getStringExtra("starttime"));
        assertEquals(text(home, R.id.tv_end_time), search.getStringExtra("endtime"));

        // Signed out, the message icon only toasts and sends the user to sign in.
        home.findViewById(R.id.img_xiaoxi).performClick();
        assertEquals("请先登录", TestSupport.toast());
        started(home, LoginActivity.class);
    }

    @Test
    public void theCalendarsPickReplacesTheDatesAndTheAddressPickerTheCity() {
        MainActivity home = open();
        long now = System.currentTimeMillis();
        home.findViewById(R.id.ll_check_time).performClick();
        // Paused while the calendar is in front and resumed after the two taps, so whatever the
        // home page does on resume sees the pick.
        main.pause();
        CheckCalenderActiivity calendar = launch(CheckCalenderActiivity.class, started(home, CheckCalenderActiivity.class));
        click(calendar.getWindow().getDecorView(), DateUtils.getonlyDay(now + 86400000L));
        // Check-in tomorrow and check-out three days from now give 3 − 1 = 2 nights.
        click(calendar.getWindow().getDecorView(), DateUtils.getonlyDay(now + 3 * 86400000L));
        main.resume();
        assertEquals(DateUtils.getonlyDay(now + 86400000L), text(home, R.id.tv_start_time));
        assertEquals(DateUtils.getonlyDay(now + 3 * 86400000L), text(home, R.id.tv_end_time));
        assertEquals("共2晚", text(home, R.id.tv_day));

        home.findViewById(R.id.tv_city).performClick();
        // The city picker is a dialog, so the test waits for it to show before clicking its items.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestSupport.clickInDialog("洛阳");
        TestSupport.clickInDialog("确定");
        assertEquals("洛阳", text(home, R.id.tv_city));
    }

    @Test
    public void stayTabShowsAStayPaidSinceItsDoorPasswordAndAsksForCleaning() {
        TestSupport.signIn("1");
        // Taken before open, so the stay tab's loads and the cleaning request are all recorded.
        List<String> urls = TestSupport.sentUrls();
        MainActivity main = open();
        click(main.getWindow().getDecorView(), "入住");
        // With no current stay the tab shows its empty view; that view's booking button opens
        // search.
        waitFor(() -> main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        click(main.getWindow().getDecorView(), "立即预订");
        assertEquals(DateUtils.getonlyDay(System.currentTimeMillis() + 86400000L), started(main, SearchListActivity.class).getStringExtra("endtime"));

        // back from booking and paying a stay for tonight
        String stay = TestSupport.order("1", 0, "");
        TestSupport.post(RuntimeEnvironment.getApplication(), "order/pay", CodeBean.class, "uid", "1", "oid", stay);
        // this.main is the controller, while the local main is the activity; pausing and resuming
        // makes the tab load the newly paid stay.
        this.main.pause().resume();
        waitFor(() -> "蓝庭精品酒店(花园路店)".equals(text(main, R.id.tv_hotel)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.sv_fj).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_empty).getVisibility());
        // The room label joins the room type with the room number the server assigned to the
        // order.
        assertEquals("大床房" + server.orders.get(stay).room_num + "房间", text(main, R.id.tv_room));

        main.findViewById(R.id.btn_kaimen_pwd).performClick();
        // The dialog shows the order's pwd as stored on the server.
        assertEquals("开门密码：" + server.orders.get(stay).pwd + "✔", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));
        TestSupport.clickInDialog("确定");

        click(main.getWindow().getDecorView(), "房间打扫");
        waitFor(() -> "已发送请求".equals(text(main, R.id.tv_clear)));
        // The server records the cleaning request as is_clean "1".
        assertEquals("1", server.orders.get(stay).is_clean);
        assertTrue(urls.toString(), urls.stream().allMatch(url -> url.startsWith("https://")));
    }

    @Test
    public void withTheServerDownTheHomePageStopsLoadingAndTheStayButtonsDoNothing() {
        TestSupport.signIn("1");
        // Stopped after signing in, so the stay tab has a user but no data.
        server.stop();
        MainActivity main = open();
        // Waits until every dialog shown so far has closed.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        click(main.getWindow().getDecorView(), "入住");
        for (int id : new int[]{R.id.btn_kaimen_pwd, R.id.ll_yq, R.id.ll_tf, R.id.ll_xf, R.id.btn_qiehuan_room}) {
            main.findViewById(id).performClick();
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aHotelWithoutCoordinatesIsListedWithoutADistanceAndTheRestOfTheHomePageShows() {
        // With an empty latitude, no distance can be computed for hotel 2.
        server.hotels.get("2").latitude = "";
        MainActivity home = open();
        RecyclerView hotels = home.findViewById(R.id.RV_TUI_Room);
        // Three hot cities appearing shows that the missing coordinate did not stop the rest of
        // the page.
        waitFor(() -> hotels.getChildCount() >= 4 && ((ViewGroup) home.findViewById(R.id.ll_re_city)).getChildCount() == 3);
        // Hotel 2's row shows only its position text with nothing appended, while hotel 1's row
        // still gets a distance.
        assertEquals(server.hotels.get("2").position, text(hotels.getChildAt(1), R.id.tv_address));
        assertTrue(text(hotels.getChildAt(0), R.id.tv_address).contains("直线距离"));
    }

    @Test
    public void favouritesTabListsAHotelFavouritedOnItsPageAndOpensIt() {
        TestSupport.signIn("1");
        JiuDianDetailActivity hotel = launch(JiuDianDetailActivity.class, intent(JiuDianDetailActivity.class, "id", "2"));
        waitFor(() -> "蓝庭酒店(郑东新区CBD店)".equals(text(hotel, R.id.tv_title)));
        // The favourite is made from the hotel page, so the tab must pick it up from the server.
        hotel.findViewById(R.id.fl_sc).performClick();
        waitFor(() -> !server.favourites.isEmpty());

        MainActivity main = open();
        click(main.getWindow().getDecorView(), "收藏");
        RecyclerView favourites = main.findViewById(R.id.RV_SC_Room);
        // The first child must carry a title view, not merely exist, before its title is read.
        waitFor(() -> favourites.getChildCount() > 0 && favourites.getChildAt(0).findViewById(R.id.tv_title) != null);
        assertEquals("蓝庭酒店(郑东新区CBD店)", text(favourites.getChildAt(0), R.id.tv_title));
        favourites.getChildAt(0).performClick();
        assertEquals("2", started(main, JiuDianDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void meTabShowsTheUserAndItsMenuAndSendsASignedOutTapToSignIn() {
        TestSupport.signIn("1");
        // Marking user 1 as a member makes the member badge visible.
        server.users.get("1").is_hui = "1";
        // Claiming coupon 4 makes the coupon count read 1.
        TestSupport.post(RuntimeEnvironment.getApplication(), "Coupon/ling", CodeBean.class, "uid", "1", "qid", "4");
        MainActivity main = open();
        click(main.getWindow().getDecorView(), "我的");
        // The tab's fragment is found among the activity's fragments, so views inside it can be
        // read.
        View me = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get().getView();
        waitFor(() -> "小明".equals(text(me, R.id.tv_username)));
        assertEquals("账户余额:1000.00", text(me, R.id.tv_money));
        assertEquals("1", text(me, R.id.tv_yhcont));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_isvip).getVisibility());
        click(main.getWindow().getDecorView(), "我的订单");
        started(main, OrderListActivity.class);

        // An empty uid signs the user out before a second MainActivity is opened.
        TestSupport.signIn("");
        MainActivity signedOut = open();
        click(signedOut.getWindow().getDecorView(), "我的");
        // The menu rows get their listeners only once the tab has loaded, so the test waits before
        // tapping.
        waitFor(() -> signedOut.findViewById(R.id.LL_DJDD).hasOnClickListeners());
        click(signedOut.getWindow().getDecorView(), "我的订单");
        assertEquals("请先登录", TestSupport.toast());
        started(signedOut, LoginActivity.class);
    }

    private MainActivity open() {
        // setup runs create, start, resume and visible, so the activity begins its requests here.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }
}

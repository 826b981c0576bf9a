/*
 * Robolectric tests that drive the booking and payment screens against a HotelServer started
 * before each test and stopped after it, on a 2000dp-tall screen. Each test launches activities
 * with the TestSupport helpers, clicks views or dialog entries by their text, and uses waitFor for
 * asynchronous loads. Results are passed between activities by feeding one screen's result intent
 * into the other with receiveResult. Assertions then check both the visible text and the orders
 * and users recorded in server.
 */
package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sakura.com.lanhotelapp.TestSupport.click;
import static sakura.com.lanhotelapp.TestSupport.intent;
import static sakura.com.lanhotelapp.TestSupport.launch;
import static sakura.com.lanhotelapp.TestSupport.started;
import static sakura.com.lanhotelapp.TestSupport.text;
import static sakura.com.lanhotelapp.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import hotelserver.HotelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sakura.com.lanhotelapp.Activity.CheckCalenderActiivity;
import sakura.com.lanhotelapp.Activity.FangXingDetailActivity;
import sakura.com.lanhotelapp.Activity.PayActivity;
import sakura.com.lanhotelapp.Activity.RuZhuRenListActivitry;
import sakura.com.lanhotelapp.Activity.SubmitOrderActivity;
import sakura.com.lanhotelapp.Activity.SubmitOrderDayActivity;
import sakura.com.lanhotelapp.Activity.YouHuiJuanListActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Utils.DateUtils;

/** Booking by the night and by the hour, and paying the order from the balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BookingTest {
    /**
     * A new server is started for each test and stopped after it.
     */
    private HotelServer server;

    @Before
    public void startServer() {
        server = HotelServer.startForTests();
        // Every test begins signed in as user 1, and the balance test later switches to user 2.
        TestSupport.signIn("1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void nightBookingFromTheCalendarWithGuestsAndACouponMakesAnUnpaidOrder() {
        // Collects the URLs the app sends, which are checked at the end to be https only.
        List<String> urls = TestSupport.sentUrls();
        // Posts Coupon/ling for uid 1 and qid 1 directly, ahead of the UI flow, so the coupon list
        // later has a row to pick.
        TestSupport.post(RuntimeEnvironment.getApplication(), "Coupon/ling", CodeBean.class, "uid", "1", "qid", "1");
        CheckCalenderActiivity calendar = launch(CheckCalenderActiivity.class, intent(CheckCalenderActiivity.class, "type", "200", "id", "1", "mid", "1"));
        long today = System.currentTimeMillis();
        // Taps today and the day two days later (2 × 86,400,000 ms), both labelled in MM月dd日 form,
        // which makes a two-night stay.
        click(calendar.getWindow().getDecorView(), DateUtils.getonlyDay(today));
        click(calendar.getWindow().getDecorView(), DateUtils.getonlyDay(today + 2 * 86400000L));
        Intent booking = started(calendar, SubmitOrderActivity.class);
        // startDate carries the check-in day in yyyy年MM月dd日 form.
        assertEquals(DateUtils.getDay2(today), booking.getStringExtra("startDate"));

        SubmitOrderActivity submit = launch(SubmitOrderActivity.class, booking);
        // 498.0 is two nights at 249 before any coupon. waitFor covers the price arriving from the
        // server.
        waitFor(() -> "实付款：498.0元".equals(text(submit, R.id.tv_sf_money)));
        assertEquals("共2晚", text(submit, R.id.tv_day));

        click(submit.getWindow().getDecorView(), "选择常用入住人");
        // Row 0 of the guest list fills the main guest's name and ID number fields.
        pickGuest(submit, 0, "王小明");
        assertEquals("王小明", text(submit, R.id.et_user));
        assertEquals("410102199001011234", text(submit, R.id.et_user_code));
        // btn_jia adds an extra guest block as child 0 of ll_ruzhurenS, and that block has its own
        // picker.
        submit.findViewById(R.id.btn_jia).performClick();
        View extra = ((LinearLayout) submit.findViewById(R.id.ll_ruzhurenS)).getChildAt(0);
        click(extra, "选择常用入住人");
        pickGuest(submit, 1, "李华");
        assertEquals("李华", ((EditText) extra.findViewById(R.id.et_user)).getText().toString());

        // The arrival-time dialog is chosen by entry text, then confirmed.
        submit.findViewById(R.id.ll_DDTime).performClick();
        TestSupport.clickInDialog("18:00");
        TestSupport.clickInDialog("确定");
        assertEquals("18:00", text(submit, R.id.tv_DDTime));

        submit.findViewById(R.id.tv_youhuijuan).performClick();
        Intent couponsIntent = started(submit, YouHuiJuanListActivity.class);
        YouHuiJuanListActivity coupons = launch(YouHuiJuanListActivity.class, couponsIntent);
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(0).performClick();
        // The coupon screen's result is handed back to the booking screen by hand.
        shadowOf(submit).receiveResult(couponsIntent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // The coupon takes 20 off, so 498 - 20 gives 478, and the label's format now includes ￥
        // and a space after the colon.
        assertEquals("实付款： ￥478.0元", text(submit, R.id.tv_sf_money));

        submit.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent pay = started(submit, PayActivity.class);
        // The order is looked up on the server by the oid that the pay screen was started with.
        HotelServer.Order order = server.orders.get(pay.getStringExtra("oid"));
        // Status 1 is an unpaid order; the balance test sees it change to 2 once paid.
        assertEquals("1", order.status);
        assertEquals("478.00", order.totalprice);
        assertEquals("478.00", pay.getStringExtra("money"));
        assertEquals("2", order.day);
        assertEquals("1", order.qid);
        assertEquals("18:00", order.yj_time);
        // flist[0] holds the guest picked for the extra block, not the main guest.
        assertEquals("李华", order.flist.get(0).yname);
        // The URL list is used as the failure message, so any non-https request is shown when the
        // check fails.
        assertTrue(urls.toString(), urls.stream().allMatch(url -> url.startsWith("https://")));
    }

    @Test
    public void aNightRightAfterAnotherBookedNightOfTheSameRoomIsBooked() {
        long today = System.currentTimeMillis();
        // Seeds an earlier order through the helper before booking the new stay, which runs from
        // two to three days from now.
        TestSupport.order("1", "3", 1, "");
        SubmitOrderActivity submit = launch(SubmitOrderActivity.class, intent(SubmitOrderActivity.class, "id", "1", "mid", "3",
                "startDate", DateUtils.getDay2(today + 2 * 86400000L), "endDate", DateUtils.getDay2(today + 3 * 86400000L)));
        // One night for mid 3 comes to 668.0.
        waitFor(() -> "实付款：668.0元".equals(text(submit, R.id.tv_sf_money)));
        ((EditText) submit.findViewById(R.id.et_user)).setText("小明");
        ((EditText) submit.findViewById(R.id.et_user_tel)).setText("13800000001");
        ((EditText) submit.findViewById(R.id.et_user_code)).setText("410102199001011234");
        submit.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        // The booking is accepted for the same mid 3.
        assertEquals("3", server.orders.get(started(submit, PayActivity.class).getStringExtra("oid")).mid);
    }

    @Test
    public void hourlyBookingChargesTheHourlyPriceOnce() {
        FangXingDetailActivity room = launch(FangXingDetailActivity.class, intent(FangXingDetailActivity.class, "id", "1", "mid", "1"));
        // 199.00 is shown first, and tv_buy_ZD switches the label to 99.00.
        waitFor(() -> "￥199.00".equals(text(room, R.id.tv_fj_money)));
        room.findViewById(R.id.tv_buy_ZD).performClick();
        assertEquals("￥99.00", text(room, R.id.tv_fj_money));
        room.findViewById(R.id.ll_YuDing).performClick();
        TestSupport.clickInDialog("14:00-18:00  可入住4小时");
        TestSupport.clickInDialog("确定");
        Intent booking = started(room, SubmitOrderDayActivity.class);
        long start = Long.parseLong(booking.getStringExtra("startDate"));
        // The slot label says 4 hours, and the start and end extras are epoch milliseconds exactly
        // 4 × 3,600,000 apart.
        assertEquals(4 * 3600000L, Long.parseLong(booking.getStringExtra("endDate")) - start);

        SubmitOrderDayActivity submit = launch(SubmitOrderDayActivity.class, booking);
        // The submit screen asks for 199.0 for the whole 4-hour slot, charged once and not per
        // hour.
        waitFor(() -> "实付款：199.0元".equals(text(submit, R.id.tv_sf_money)));
        assertEquals("14:00", text(submit, R.id.tv_ruzhu_time));
        submit.findViewById(R.id.ll_DDTime).performClick();
        TestSupport.clickInDialog("16:00");
        TestSupport.clickInDialog("确定");
        // Picking 16:00 as arrival also changes the shown check-in time.
        assertEquals("16:00", text(submit, R.id.tv_ruzhu_time));
        ((EditText) submit.findViewById(R.id.et_user)).setText("小明");
        ((EditText) submit.findViewById(R.id.et_user_tel)).setText("13800000001");
        ((EditText) submit.findViewById(R.id.et_user_code)).setText("410102199001011234");
        submit.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        HotelServer.Order order = server.orders.get(started(submit, PayActivity.class).getStringExtra("oid"));
        assertEquals("1", order.is_hours);
        assertEquals("199.00", order.totalprice);
        // live_time is stored in seconds, so the millisecond start is divided by 1000.
        assertEquals(String.valueOf(start / 1000), order.live_time);
        assertEquals("16:00", order.yj_time);
    }

    @Test
    public void aCouponHandedBackBeforeTheRoomHasLoadedIsLeftOut() {
        // With the server stopped, the room data never loads on either screen.
        server.stop();
        long today = System.currentTimeMillis();
        // A coupon result built by hand, with threshold 100.00 and discount 20.00.
        Intent coupon = new Intent().putExtra("id", "1").putExtra("man", "100.00").putExtra("jian", "20.00").putExtra("content", "花园路店满100减20");
        SubmitOrderActivity night = launch(SubmitOrderActivity.class, intent(SubmitOrderActivity.class, "id", "1", "mid", "1",
                "startDate", DateUtils.getDay2(today), "endDate", DateUtils.getDay2(today + 86400000L)));
        SubmitOrderDayActivity hours = launch(SubmitOrderDayActivity.class, intent(SubmitOrderDayActivity.class, "id", "1", "mid", "1",
                "startDate", String.valueOf(today), "endDate", String.valueOf(today + 4 * 3600000L)));
        for (Activity submit : new Activity[]{night, hours}) {
            // Waits until the latest shown dialog has closed before using the screen.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            String none = text(submit, R.id.tv_youhuijuan);
            submit.findViewById(R.id.tv_youhuijuan).performClick();
            shadowOf(submit).receiveResult(started(submit, YouHuiJuanListActivity.class), Activity.RESULT_OK, coupon);
            // The coupon label must keep its earlier text, because no room is loaded to apply the
            // coupon to.
            assertEquals(none, text(submit, R.id.tv_youhuijuan));
        }
    }

    @Test
    public void payingFromTheBalanceAndAShortBalanceIsRefused() {
        // Seeds an order for user 1 and keeps its id.
        String paid = TestSupport.order("1", 0, "");
        // The price 299.00 and the balance 1000.00 reach the screen through its intent.
        PayActivity pay = launch(PayActivity.class, intent(PayActivity.class, "oid", paid, "title", "蓝庭精品酒店(花园路店)", "fangxing", "大床房", "money", "299.00", "yue", "1000.00"));
        assertEquals("账户余额：￥1000.00", text(pay, R.id.tv_yue));
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(pay::isFinishing);
        assertEquals("2", server.orders.get(paid).status);
        // 1000.00 - 299.00 gives 701.00, which the server now holds for user 1.
        assertEquals("701.00", server.users.get("1").money);

        // Switches to user 2, whose balance of 50.00 is below the 299.00 price.
        TestSupport.signIn("2");
        String unpaid = TestSupport.order("2", 0, "");
        PayActivity refused = launch(PayActivity.class, intent(PayActivity.class, "oid", unpaid, "money", "299.00", "yue", "50.00"));
        refused.findViewById(R.id.tv_pay).performClick();
        // The refusal appears as a toast reading 余额不足, and the screen stays open.
        waitFor(() -> "余额不足".equals(TestSupport.toast()));
        assertFalse(refused.isFinishing());
        // Neither the order status nor user 2's balance changes.
        assertEquals("1", server.orders.get(unpaid).status);
        assertEquals("50.00", server.users.get("2").money);
    }

    /** Picks a guest in the list that the booking screen opened and hands the pick back to it. */
    private static void pickGuest(SubmitOrderActivity submit, int row, String name) {
        // Takes the exact intent the booking screen started for the guest list, so the result is
        // delivered against that request.
        Intent request = started(submit, RuZhuRenListActivitry.class);
        RuZhuRenListActivitry guests = launch(RuZhuRenListActivitry.class, request);
        ListView list = guests.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null);
        // Checks that the row's text begins with the expected name, which pins the list order.
        assertTrue(list.getAdapter().getItem(row).toString().startsWith(name));
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Tapping a row finishes the list screen with its result set.
        assertTrue(guests.isFinishing());
        shadowOf(submit).receiveResult(request, Activity.RESULT_OK, shadowOf(guests).getResultIntent());
    }
}

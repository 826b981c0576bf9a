/*
 * Robolectric tests of the screens for a current stay. Before each test the server starts, user 1
 * is signed in, and a paid one-night stay starting today is made. Each screen is opened with order
 * or room extras, and the outcome is read back from the server's orders map. Rows of the room list
 * show no order id, so row finds a stay's row by the first day it displays.
 */
package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static sakura.com.lanhotelapp.TestSupport.intent;
import static sakura.com.lanhotelapp.TestSupport.launch;
import static sakura.com.lanhotelapp.TestSupport.text;
import static sakura.com.lanhotelapp.TestSupport.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hotelserver.HotelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import sakura.com.lanhotelapp.Activity.ChangeRoomActivity;
import sakura.com.lanhotelapp.Activity.MyOrderDetailsActivity;
import sakura.com.lanhotelapp.Activity.TuiFangJieShaoActivity;
import sakura.com.lanhotelapp.Activity.XuFangSubmitActivity;
import sakura.com.lanhotelapp.Activity.YaoQingRuZhuActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;
import sakura.com.lanhotelapp.Utils.DateUtils;

/** The screens of the current stay: switch room, check out, renew, invite. */
@RunWith(RobolectricTestRunner.class)
public class StayTest {
    private HotelServer server;
    /**
     * Order id of the paid stay starting today.
     */
    private String stay;

    @Before
    public void startServer() {
        server = HotelServer.startForTests();
        // The uid is stored before any screen opens, since the screens read it from preferences.
        TestSupport.signIn("1");
        stay = paidStay(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void staysAreListedWithTheShownOneCheckedAndTheTappedOneIsShown() {
        // A second paid stay one day later. After it is made, the stay tab shows this later stay
        // first.
        String other = paidStay(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.click(main.get().getWindow().getDecorView(), "入住");
        waitFor(() -> text(main.get(), R.id.tv_time).startsWith(day(other)));
        TestSupport.click(main.get().getWindow().getDecorView(), "切换房间");
        ChangeRoomActivity rooms = launch(ChangeRoomActivity.class, TestSupport.started(main.get(), ChangeRoomActivity.class));
        RecyclerView list = rooms.findViewById(R.id.rv_list);
        // Both rows must be laid out before their check marks are compared.
        waitFor(() -> row(list, stay) != null && row(list, other) != null);
        // Exactly one row is checked: the stay the tab was showing.
        assertEquals(View.VISIBLE, row(list, other).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, row(list, stay).findViewById(R.id.img_check).getVisibility());

        // Tapping the other row moves the check mark to it.
        row(list, stay).performClick();
        waitFor(() -> row(list, stay).findViewById(R.id.img_check).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, other).findViewById(R.id.img_check).getVisibility());

        // back on the stay tab: the picked stay and its door password
        main.pause().resume();
        // After resuming, the stay tab shows the stay picked in the list.
        waitFor(() -> text(main.get(), R.id.tv_time).startsWith(day(stay)));
        main.get().findViewById(R.id.btn_kaimen_pwd).performClick();
        // The dialog text joins the label, the order's pwd from the server and a check sign.
        assertEquals("开门密码：" + server.orders.get(stay).pwd + "✔", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));
    }

    @Test
    public void checkoutIsAsked() {
        // oid is the stay and id is its room_num.
        TuiFangJieShaoActivity checkout = launch(TuiFangJieShaoActivity.class, intent(TuiFangJieShaoActivity.class, "oid", stay, "id", server.orders.get(stay).room_num));
        checkout.findViewById(R.id.tv_submit).performClick();
        waitFor(checkout::isFinishing);
        // Checking out sets the order's status to "3".
        assertEquals("3", server.orders.get(stay).status);
    }

    @Test
    public void renewalByTwoNightsMovesTheLeaveTime() {
        // leave_time is in seconds, which is why two nights add 2 × 86400.
        long leave = Long.parseLong(server.orders.get(stay).leave_time);
        XuFangSubmitActivity renew = launch(XuFangSubmitActivity.class, intent(XuFangSubmitActivity.class, "id", stay));
        // One minus shows "1晚" and one plus then shows "2晚", so two nights are submitted.
        renew.findViewById(R.id.btn_jian).performClick();
        assertEquals("1晚", text(renew, R.id.tv_day));
        renew.findViewById(R.id.btn_jia).performClick();
        assertEquals("2晚", text(renew, R.id.tv_day));
        renew.findViewById(R.id.tv_submit).performClick();
        waitFor(renew::isFinishing);
        assertEquals(String.valueOf(leave + 2 * 86400), server.orders.get(stay).leave_time);
        // Renewing sets the status to "4".
        assertEquals("4", server.orders.get(stay).status);
    }

    @Test
    public void anInvitedCoGuestIsListedInTheOrderAndAnEmptyFieldIsRefused() {
        YaoQingRuZhuActivity invite = launch(YaoQingRuZhuActivity.class, intent(YaoQingRuZhuActivity.class, "id", stay));
        ((EditText) invite.findViewById(R.id.et_name)).setText("张三");
        ((EditText) invite.findViewById(R.id.et_idcard)).setText("410102199505053456");
        // The missing phone number is refused with a toast before any request, and the screen
        // stays open.
        invite.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入同住人手机号", TestSupport.toast());
        assertFalse(invite.isFinishing());

        ((EditText) invite.findViewById(R.id.et_tel)).setText("13900000009");
        invite.findViewById(R.id.tv_submit).performClick();
        waitFor(invite::isFinishing);

        ActivityController<MyOrderDetailsActivity> detail = Robolectric.buildActivity(MyOrderDetailsActivity.class, intent(MyOrderDetailsActivity.class, "oid", stay)).setup();
        // The order detail lists the co-guest, and the count of 2 guests includes the booker.
        waitFor(() -> TestSupport.find(detail.get().findViewById(R.id.ll_ruzhurenS), "张三") != null);
        assertEquals("2人", text(detail.get(), R.id.tv_count));
        // back on the detail: it loads again and lists the co-guest once
        detail.pause().resume();
        // Resuming shows a loading dialog again; the rows are counted only after it closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // One child only: reloading replaces the co-guest rows instead of adding to them.
        assertEquals(1, ((ViewGroup) detail.get().findViewById(R.id.ll_ruzhurenS)).getChildCount());
    }

    /** A paid stay of user 1 starting in the given days. */
    private String paidStay(int inDays) {
        // An unpaid one-night order of room type 1 in hotel 1, paid right away through order/pay;
        // the pay answer is not checked.
        String oid = TestSupport.order("1", inDays, "");
        TestSupport.post(RuntimeEnvironment.getApplication(), "order/pay", CodeBean.class, "uid", "1", "oid", oid);
        return oid;
    }

    /** The first day of the stay, as the stay tab and the room list show it. */
    private String day(String oid) {
        // live_time is in seconds; multiplying by 1000 gives the milliseconds getDay formats,
        // matching the screen text.
        return DateUtils.getDay(Long.parseLong(server.orders.get(oid).live_time) * 1000);
    }

    private View row(RecyclerView list, String oid) {
        // Only laid-out rows are searched, so this returns null until the list has loaded that
        // stay.
        String from = day(oid);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView time = list.getChildAt(i).findViewById(R.id.tv_time);
            if (time != null && time.getText().toString().startsWith(from)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}

package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static sakura.com.lanhotelapp.TestSupport.intent;
import static sakura.com.lanhotelapp.TestSupport.launch;
import static sakura.com.lanhotelapp.TestSupport.text;
import static sakura.com.lanhotelapp.TestSupport.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hotelserver.HotelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    private String stay;

    @Before
    public void startServer() {
        server = HotelServer.startForTests();
        TestSupport.signIn("1");
        stay = paidStay(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void staysAreListedWithTheCurrentOneCheckedAndTheCheckMovesOnATap() {
        String other = paidStay(1);
        ChangeRoomActivity rooms = launch(ChangeRoomActivity.class, intent(ChangeRoomActivity.class, "id", stay));
        RecyclerView list = rooms.findViewById(R.id.rv_list);
        waitFor(() -> row(list, stay) != null && row(list, other) != null);
        assertEquals(View.VISIBLE, row(list, stay).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, row(list, other).findViewById(R.id.img_check).getVisibility());

        row(list, other).performClick();
        waitFor(() -> row(list, other).findViewById(R.id.img_check).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, stay).findViewById(R.id.img_check).getVisibility());
    }

    @Test
    public void checkoutIsAsked() {
        TuiFangJieShaoActivity checkout = launch(TuiFangJieShaoActivity.class, intent(TuiFangJieShaoActivity.class, "oid", stay, "id", server.orders.get(stay).room_num));
        checkout.findViewById(R.id.tv_submit).performClick();
        waitFor(checkout::isFinishing);
        assertEquals("3", server.orders.get(stay).status);
    }

    @Test
    public void renewalByTwoNightsMovesTheLeaveTime() {
        long leave = Long.parseLong(server.orders.get(stay).leave_time);
        XuFangSubmitActivity renew = launch(XuFangSubmitActivity.class, intent(XuFangSubmitActivity.class, "id", stay));
        renew.findViewById(R.id.btn_jian).performClick();
        assertEquals("1晚", text(renew, R.id.tv_day));
        renew.findViewById(R.id.btn_jia).performClick();
        assertEquals("2晚", text(renew, R.id.tv_day));
        renew.findViewById(R.id.tv_submit).performClick();
        waitFor(renew::isFinishing);
        assertEquals(String.valueOf(leave + 2 * 86400), server.orders.get(stay).leave_time);
        assertEquals("4", server.orders.get(stay).status);
    }

    @Test
    public void anInvitedCoGuestIsListedInTheOrderAndAnEmptyFieldIsRefused() {
        YaoQingRuZhuActivity invite = launch(YaoQingRuZhuActivity.class, intent(YaoQingRuZhuActivity.class, "id", stay));
        ((EditText) invite.findViewById(R.id.et_name)).setText("张三");
        ((EditText) invite.findViewById(R.id.et_idcard)).setText("410102199505053456");
        invite.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入同住人手机号", TestSupport.toast());
        assertFalse(invite.isFinishing());

        ((EditText) invite.findViewById(R.id.et_tel)).setText("13900000009");
        invite.findViewById(R.id.tv_submit).performClick();
        waitFor(invite::isFinishing);

        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class, intent(MyOrderDetailsActivity.class, "oid", stay));
        waitFor(() -> TestSupport.find(detail.findViewById(R.id.ll_ruzhurenS), "张三") != null);
        assertEquals("2人", text(detail, R.id.tv_count));
    }

    /** A paid stay of user 1 starting in the given days. */
    private String paidStay(int inDays) {
        String oid = TestSupport.order("1", inDays, "");
        TestSupport.post(RuntimeEnvironment.getApplication(), "order/pay", CodeBean.class, "uid", "1", "oid", oid);
        return oid;
    }

    private View row(RecyclerView list, String oid) {
        String from = DateUtils.getDay(Long.parseLong(server.orders.get(oid).live_time) * 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView time = list.getChildAt(i).findViewById(R.id.tv_time);
            if (time != null && time.getText().toString().startsWith(from)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}

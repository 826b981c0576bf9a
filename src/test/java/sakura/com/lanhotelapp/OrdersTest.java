/*
 * Exercises the order screens against a local hotel server with user 1 signed in. Orders are
 * created through TestSupport and paid or cancelled by direct posts. The list, detail, invoice and
 * evaluation screens are then launched, and their labels, buttons and started intents are checked.
 * The server's order status, coupon status and user balance are checked too. Rows are matched by
 * order number, and describe reduces a row to its status plus its visible buttons, so one string
 * covers each status.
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

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hotelserver.HotelServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sakura.com.lanhotelapp.Activity.ActivityFaPiao;
import sakura.com.lanhotelapp.Activity.ActivityFaPiaoList;
import sakura.com.lanhotelapp.Activity.EvaluationActivity;
import sakura.com.lanhotelapp.Activity.MyOrderDetailsActivity;
import sakura.com.lanhotelapp.Activity.OrderListActivity;
import sakura.com.lanhotelapp.Activity.PayActivity;
import sakura.com.lanhotelapp.Activity.PingJiaPriceActivity;
import sakura.com.lanhotelapp.Bean.CodeBean;

/** Orders, their detail, cancelling, invoices and reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrdersTest {
    /**
     * Started before and stopped after each test; assertions read its orders, users, userCoupons
     * and evaluations directly.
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
    public void orderListShowsTheLabelAndButtonsOfEachStatus() {
        String unpaid = TestSupport.order("1", 1, "");
        String paid = paidOrder();
        String cancelled = TestSupport.order("1", 1, "");
        // Cancelled straight through the server before the list is shown.
        TestSupport.post(RuntimeEnvironment.getApplication(), "order/quxiao", CodeBean.class, "uid", "1", "id", cancelled);

        OrderListActivity list = launch(OrderListActivity.class, intent(OrderListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Waits until all three new rows are laid out; row returns null for any row not yet bound.
        waitFor(() -> row(rows, unpaid) != null && row(rows, paid) != null && row(rows, cancelled) != null);
        assertEquals("未付款 [付款]", describe(row(rows, unpaid)));
        assertEquals("已支付 [取消, 详情]", describe(row(rows, paid)));
        assertEquals("已取消 []", describe(row(rows, cancelled)));
        // Order 1 is already on the server with its deposit refunded, and that status offers only
        // the evaluate button.
        assertEquals("已退押金 [评价]", describe(row(rows, "1")));

        // Each button's started intent carries the order's id as oid.
        click(row(rows, unpaid), "付款");
        assertEquals(unpaid, started(list, PayActivity.class).getStringExtra("oid"));
        click(row(rows, paid), "详情");
        assertEquals(paid, started(list, MyOrderDetailsActivity.class).getStringExtra("oid"));
        click(row(rows, "1"), "评价");
        assertEquals("1", started(list, PingJiaPriceActivity.class).getStringExtra("oid"));
    }

    @Test
    public void unpaidOrderIsCancelledFromItsDetailAndItsCouponIsFreeAgain() {
        TestSupport.post(RuntimeEnvironment.getApplication(), "Coupon/ling", CodeBean.class, "uid", "1", "qid", "1");
        // Ordering with coupon 1 sets the claimed coupon's status to 2; cancelling later puts it
        // back to 1.
        String oid = TestSupport.order("1", 1, "1");
        assertEquals("2", server.userCoupons.get(0).status);

        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class, intent(MyOrderDetailsActivity.class, "oid", oid));
        waitFor(() -> "未付款".equals(text(detail, R.id.tv_stu)));
        assertEquals("优惠券:花园路店满100减20", text(detail, R.id.tv_yhj));
        click(detail.getWindow().getDecorView(), "取消订单");
        TestSupport.clickInDialog("确定");
        waitFor(detail::isFinishing);
        // Cancelling from the detail sets the order's status to -1 and closes the screen.
        assertEquals("-1", server.orders.get(oid).status);
        assertEquals("1", server.userCoupons.get(0).status);
    }

    @Test
    public void paidOrderIsCancelledFromTheListBeforeItsStayAndRefunded() {
        String paid = paidOrder();
        // Paying 299.00 from a 1000.00 balance leaves 701.00; cancelling before the stay refunds
        // it back to 1000.00.
        assertEquals("701.00", server.users.get("1").money);
        OrderListActivity list = launch(OrderListActivity.class, intent(OrderListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> row(rows, paid) != null);
        click(row(rows, paid), "取消");
        TestSupport.clickInDialog("确定");
        // The row is relabelled in place as cancelled, with no buttons left.
        waitFor(() -> describe(row(rows, paid)).equals("已取消 []"));
        assertEquals("-1", server.orders.get(paid).status);
        assertEquals("1000.00", server.users.get("1").money);
    }

    @Test
    public void invoiceIsRefusedWhileAFieldIsEmptyThenRecordedAndListed() {
        List<String> urls = TestSupport.sentUrls();
        String paid = paidOrder();
        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class, intent(MyOrderDetailsActivity.class, "oid", paid));
        waitFor(() -> "已支付".equals(text(detail, R.id.tv_stu)));
        click(detail.getWindow().getDecorView(), "申请发票");
        ActivityFaPiao invoice = launch(ActivityFaPiao.class, started(detail, ActivityFaPiao.class));
        assertEquals("￥299.00", text(invoice, R.id.tv_money));

        // Submitting step by step shows the checks run in order, type first and then taxpayer
        // number, each with its own toast.
        invoice.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择发票类型", TestSupport.toast());
        invoice.findViewById(R.id.et_type).performClick();
        TestSupport.clickInDialog("普通发票");
        TestSupport.clickInDialog("确定");
        type(invoice, R.id.et_d_name, "蓝庭商贸有限公司");
        invoice.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入纳税人识别号", TestSupport.toast());
        type(invoice, R.id.et_suihao, "91410100MA44XXXX1A");
        type(invoice, R.id.et_name, "王小明");
        type(invoice, R.id.et_tel, "13800000001");
        type(invoice, R.id.et_addressContent, "郑州市金水区花园路1号");
        invoice.findViewById(R.id.btn_submit).performClick();
        waitFor(invoice::isFinishing);
        // The server records the application on the order as is_shen "1".
        assertEquals("1", server.orders.get(paid).is_shen);

        ActivityFaPiaoList invoices = launch(ActivityFaPiaoList.class, intent(ActivityFaPiaoList.class));
        waitFor(() -> TestSupport.find(invoices.getWindow().getDecorView(), "蓝庭商贸有限公司") != null);

        MyOrderDetailsActivity again = launch(MyOrderDetailsActivity.class, intent(MyOrderDetailsActivity.class, "oid", paid));
        waitFor(() -> "已支付".equals(text(again, R.id.tv_stu)));
        // With an invoice recorded, the detail hides the invoice section.
        assertEquals(View.GONE, again.findViewById(R.id.ll_FaPiao).getVisibility());
        assertTrue(urls.toString(), urls.stream().allMatch(url -> url.startsWith("https://")));
    }

    @Test
    public void theAddressOfAnOrderThatHasNotLoadedOpensNoMap() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // A map app is installed so the address tap has something it could open; with the order
        // never loaded, it must still open nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        server.stop();
        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class, intent(MyOrderDetailsActivity.class, "oid", "1"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.ll_address).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void reviewIsSavedAndShownInTheRoomsReviews() {
        PingJiaPriceActivity review = launch(PingJiaPriceActivity.class, intent(PingJiaPriceActivity.class, "oid", "1"));
        review.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评价内容", TestSupport.toast());
        ((android.view.ViewGroup) review.findViewById(R.id.ll_star)).getChildAt(2).performClick();
        type(review, R.id.et_content, "早餐不错，还会再来");
        review.findViewById(R.id.tv_submit).performClick();
        waitFor(review::isFinishing);
        // Saving the evaluation moves order 1 to status 7, and the newest stored entry carries
        // star "3".
        assertEquals("7", server.orders.get("1").status);
        assertEquals("3", server.reviews.get(server.reviews.size() - 1).star);

        // The new text must then appear among the evaluations of hotel 1, model 1.
        EvaluationActivity reviews = launch(EvaluationActivity.class, intent(EvaluationActivity.class, "id", "1", "mid", "1"));
        waitFor(() -> TestSupport.find(reviews.getWindow().getDecorView(), "早餐不错，还会再来") != null);
    }

    /** An order of user 1 for tomorrow, paid from the balance. */
    private String paidOrder() {
        String oid = TestSupport.order("1", 1, "");
        TestSupport.post(RuntimeEnvironment.getApplication(), "order/pay", CodeBean.class, "uid", "1", "oid", oid);
        return oid;
    }

    /**
     * Scans only the laid-out rows for one whose number label reads 订单编号: followed by the server's
     * orderid for that oid. Returns null while that row is not on screen.
     */
    private View row(RecyclerView rows, String oid) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView number = rows.getChildAt(i).findViewById(R.id.tv_order_oid);
            if (number != null && number.getText().toString().equals("订单编号:" + server.orders.get(oid).orderid)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The status text and the buttons a person sees on the row. */
    private static String describe(View row) {
        List<String> buttons = new ArrayList<>();
        // The buttons are listed in this fixed order whatever their layout order, so expected
        // strings such as [取消, 详情] stay stable.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_order_detail, R.id.btn_pay_order, R.id.btn_PJ}) {
            TextView button = row.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                buttons.add(button.getText().toString());
            }
        }
        return ((TextView) row.findViewById(R.id.tv_stu)).getText() + " " + buttons;
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}

package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sakura.com.lanhotelapp.TestSupport.intent;
import static sakura.com.lanhotelapp.TestSupport.launch;
import static sakura.com.lanhotelapp.TestSupport.started;
import static sakura.com.lanhotelapp.TestSupport.text;
import static sakura.com.lanhotelapp.TestSupport.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import hotelserver.HotelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sakura.com.lanhotelapp.Activity.ChangJianMessageActivity;
import sakura.com.lanhotelapp.Activity.DanYeDetailsActivity;
import sakura.com.lanhotelapp.Activity.KaiTongVipActivity;
import sakura.com.lanhotelapp.Activity.MessageListActivity;
import sakura.com.lanhotelapp.Activity.MyMessageActivity;
import sakura.com.lanhotelapp.Activity.SettingActivity;
import sakura.com.lanhotelapp.Activity.ShiMingRenZhengActivity;
import sakura.com.lanhotelapp.Activity.YiJianFanKuiActivity;
import sakura.com.lanhotelapp.Utils.SpUtil;

/** The screens of the me page's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MePagesTest {
    private HotelServer server;

    @Before
    public void startServer() {
        server = HotelServer.startForTests();
        // Every server check below is for user 1.
        TestSupport.signIn("1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void messagesAreListedWithTheirUnreadDotsAndThenRead() {
        // Before the list is opened, user 1 has unread messages, so the home page shows the mark.
        assertEquals(View.VISIBLE, unreadMarkOnHome());
        MessageListActivity messages = launch(MessageListActivity.class, intent(MessageListActivity.class));
        RecyclerView list = messages.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 3);
        // Two of the attached rows are unread for user 1.
        assertEquals(2, unreadDots(list));
        // Opening the list marks every message of user 1 read (status "0") on the server.
        assertTrue(server.messages.stream().allMatch(m -> "0".equals(m.status) || !"1".equals(m.uid)));

        // A second opening must show no dots, and the home mark must be gone.
        MessageListActivity again = launch(MessageListActivity.class, intent(MessageListActivity.class));
        RecyclerView read = again.findViewById(R.id.rv_list);
        waitFor(() -> read.getChildCount() > 3);
        assertEquals(0, unreadDots(read));
        assertEquals(View.GONE, unreadMarkOnHome());
    }

    @Test
    public void nicknameIsChangedOnTheServer() {
        // The saved username prefills the nickname field.
        SpUtil.putAndApply(RuntimeEnvironment.getApplication(), "username", "小明");
        MyMessageActivity profile = launch(MyMessageActivity.class, intent(MyMessageActivity.class));
        assertEquals("小明", text(profile, R.id.et_nickname));
        ((EditText) profile.findViewById(R.id.et_nickname)).setText("大明");
        profile.findViewById(R.id.tv_submit).performClick();
        waitFor(profile::isFinishing);
        assertEquals("大明", server.users.get("1").ni_name);
        // The new name is saved locally as well as on the server.
        assertEquals("大明", SpUtil.get(RuntimeEnvironment.getApplication(), "username", ""));
    }

    @Test
    public void topUpsAreListedAndWithoutWeChatNothingIsPaid() {
        KaiTongVipActivity vip = launch(KaiTongVipActivity.class, intent(KaiTongVipActivity.class));
        RecyclerView list = vip.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("充500送50", text(list.getChildAt(0), R.id.tv_chongzhi));

        // Submitting with no amount picked only shows a toast.
        vip.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择充值金额", TestSupport.toast());
        list.getChildAt(1).performClick();
        vip.findViewById(R.id.tv_submit).performClick();
        // No WeChat client is installed, so payment stops before a recharge is recorded and the
        // balance stays at 1000.00.
        assertEquals("请先安装微信客户端", TestSupport.toast());
        assertTrue(server.recharges.isEmpty());
        assertEquals("1000.00", server.users.get("1").money);
    }

    @Test
    public void aQuestionsTextOpensFromTheList() {
        ChangJianMessageActivity questions = launch(ChangJianMessageActivity.class, intent(ChangJianMessageActivity.class));
        RecyclerView list = questions.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(0).performClick();
        Intent open = started(questions, DanYeDetailsActivity.class);
        // The question is opened by a relative path carrying its id.
        assertEquals("News/detail?id=1", open.getStringExtra("url"));
        DanYeDetailsActivity page = launch(DanYeDetailsActivity.class, open);
        assertEquals(server.questions.get("1").title, text(page, R.id.tv_title));
        waitFor(() -> server.questions.get("1").content.equals(text(page, R.id.tv_content)));
    }

    @Test
    public void theFourPagesOfTheMePageShowTheirOwnText() {
        for (String id : new String[]{"2", "3", "11", "13"}) {
            // The title comes from the intent. Only the content is loaded from the server.
            DanYeDetailsActivity page = launch(DanYeDetailsActivity.class, intent(DanYeDetailsActivity.class, "url", "danye/dy_detail?id=" + id, "title", "页"));
            waitFor(() -> server.pages.get(id).content.equals(text(page, R.id.tv_content)));
        }
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() {
        YiJianFanKuiActivity feedback = launch(YiJianFanKuiActivity.class, intent(YiJianFanKuiActivity.class));
        // Empty feedback is refused with a toast and the page stays open.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的意见或建议", TestSupport.toast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加早餐预订");
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(feedback::isFinishing);
        // The server starts with no feedback for each test, so this one is at index 0.
        assertEquals("希望增加早餐预订", server.feedback.get(0).content);
    }

    @Test
    public void signingOutClearsTheSavedUserAndOpensTheAppSignedOut() {
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        TestSupport.click(main.getWindow().getDecorView(), "我的");
        waitFor(() -> "小明".equals(text(main, R.id.tv_username)));
        TestSupport.click(main.getWindow().getDecorView(), "设置");
        SettingActivity settings = launch(SettingActivity.class, started(main, SettingActivity.class));
        settings.findViewById(R.id.tv_logout).performClick();
        // Signing out finishes the settings page at once, not after a request.
        assertTrue(settings.isFinishing());
        assertEquals("", SpUtil.get(RuntimeEnvironment.getApplication(), "uid", ""));
        assertEquals("", SpUtil.get(RuntimeEnvironment.getApplication(), "username", ""));

        Intent again = started(settings, MainActivity.class);
        // CLEAR_TASK drops the signed-in screens beneath, so Back cannot return to them.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity signedOut = launch(MainActivity.class, again);
        TestSupport.click(signedOut.getWindow().getDecorView(), "我的");
        // The listener is set once the tab has loaded, and only then is the label read.
        waitFor(() -> signedOut.findViewById(R.id.LL_DJDD).hasOnClickListeners());
        assertEquals("未登录", text(signedOut, R.id.tv_username));
    }

    @Test
    public void realNameIsRecordedAndAnEmptyFieldRefused() {
        ShiMingRenZhengActivity realName = launch(ShiMingRenZhengActivity.class, intent(ShiMingRenZhengActivity.class));
        ((EditText) realName.findViewById(R.id.et_name)).setText("王小明");
        realName.findViewById(R.id.tv_submit).performClick();
        // A missing ID number is refused and the page stays open.
        assertEquals("请输入身份证号", TestSupport.toast());
        assertFalse(realName.isFinishing());
        ((EditText) realName.findViewById(R.id.et_idcard)).setText("410102199001011234");
        realName.findViewById(R.id.tv_submit).performClick();
        waitFor(realName::isFinishing);
        assertEquals("王小明", server.users.get("1").name);
        assertEquals("410102199001011234", server.users.get("1").idcard);
    }

    /** The home page's unread mark once it has loaded. */
    private static int unreadMarkOnHome() {
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // Hotel rows mean the home page has loaded, and only then is the mark read.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.RV_TUI_Room)).getChildCount() > 0);
        return main.findViewById(R.id.img_message).getVisibility();
    }

    private static int unreadDots(RecyclerView list) {
        int dots = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached rows are counted. Rows without an img view add nothing.
            View dot = list.getChildAt(i).findViewById(R.id.img);
            if (dot != null && dot.getVisibility() == View.VISIBLE) {
                dots++;
            }
        }
        return dots;
    }
}

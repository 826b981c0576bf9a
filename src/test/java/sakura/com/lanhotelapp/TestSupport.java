package sakura.com.lanhotelapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sakura.com.lanhotelapp.Bean.HotelTjOrderBean;
import sakura.com.lanhotelapp.Utils.DateUtils;
import sakura.com.lanhotelapp.Utils.SpUtil;
import sakura.com.lanhotelapp.Utils.UrlUtils;
import sakura.com.lanhotelapp.Volley.VolleyInterface;
import sakura.com.lanhotelapp.Volley.VolleyRequest;

/** Waiting on the paused main looper, and posting to the server stand-in through the app's own Volley code. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most a few seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // The main looper is paused under Robolectric, so work posted to it, such as Volley's
            // delivered responses, runs only when it is idled here, and the condition is checked
            // after each run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // The short sleep gives Volley's background threads time to progress between
                // idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * keysAndValues alternate key and value; an odd count throws ArrayIndexOutOfBoundsException,
     * and a repeated key keeps its last value. Blocks until the request succeeds or fails.
     */
    public static <T> T post(Context context, String path, Class<T> type, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // A one-slot array because the anonymous callbacks can only capture effectively final
        // locals.
        final String[] answer = new String[1];
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + path, path, params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onMyError(VolleyError error) {
                // Setting a non-null text on failure ends the wait at once instead of at the
                // deadline.
                answer[0] = "error: " + error;
            }
        });
        waitFor(() -> answer[0] != null);
        return new Gson().fromJson(answer[0], type);
    }

    /** The URLs of the requests the app's queue has answered from now on, as the screens wrote them. */
    public static List<String> sentUrls() {
        List<String> urls = new ArrayList<>();
        // The listener is added on every call and never removed, so the list sees only requests
        // finished after this call and keeps growing for the life of the queue.
        App.getQueues().addRequestFinishedListener(request -> urls.add(request.getUrl()));
        return urls;
    }

    public static void signIn(String uid) {
        // Signing in here is only writing the "uid" preference.
        SpUtil.putAndApply(RuntimeEnvironment.getApplication(), "uid", uid);
    }

    /** An intent for the screen with string extras, as the app starts it. */
    public static Intent intent(Class<?> screen, String... keysAndValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so requests sent
        // while the screen opens are already queued when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent the activity started last, checked against the screen it should open. */
    public static Intent started(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so a later call sees the activity
        // started after it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** Clicks the view that shows the text (or its nearest clickable parent), as a person taps it. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        // Walks up to the first ancestor with a click listener, such as a list row; if none has
        // one, the top view is clicked and nothing happens.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling makes dialogs, toasts and posted work from the click visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static View find(View root, String text) {
        // The whole text must match; the search is depth-first and the first shown match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of that view in the rows a shown list has laid out. */
    public static List<String> texts(View list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rows = (RecyclerView) list;
        // Only rows the RecyclerView has laid out are children, so rows scrolled out of view are
        // not included.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View text = rows.getChildAt(i).findViewById(id);
            if (text != null && rows.isShown()) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** An unpaid one-night order of room type 1 starting in the given days, made as the booking screen makes it. */
    public static String order(String uid, int inDays, String qid) {
        return order(uid, "1", inDays, qid);
    }

    /** The same for a room type of hotel 1. */
    public static String order(String uid, String mid, int inDays, String qid) {
        // Start is the day DateUtils yields, plus inDays days, plus 14 hours to match yj_time
        // 14:00; end is 22 hours later. From midnight with inDays 2 that is 14:00 in two days to
        // 12:00 the day after.
        long start = DateUtils.str2Date(DateUtils.getDay2(System.currentTimeMillis())).getTime() / 1000 + inDays * 86400L + 14 * 3600;
        return post(RuntimeEnvironment.getApplication(), "hotel/tj_order", HotelTjOrderBean.class, "uid", uid, "id", "1", "mid", mid,
                "startime", String.valueOf(start), "endtime", String.valueOf(start + 22 * 3600), "day", "1", "is_hours", "0", "num", "1",
                "live_num", "1", "live_name", "小明", "live_tel", "13800000001", "live_idcard", "410102199001011234", "yj_time", "14:00",
                "qid", qid).getOid();
    }
}

package sakura.com.lanhotelapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T> T post(Context context, String path, Class<T> type, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        final String[] answer = new String[1];
        VolleyRequest.RequestPost(context, UrlUtils.BASE_URL + path, path, params, new VolleyInterface(context) {
            @Override
            public void onMySuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onMyError(VolleyError error) {
                answer[0] = "error: " + error;
            }
        });
        waitFor(() -> answer[0] != null);
        return new Gson().fromJson(answer[0], type);
    }
}

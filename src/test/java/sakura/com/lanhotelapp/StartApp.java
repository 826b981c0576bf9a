/*
 * A single Robolectric run that starts the in-process server and builds MainActivity on a 360×640
 * dp screen. Native graphics mode makes drawing produce real pixels. The run waits until the
 * recommended-room list has rows, prints every shown text depth first, and writes the screen to a
 * PNG. The server is stopped in the finally block, even when the wait or the file write fails.
 */
package sakura.com.lanhotelapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hotelserver.HotelServer;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the server stand-in and MainActivity under Robolectric. Prints the home page's texts and writes
 * its picture to target/home.png. Run with mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws IOException {
        HotelServer server = HotelServer.startForTests();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView hotels = main.findViewById(R.id.RV_TUI_Room);
            // Waits for list rows, so the printed texts and the picture include the loaded rooms.
            TestSupport.waitFor(() -> hotels.getChildCount() > 0);
            View screen = main.getWindow().getDecorView();
            System.out.println("---- home page ----");
            printTexts(screen);
            // The bitmap takes the decor view's size, which setup has already measured and laid
            // out.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                // PNG is lossless, so the quality argument has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("---- picture: target/home.png ----");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Only TextViews with non-empty text are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

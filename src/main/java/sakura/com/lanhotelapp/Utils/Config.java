/*
 * Storage paths built from the external storage root, including a cache folder placed beneath it.
 */
package sakura.com.lanhotelapp.Utils;

import android.os.Environment;

public class Config {
    /**
     * sd card directory
     */
    public final static String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Default cache directory
     */
    public final static String DEFAULT_CACHE_DIR = Config.SDCARD_DIR + "/PLDroidPlayer";
}

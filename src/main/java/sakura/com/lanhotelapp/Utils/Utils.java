/*
 * Static helpers for a network check, a loading dialog and the distance between two coordinates.
 */
package sakura.com.lanhotelapp.Utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ProgressBar;

import sakura.com.lanhotelapp.R;

public class Utils {
    /**
     * Equatorial radius in kilometres, which is why GetDistance returns kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 加载中对话框，由调用者 show 和 dismiss
     */
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(new ProgressBar(context));
        // Back can cancel the dialog, but a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 两个经纬度之间的直线距离，单位千米
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula: a and b are the latitude and longitude differences in radians, and s
        // is the central angle. For example, two equator points one degree apart give s ≈ 0.01745,
        // which is about 111.3 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }
}

// Stand-in for AMap's AMapLocationClient: last known platform location + its Geocoder city, posted to the main looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static Context geocoderApp;
    private static Geocoder geocoder;
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext(); }

    /** The one Geocoder all clients of this application use (a test sets its answer with ShadowGeocoder). */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderApp != app) { geocoderApp = app; geocoder = new Geocoder(app, Locale.CHINA); }
        return geocoder;
    }

    public void setLocationListener(AMapLocationListener l) { listener = l; }
    public void setLocationOption(AMapLocationClientOption option) { }   // always one fix, the latest

    public void startLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try { if (fix == null && lm != null) fix = lm.getLastKnownLocation(p); } catch (SecurityException | IllegalArgumentException ignored) { }
        }
        String city = null;
        try {
            List<Address> found = fix == null ? null : geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getAdminArea();
            }
        } catch (Exception ignored) { }
        // When there is no fix or no city, the listener is never called in this stub, unlike AMap,
        // which reports the failure through an AMapLocation whose error code is not zero.
        if (city == null || city.isEmpty()) return;
        final AMapLocation result = new AMapLocation(fix, city);
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onLocationChanged(result); });
    }
}

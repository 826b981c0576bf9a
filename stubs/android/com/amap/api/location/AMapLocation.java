// Stand-in for AMap's AMapLocation: a platform Location plus the city its Geocoder names.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;

    public AMapLocation(Location l, String city) { super(l); this.city = city; }

    public String getCity() { return city; }
}

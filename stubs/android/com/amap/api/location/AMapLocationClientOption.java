// Stand-in for AMap's AMapLocationClientOption: the stand-in client always locates once, from the latest fix.
package com.amap.api.location;

public class AMapLocationClientOption {
    public void setOnceLocation(boolean once) { }
    public void setOnceLocationLatest(boolean latest) { }
}

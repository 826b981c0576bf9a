/*
 * Holds a status String and a list of device groups whose whole shape comes from
 * HotelModelDetail.DeviceBean, which its DeviceBean extends without adding fields.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

/**
 * 房型设施，分组与房型详情中的相同
 */
public class HotelSheShiBean {
    private String status;
    private List<DeviceBean> device;

    public String getStatus() {
        return status;
    }

    public List<DeviceBean> getDevice() {
        return device;
    }

    public static class DeviceBean extends HotelModelDetail.DeviceBean {
    }
}

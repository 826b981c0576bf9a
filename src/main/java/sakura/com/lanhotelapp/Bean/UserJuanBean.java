/*
 * Wraps a status string and the juan_info list. Its entries reuse every field and getter of
 * HotelModelDetail.CouponBean by extending it without adding anything.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class UserJuanBean {
    private String status;
    private List<JuanInfoBean> juan_info;

    public String getStatus() {
        return status;
    }

    public List<JuanInfoBean> getJuan_info() {
        return juan_info;
    }

    /**
     * 与房型详情中的优惠券同样的字段
     */
    public static class JuanInfoBean extends HotelModelDetail.CouponBean {
    }
}

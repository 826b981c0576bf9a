/*
 * Holds status plus appid, partnerid, prepayid, noncestr, timestamp, package and sign as strings,
 * which are read through getters only.
 */
package sakura.com.lanhotelapp.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付的下单参数
 */
public class WxPayBean {
    private String status;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is package, which is a Java keyword. Gson maps it onto packageValue through
     * this annotation, and without it the field would stay null.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getStatus() {
        return status;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}

/*
 * Holds a message and a type tag with getters only; the one-argument constructor sets the type to
 * an empty string rather than null.
 */
package sakura.com.lanhotelapp.Bean;

public class BankEvent {
    private String mMsg;
    private String mType;
    public BankEvent(String msg) {
        this.mMsg = msg;
        this.mType="";
    }
    public BankEvent(String msg,String type) {
        this.mMsg = msg;
        this.mType=type;
    }
    public String getMsg() {
        return mMsg;
    }
    public String getmType() {
        return mType;
    }
}

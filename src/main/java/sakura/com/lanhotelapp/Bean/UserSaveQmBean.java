package sakura.com.lanhotelapp.Bean;

/**
 * 开票结果
 */
public class UserSaveQmBean extends CodeBean {
}

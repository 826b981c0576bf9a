/*
 * Server addresses; BASE_URL adds the api.php/ path, and each endpoint name is appended to it.
 */
package sakura.com.lanhotelapp.Utils;

public class UrlUtils {
    public static final String KEY = "YOUR_API_KEY";
    public static final String URL = "https://www.hotel-api.example/";
    public static final String BASE_URL = URL + "api.php/";

}

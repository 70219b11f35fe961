/*
 * Fetches a banner ad from the ad server on a background thread and publishes it in two static
 * fields. Each call starts its own thread and returns at once. Nothing signals when the fetch is
 * done, so readers poll the fields, which volatile makes visible across threads.
 */
package apps.konbrand2.listnew;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class WebServiceCls {

    // The app's own ad server: this machine, where the stand-in in stubs/adserver answers.
    public static String AdServerURL = "http://127.0.0.1:8099/ads?package=";

    public static volatile String UserBannerAdsImg = "";
    public static volatile String UserBanneradsURL = "";

    public void StartService(final String packageName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The server answers the banner's image address and its link, a line each.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(AdServerURL + packageName).openStream()))) {
                    String img = reader.readLine();
                    String url = reader.readLine();
                    // A reply that lacks either line leaves both fields unchanged, so one reply
                    // never sets an image without its link.
                    if (img != null && url != null) {
                        UserBannerAdsImg = img;
                        UserBanneradsURL = url;
                    }
                } catch (IOException e) {
                    // No banner: the server is down or lists none for this package.
                }
            }
        }).start();
    }
}

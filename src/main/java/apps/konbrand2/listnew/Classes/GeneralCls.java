/*
 * Stateless static helpers: each takes the caller's Context and wraps one platform or Picasso
 * call, and no state is kept between calls.
 */
package apps.konbrand2.listnew.Classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

public class GeneralCls {

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, and a network that is still connecting gives
        // false, so only a connected network counts as online.
        return info != null && info.isConnected();
    }

    public static Bitmap getBitmapFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // An asset that is missing or cannot be opened gives null instead of an exception, and
            // BitmapFactory also gives null for data it cannot decode.
            return null;
        }
    }

    public static void StartAnim_Control(Context context, View view, int animId) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animId));
    }

    public static void LoadAdsImgFromURL_Picasso(Context context, ImageButton imageButton, String url, int width) {
        // A height of 0 lets Picasso scale the height to keep the aspect ratio, so an 800x200
        // image at width 400 becomes 400x100. The image loads asynchronously and fills the button
        // in later.
        Picasso.with(context).load(url).resize(width, 0).into(imageButton);
    }
}

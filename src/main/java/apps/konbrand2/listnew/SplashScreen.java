/*
 * Shows an animated logo for four seconds while it prepares shared state, then opens MainActivity
 * and finishes itself. Before the delay starts it stores the package name, creates the
 * DataBaseHelper, and loads StaticValues.ArticlesList, which MainActivity and Search read. If the
 * device is online, it also starts the web service request for ad data.
 */
package apps.konbrand2.listnew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import apps.konbrand2.listnew.Classes.GeneralCls;
import apps.konbrand2.listnew.Classes.StaticValues;

public class SplashScreen extends AppCompatActivity {

    private static int SPLASH_TIME = 4000; //This is 4 seconds
    ImageView imgLogo;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        //---------------------------------------------
        StaticValues.PACKAGE_NAME = getApplicationContext().getPackageName();

        StaticValues.myDbHelper = new DataBaseHelper(this);
        // Must run before MainActivity starts, since that screen reads ArticlesList size and items
        // right away in onCreate.
        StaticValues.ArticlesList = StaticValues.myDbHelper.GetArticlesByName("");

        //----------------------------------------------

        imgLogo=findViewById(R.id.imgLogo);
        GeneralCls.StartAnim_Control(SplashScreen.this, imgLogo, R.anim.down_from_top_repeat);

        if (GeneralCls.isOnline(SplashScreen.this)){
            new WebServiceCls().StartService(StaticValues.PACKAGE_NAME);//when online get ads from server
        }

        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                /* Start the main activity and close the splash screen. */
                SplashScreen.this.startActivity(new Intent(SplashScreen.this,MainActivity.class));
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                SplashScreen.this.finish();
            }
        }, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed start, so a splash closed before four seconds does not later
        // open MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

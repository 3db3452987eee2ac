/*
 * Shows a full-screen splash layout and then hands control straight to MainActivity. onCreate
 * starts crash reporting, inflates the layout and sets the window flags. onStart then launches
 * MainActivity and finishes this activity, so the splash lives only until it first becomes
 * visible.
 */
package movistar.msp.player;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;

import es.belbefen.yomvi.R;

import io.fabric.sdk.android.Fabric;

import movistar.msp.player.utils.Logger;

public class SplashActivity extends BaseActivity {


    /*------------------------------------------------------------------------------------------------------------------------*/
    /*---------- Attributes --------------------------------------------------------------------------------------------------*/
    /*------------------------------------------------------------------------------------------------------------------------*/
    private static final String TAG = "PlayerApp " + SplashActivity.class.getSimpleName();


    /*------------------------------------------------------------------------------------------------------------------------*/
    /*---------- Override ----------------------------------------------------------------------------------------------------*/
    /*------------------------------------------------------------------------------------------------------------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d(TAG, "+");
        super.onCreate(savedInstanceState);
        // Crash reporting starts before the layout is inflated, so failures in the rest of
        // onCreate can be reported.
        Fabric.with(this, new Crashlytics());
        
        setContentView(R.layout.activity_splash);

        Window window = this.getWindow();
        // FLAG_FULLSCREEN hides the status bar, and FLAG_LAYOUT_NO_LIMITS lets the window extend
        // past the screen's decor edges.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices get just the two flags above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A translucent-status flag would override the colour set below, so it is cleared
            // before the transparent colour is applied.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        Logger.d(TAG, "-");
    }

    @Override
    protected void onStart() {
        Logger.d(TAG, "+");
        super.onStart();

        // The splash finishes once MainActivity is started, so back from MainActivity leaves the
        // app instead of coming back here.
        Intent intentMain = new Intent(this, MainActivity.class);
        // The handover happens in onStart, after onCreate has applied the layout and the window
        // flags.
        startActivity(intentMain);
        finish();

        Logger.d(TAG, "-");
    }



}

/*
 * Shows AdMob ads. A static helper builds a banner view and starts loading it. An instance runs a
 * repeating Timer whose background ticks randomly send a message to a Handler, and the Handler
 * loads a full-screen interstitial and shows it once loaded. ShowItertitial must run first, since
 * it stores the Context that both the tick check and the interstitial use.
 */
package funny.topic.free.jokes.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AdsGoogle {
    /**
     * Ad unit ids read by setAds and admobIntr; they are public and static, so they can be
     * replaced before either call.
     */
    public static String ID_BANNER = "ca-app-pub-0000000000000000/0000000000";
    public static String ID_INTERSITIAL = "ca-app-pub-0000000000000000/0000000001";
    /**
     * Interval in milliseconds between ticks after the first one: 300000 ms is 5 minutes.
     */
    public static int PERIOD_INTERSITIAL = 300000;

    /**
     * Set only by ShowItertitial; it stays null until that has run.
     */
    private  Context cnt;
    private Timer timer;
    InterstitialAd mInterstitial;
    /**
     * A Handler built without a Looper binds to the thread that creates this object, so
     * handleMessage moves interstitial work off the Timer thread onto that one.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Log.w("admob", "lanzar Admob");
            admobIntr();
            super.handleMessage(msg);
        }
    };
    /**
     * Any exception while scheduling is caught and ignored, so a failure here leaves no timer
     * running.
     */
    public void ShowItertitial(Context cn) {
        try{
            cnt = cn;
            if (timer != null) timer.cancel();
            timer = new Timer();
            // First tick comes after 200000 ms (200 s), then every PERIOD_INTERSITIAL ms. Each
            // call cancels the previous Timer, and the Timer stops once the screen is destroyed.
            timer.schedule(new mTimer(), 200000, PERIOD_INTERSITIAL);
        }
        catch (Exception e){

        }




    }


    public class mTimer extends TimerTask {
        @Override
        public void run() {
            // The destroyed check applies only when the stored Context is an Activity; for any
            // other Context the timer keeps ticking.
            if (cnt instanceof Activity && ((Activity) cnt).isDestroyed()) {
                timer.cancel();
                return;
            }
            Random rn = new Random();
            // nextInt(1001) returns 0 to 1000, and 600 of those 1001 values exceed 400.
            int range = 1001;
            // Roughly 60% chance to trigger an interstitial on each tick
            if (rn.nextInt(range)>400)
                handler.sendEmptyMessage(0);

        } // End of run()
    }
    /**
     * Returns the view at once, while the banner is still loading; the caller must add it to a
     * layout for it to appear.
     */
    public static AdView setAds(Context cn) {
        AdView adView = new AdView(cn);
        Log.i("test", "ads");
        adView.setAdUnitId(ID_BANNER);
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("xxx").build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("test", "loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode){
                Log.i("test", "onAdFailedToLoad");
                // Error codes not listed in the switch leave the reason empty in the printed
                // message.
                String errorReason = new String();
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        errorReason = "Internal error";
                        break;
                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        errorReason = "Invalid request";
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        errorReason = "Network Error";
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        errorReason = "No fill";
                        break;
                }
                System.out.println("FAILED TO LOAD:" + errorReason);
             }

        });
        adView.loadAd(adRequest);
        return  adView;
    }

    /**
     * Each call replaces mInterstitial with a new ad and a new listener, so each timer hit starts
     * a fresh load.
     */
    public void admobIntr() {
        // Create an ad.
        mInterstitial = new InterstitialAd(cnt);
        mInterstitial.setAdUnitId(ID_INTERSITIAL);

        // Begin loading your interstitial.
        mInterstitial.loadAd(new AdRequest.Builder().build());
        mInterstitial.setAdListener(new AdListener(){
            // Starts false for each new listener; it stops a second show of the same ad until
            // onAdClosed resets it.
            private boolean interActivated;
            @Override
            public void onAdClosed(){
                interActivated = false;
                super.onAdClosed();
            } // onAdClosed()

            @Override
            public void onAdLoaded(){
                Log.w("hola","cargado");
                if(!interActivated) {
                    interActivated = true;
                    mInterstitial.show();
                }
                super.onAdLoaded();
            } // onAdLoaded()
        });

    }

}

/*
 * Owns the banner ads, the interstitial ads and the exit dialog for the game activity. setUpAds
 * must run first: it adds an AdView and a fixed-size WebView to the activity's root layout, both
 * hidden, builds the exit dialog and starts an interstitial load. Public entry points that may be
 * called off the UI thread wrap their work in Runnables posted with runOnUiThread, and those
 * Runnables read and replace this controller's package fields (adView, webView, interstitial).
 * ConfigFetchTask writes fields such as adProvider, admobKey and primeAdPercentage, which decide
 * which banner layoutBanner shows and how often interstitials appear.
 */
package com.gartevik.candyjuice.ads;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.gartevik.candyjuice.CandyActivity;
import com.gartevik.candyjuice.GameConfig;

public class AdController implements com.gartevik.platform.AdHost {
    private RelativeLayout bannerLayout;
    private WebView hiddenWebView;
    public WebView webView;
    public Dialog exitDialog;
    public AdView adView;


    /**
     * Chooses the banner, matched ignoring case: "admob" shows adView and "custom" shows webView.
     * The constructor sets it to "admob", and the server's ad_type pair can replace it.
     */
    public String adProvider = "";


    public boolean hideAd = false;
    public boolean directoryExit = false;
    public boolean hideAdBuddiz = false;
    public boolean smallAdSize = true;

    /**
     * Placement code read by layoutBanner: 0 is bottom centre, 1 is top, 2 is bottom right, 3 is
     * bottom left, 4 is top left and 5 is top right. Any other value falls back to bottom centre.
     */
    private int bannerPosition = 0;
    public int mode = 1;
    public boolean enabled = true;
    public String admobKey = "";
    public String interstitialKey = "";
    /**
     * Percent chance on a 1 to 100 roll that InterstitialChanceRunnable tries an interstitial.
     * With 50, a roll of 1 to 50 shows or loads one. 0 never does, and 100 or more always does.
     */
    public int primeAdPercentage = 50;


    private PreferenceStore preferences;
    InterstitialAd interstitial;

    public CandyActivity activity;

    /**
     * Attached only while an interstitial load is pending, so that the ad is shown as soon as it
     * loads; see showOrLoadInterstitial.
     */
    AdListener adListener = new InterstitialListener(this);


    public AdController(CandyActivity context) {

        activity = context;
        adProvider = "admob";
        // The preferences are read here once, so the activity must have set them before it
        // constructs this controller; noAds is checked on them later.
        preferences = context.preferences;

    }


    public void setUpAds() {
        // Both ad views are added to the activity's root layout, so that layout must exist before
        // this call.
        bannerLayout = activity.rootLayout;

        adView = new AdView(activity);
        adView.setAdUnitId(admobKey);

        adView.setAdSize(AdSize.BANNER);
        // The banner starts loading now but stays hidden until layoutBanner makes it visible.
        adView.loadAd(new AdRequest.Builder().build());

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


        bannerLayout.addView(adView, adParams);

        webView = new WebView(activity);

        webView.getSettings().setJavaScriptEnabled(true);
        // Fixed 300x50 pixel box for the web banner; layoutBanner replaces these params with a
        // size chosen by screen height.
        RelativeLayout.LayoutParams wParams = new RelativeLayout.LayoutParams(
                300, 50);

        wParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


        webView.scrollTo(0, 1);
        bannerLayout.addView(webView, wParams);

        // Both banners start hidden; setBannerShown(true) later reveals only the one chosen by
        // adProvider.
        webView.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);

        LinearLayout exitButtons = new LinearLayout(activity);
        String[] labels = {"Exit", "Cancel", "Rate"};
        // Labels and listeners are paired by index: Exit ends the game, Cancel dismisses the
        // dialog, and Rate posts work to the game thread.
        View.OnClickListener[] exitListeners = {new ExitDialogOkListener(this), new ExitDialogCancelListener(this), new ExitDialogGdxListener(this)};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(activity);
            button.setText(labels[i]);
            button.setOnClickListener(exitListeners[i]);
            exitButtons.addView(button);
        }
        exitDialog = new Dialog(activity);
        exitDialog.setTitle("Do you want to exit?");
        exitDialog.setContentView(exitButtons);

        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(interstitialKey);

        activity.runOnUiThread(new InterstitialRunnable(AdController.this));
        // Preloads an interstitial with no listener attached, so a later showOrLoadInterstitial
        // can show it at once.
        interstitial.loadAd(new AdRequest.Builder().build());


    }


    @Override
    public boolean isExitConfirmed() {
        return directoryExit;
    }

    /**
     * The chance roll and any show both happen on the UI thread; see InterstitialChanceRunnable.
     */
    public void tryShowInterstitial() {
        activity.runOnUiThread(new InterstitialChanceRunnable(AdController.this));

    }

    final void onInterstitialReady() {

    }

    final void onInterstitialFailed() {

    }

    /**
     * Does nothing when the player has noAds set. It is reached on the UI thread through
     * InterstitialChanceRunnable.
     */
    final void showOrLoadInterstitial() {
        if (!preferences.noAds) {

            // Show a loaded interstitial, otherwise request one and wait for the listener.
            if (interstitial.isLoaded()) {
                // After showing, the next ad is requested at once and the listener is removed.
                // That load is then kept quietly until the next call instead of appearing on its
                // own.
                interstitial.show();
                interstitial.loadAd(new AdRequest.Builder().build());
                interstitial.setAdListener(null);


            } else {
                // The ad is not ready yet, so a new one is requested and adListener is attached;
                // InterstitialListener shows it when the load finishes.
                interstitial.loadAd(new AdRequest.Builder().build());
                interstitial.setAdListener(adListener);
            }
        }
    }


    public void showExitDialog() {

        activity.runOnUiThread(new ShowDialogRunnable(AdController.this));
    }

    public void reloadBanner() {
        activity.runOnUiThread(new ReloadBannerRunnable(AdController.this));
    }

    public void reloadInterstitial() {

        activity.runOnUiThread(new InterstitialReloadRunnable(AdController.this));
    }

    public void onSmallAdSizeChanged() {


    }


    /**
     * Only stored; the new position takes effect the next time layoutBanner runs.
     */
    public void setPosition(int position) {
        bannerPosition = position;

    }


    /**
     * With noAds set, both banners are hidden whatever value shown has.
     */
    public void setBannerShown(boolean shown) {
        if (preferences.noAds) {
            activity.runOnUiThread(new HideBannersRunnable(AdController.this));
            return;
        }

        activity.runOnUiThread(new BannerShowRunnable(AdController.this, shown));
    }

    final void layoutBanner() {
        // Web banner size in pixels, chosen by exact screen height: 480 gives 300x50, 320 gives
        // 216x36 and 240 gives 168x28. Any other height keeps 300x50.
        int w = 300;
        int h = 50;
        if (Gdx.graphics.getHeight() == 480) {
            w = 300;
            h = 50;
        } else if (Gdx.graphics.getHeight() == 320) {
            w = 216;
            h = 36;
        } else if (Gdx.graphics.getHeight() == 240) {
            w = 168;
            h = 28;
        }
        RelativeLayout.LayoutParams params = null;
        if (adProvider.equalsIgnoreCase("admob")) {

            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        // These lines decide the final params: "custom" gets the fixed w x h box, and every other
        // provider wraps its content.
        if (adProvider.equalsIgnoreCase("custom")) {
            params = new RelativeLayout.LayoutParams(w, h);

        } else {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }


        if (bannerPosition == 0) {
            params.addRule(12);
            params.addRule(14);
        } else if (bannerPosition == 1) {
            if (Gdx.graphics.getHeight() == 240) {
                // On 240-pixel-high screens the top banner is placed by a left margin instead of
                // being centred. For example, a width of 320 and a widthScale of 1 give ((160 -
                // 84) / 2) - 10 = 28 pixels.
                params.setMargins((int) (((Gdx.graphics.getWidth() / 2) - w / 2) / 2 - 10 * GameConfig.widthScale), 0, 0, 0);
            } else {
                params.addRule(14);
            }
            params.addRule(10);
        } else if (bannerPosition == 2) {

            params.addRule(12);
            params.addRule(11);
        } else if (bannerPosition == 3) {

            params.addRule(12);
            params.addRule(9);
        } else if (bannerPosition == 4) {

            params.addRule(10);
            params.addRule(9);
        } else if (bannerPosition == 5) {
            params.addRule(10);
            params.addRule(11);
        } else {
            params.addRule(12);
            params.addRule(14);
        }


        // Only the view that matches adProvider is made visible; any other provider value leaves
        // both views as they were.
        if (adProvider.equalsIgnoreCase("admob")) {
            adView.setLayoutParams(params);
            adView.setVisibility(View.VISIBLE);
        }

        if (adProvider.equalsIgnoreCase("custom")) {
            webView.setLayoutParams(params);
            webView.setVisibility(View.VISIBLE);
            // The custom banner reloads its page each time it is laid out.
            webView.loadUrl("http://crossads.example/ios/cross_ads.php?app_id=36");
        }
    }

    /**
     * Sets adView and interstitial to null, so no banner or interstitial Runnable may run after
     * this.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (interstitial != null) {
            interstitial.setAdListener(null);
            interstitial = null;
        }

    }


}

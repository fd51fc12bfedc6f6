/*
 * Implements the platform Engine interface by forwarding each call to one CandyActivity. Screen
 * metrics go to GameConfig, ad calls to the activity's adController, and sign-in and social calls
 * to gameServices. Storage calls go to preferences, and links and mail go out as Android intents.
 * trackEvent and trackEventWithParams have empty bodies, and every other method reaches the
 * activity directly or through a posted runnable.
 */
package com.gartevik.candyjuice.ads;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.gartevik.candyjuice.CandyActivity;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.platform.AdHost;
import com.gartevik.platform.Channel;
import com.gartevik.platform.Engine;
import com.gartevik.platform.LocalSaveStore;

/**
 * Adapter from the platform Engine calls to CandyActivity and its gameServices, adController and
 * preferences members. Only openStorePage checks activity for null, so the other methods need it
 * set.
 */
public class ActivityBridge implements Engine {
    CandyActivity activity;

    public ActivityBridge(CandyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void init() {
        // Reads the display size in pixels when init runs and passes width and height to
        // GameConfig.computeScale; nothing is kept here, so a later size change is not picked up
        // unless init runs again.
        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        int xPixels = metrics.widthPixels;
        int yPixels = metrics.heightPixels;

        GameConfig.computeScale(xPixels, yPixels);

    }

    @Override
    public void trackEvent(String screen) {
    }

    @Override
    public void trackEventWithParams(String category,String action,String label) {
    }

    @Override
    public void openStorePage() {
        // The store page is opened on the UI thread by OpenStorePageRunnable, which is given this
        // bridge.
        if(activity!=null)
         activity.runOnUiThread( new OpenStorePageRunnable( this ) );
    }

    @Override
    public void openUrl(String urlString) {
        // Any exception from parsing the string or from startActivity, such as no app handling the
        // VIEW intent, is caught and dropped, so the caller gets no sign of failure.
        try {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
            activity.startActivity(browse);
        }catch(Exception e) {

        }
    }

    @Override
    public void onGameInit() {
        // The activity's onGameInit runs before signInIfNeeded, which may post a Facebook login.
        activity.onGameInit();
        activity.gameServices.signInIfNeeded();
    }

    @Override
    public void buy(String iapID) {
        activity.buyProduct(iapID);
    }

    @Override
    public void exit() {

        activity.exitGame();


    }

    @Override
    public Channel getSocialService() {
        return activity.gameServices;

    }

    @Override
    public void sendFeedbackEmail() {

        // Builds a plain-text ACTION_SEND intent with a fixed recipient, subject and body and
        // starts it directly; unlike openUrl there is no catch, so a missing handler throws to the
        // caller.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@studio.example"});

        i.putExtra(Intent.EXTRA_SUBJECT, "Put subject here");
        i.putExtra(Intent.EXTRA_TEXT   , "Put the body of email content here");
        i.setType("text/plain");
        activity.startActivity(i);

    }

    @Override
    public void setBannerShown(boolean enabled) {
        // The banner changes only while noAds is false and the ad controller is not locked;
        // otherwise the call is ignored.
        if(!activity.preferences.noAds&&!activity.adController.hideAd)
        activity.adController.setBannerShown(enabled);
    }

    @Override
    public void showInterstitial() {
        activity.adController.tryShowInterstitial();
    }

    @Override
    public void setBannerPosition(int position) {
        activity.adController.setPosition(position);

    }

    @Override
    public void showExitDialog() {
        activity.refreshGame();
    }

    @Override
    public AdHost getAdHost() {

        // Returns the same adController that setBannerShown, showInterstitial and
        // setBannerPosition use, so state changed through either path is shared.
        return activity.adController;
    }

    @Override
    public LocalSaveStore getLocalSaveStore() {
        return activity.preferences;
    }

    @Override
    public void showUpdatePrompt() {
        activity.showUpdatePrompt();
    }

    @Override
    public int getVersionCode() {
        // Read from the activity's field on each call, not cached here.
        return activity.versionCode;
    }
}

/*
 * Runnable that copies PreferenceStore's in-memory settings into the shared preferences file in
 * one commit. It writes the review count and date and the music, sound, noAds, noPlusOne and
 * first-time flags. The two auto sign-in flags are left to their own setters.
 */
package com.gartevik.candyjuice.ads;

import android.content.SharedPreferences;

class PreferenceWriter implements Runnable  {

    final PreferenceStore store;

    PreferenceWriter(PreferenceStore store)
    {
        this.store = store;
    }

    @Override
    public void run()
    {
        // store.activity is not checked here; save posts this writer only when activity is
        // non-null.
        SharedPreferences  preferences = store.activity.getSharedPreferences("ALIENSHEEP", 0);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("reviewShowCount",store.reviewShowCount);
        editor.putLong("reviewLastShowDate",store.reviewLastShowDate);

        editor.putBoolean("musicIsOn",store.musicOn);
        editor.putBoolean("sounIsOn",store.soundOn);
        editor.putBoolean("noAds",store.noAds);
        editor.putBoolean("noPlusOne",store.noPlusOne);
        editor.putBoolean("isFirstTime",store.firstTime);

        // commit writes synchronously on the thread running this, which is the UI thread when save
        // posted it.
        editor.commit();
    }
}

/*
 * AsyncTask that writes an achievement string through the store's database helper off the UI
 * thread, then uploads its bytes to game services as type 1.
 */
package com.gartevik.candyjuice.ads;

import android.os.AsyncTask;

class StringSaveTask extends AsyncTask {

    final PreferenceStore store;

    StringSaveTask(PreferenceStore store) {
        this.store = store;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return saveString((String[]) params);
    }

    protected Void saveString(String... strings) {

            store.dataStore.saveAchievementData(strings[0]);

            // getBytes uses the platform default charset.
            store.activity.gameServices.upload(1,strings[0].getBytes());

            // Only drops this array's reference; the caller's string is not affected.
            strings[0] = null;

        return null;
    }

}

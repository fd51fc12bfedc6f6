/*
 * AsyncTask that turns a DataBaseInfoVo into JSON off the UI thread, saves it through the store's
 * database helper, then uploads the same bytes to game services as type 0.
 */
package com.gartevik.candyjuice.ads;

import android.os.AsyncTask;

import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;

class DataBaseSaveTask extends AsyncTask {

       final PreferenceStore store;

       DataBaseSaveTask(PreferenceStore store) {
        this.store = store;
       }

        @Override
        protected Object doInBackground(Object... params) {
            return saveJson((DataBaseInfoVo[]) params);
        }

        protected Void saveJson(DataBaseInfoVo... vo) {

            // DataBaseSaveRunnable passes a one-element array; only element 0 is read.
            String info = vo[0].toJson();

            store.dataStore.saveCandyData(info);

            store.activity.gameServices.upload(0,info.getBytes());

            return null;
        }

}

/*
 * Runnable that, when run, starts a DataBaseSaveTask for one DataBaseInfoVo with the given store;
 * PreferenceStore.saveLevelInfo posts it to the UI thread.
 */
package com.gartevik.candyjuice.ads;

import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;

class DataBaseSaveRunnable implements Runnable  {

    final PreferenceStore store;
    private final DataBaseInfoVo info;

    DataBaseSaveRunnable(PreferenceStore store,DataBaseInfoVo info)
    {
        this.store = store;
        this.info = info;
    }

    @Override
    public void run()
    {

        new DataBaseSaveTask(store).execute(new DataBaseInfoVo[]{info});

    }
}

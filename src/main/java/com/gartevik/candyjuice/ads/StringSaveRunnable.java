/*
 * Runnable that starts a StringSaveTask for one achievement string;
 * PreferenceStore.saveAchievements posts it to the UI thread.
 */
package com.gartevik.candyjuice.ads;

class StringSaveRunnable implements Runnable  {

    final PreferenceStore store;
    private final String info;

    StringSaveRunnable(PreferenceStore store,String info)
    {
        this.store = store;
        this.info = info;
    }

    @Override
    public void run()
    {
        new StringSaveTask(store).execute(new String[]{info});

    }
}

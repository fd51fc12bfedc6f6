/*
 * Writes a byte payload to the cloud save slot numbered type, through the Google Play services
 * AppStateManager and the API client of the manager's game helper.
 */
package com.gartevik.candyjuice.ads;

import com.google.android.gms.appstate.AppStateManager;

class GamesSaveDataRunnable implements Runnable {
    final GameServicesManager manager;
    private final int type;
    private final byte[] payload;


    GamesSaveDataRunnable(GameServicesManager manager, int type, byte[] payload) {
        this.manager = manager;
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void run() {
        AppStateManager.update(manager.gameHelper.getApiClient(), type, payload);


    }
}

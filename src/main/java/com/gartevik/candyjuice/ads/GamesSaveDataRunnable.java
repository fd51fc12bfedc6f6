package com.gartevik.candyjuice.ads;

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
        com.google.android.gms.a.c.a(manager.gameHelper.getApiClient(), type, payload);


    }
}

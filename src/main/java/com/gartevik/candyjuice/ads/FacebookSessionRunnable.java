package com.gartevik.candyjuice.ads;

class FacebookSessionRunnable implements Runnable {
    final GameServicesManager manager;


    FacebookSessionRunnable(GameServicesManager manager) {
        this.manager = manager;

    }

    @Override
    public void run() {

    }
}

package com.gartevik.candyjuice.ads;

class AchievementPostRunnable implements Runnable {
    final GameServicesManager manager;
    private final String message;

    AchievementPostRunnable(GameServicesManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {

    }
}

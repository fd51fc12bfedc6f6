/*
 * Runnable that ends a star's scale sequence by playing the particle burst on star image i, if
 * that index still exists in starImages.
 */
package com.gartevik.candyjuice.dialog;

class StarRevealTask implements Runnable {
    final StarAnimationCallback callback;
    private final int i;

    StarRevealTask(StarAnimationCallback starAnimationCallback, int i) {
        this.callback = starAnimationCallback;
        this.i = i;
    }

    @Override
    public void run() {
        if(i < callback.dialog.starImages.size())
            callback.dialog.playStarEffect(callback.dialog.starImages.get(i));
    }
}

/*
 * Timer callback that finishes a completed level. It scores the elapsed ticks, saves the level's
 * colors and result, runs the pack and general achievement checks, then shows either the review
 * dialog or the win dialog. All state is read through the owning LevelBoardListener's screen.
 */
package com.gartevik.candyjuice.game;

import com.gartevik.candyjuice.timer.Callback;

class LevelCompleteCallback implements Callback {
    final LevelBoardListener listener;

    LevelCompleteCallback(LevelBoardListener listener) {
        this.listener = listener;
    }

    @Override
    public void call() {
        // The score is computed once and reused for saving, achievements and the win dialog.
        int score = listener.screen.computeScore(listener.screen.elapsedTicks);
        long t = System.currentTimeMillis();
        // Colors are saved before the result; the println calls report how many milliseconds the
        // save and the achievement steps take.
        listener.screen.gameData.addLevelColors(listener.screen.episode, listener.screen.level);
        listener.screen.gameData.setLevelResult(listener.screen.episode, listener.screen.level, score, listener.screen.minutesText, listener.screen.secondsText);
        System.out.println("************** TIME PASSED LEVEL SAVE = " + (System.currentTimeMillis() - t));
        long t2 = System.currentTimeMillis();
        // last level of the pack
        if(listener.screen.level == listener.screen.gameData.episodes.get(listener.screen.gameData.indexOfEpisode(listener.screen.episode)).lvlCount) {
            listener.screen.achievements.testPassedPack(listener.screen.episode);
        }
        listener.screen.achievements.testAchievements(score, listener.screen.minutesText, listener.screen.secondsText, listener.screen.moveCount, listener.screen.level,listener.screen.episode);
        System.out.println("************** TIME PASSED ACHIEVE = " + (System.currentTimeMillis() - t2));
        // When maybeShowReviewDialog returns false, the normal result panel is prepared with the
        // score and shown.
        if (!listener.screen.maybeShowReviewDialog(score)) {

            listener.screen.winDialog.showDialog(score);
            listener.screen.addActor(listener.screen.winDialog);
            listener.screen.gameData.sounds.play("swipescreen", 0.3f);


            // Any leftover review dialog is removed from the stage and the field cleared.
            if (listener.screen.reviewDialog != null) {
                listener.screen.reviewDialog.remove();
                listener.screen.reviewDialog = null;
            }

        }
    }

}

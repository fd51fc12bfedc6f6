/*
 * Board listener for a playable level. Taps rotate a pipe only while the screen is interactive;
 * color changes pass per-color gains to achievement checks; completion freezes input and the
 * countdown, plays one of two eating sounds and schedules LevelCompleteCallback after 2.7.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.gartevik.candyjuice.data.vo.LevelColorVo;
import com.gartevik.candyjuice.logic.BoardListener;
import com.gartevik.candyjuice.logic.PipeActor;
import com.gartevik.candyjuice.timer.Timer;
import com.gartevik.candyjuice.timer.TimerManager;

import java.util.Random;

class LevelBoardListener implements BoardListener {
    final LevelScreen screen;

    LevelBoardListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onTileSelected(PipeActor pipe) {
        if (screen.interactive) {
            // moveCount is later passed to the achievement check in LevelCompleteCallback; a tap
            // on a non-interactive screen counts no move.
            screen.moveCount++;
            pipe.rotateCounterClockwise();
            screen.gameData.sounds.play("rotatepipe", 0.1f);
            screen.board.refresh();
            // Any counted move clears introActive.
            screen.introActive = false;
        }
    }

    @Override
    public void onColorsChanged(LevelColorVo now, LevelColorVo remainig) {
        if (screen.interactive) {
            // Each color's gain is now minus remaining, and only positive gains are reported, e.g.
            // now.red 5 and remainig.red 3 reports 2 for "red".
            if (now.yellow - remainig.yellow > 0) {
                screen.achievements.testSimultaniously("yellow", now.yellow - remainig.yellow);
            }
            if (now.red - remainig.red > 0) {
                screen.achievements.testSimultaniously("red", now.red - remainig.red);
            }
            if (now.green - remainig.green > 0) {
                screen.achievements.testSimultaniously("green", now.green - remainig.green);
            }
            if (now.blue - remainig.blue > 0) {
                screen.achievements.testSimultaniously("blue", now.blue - remainig.blue);
            }
            if (now.mixed1 - remainig.mixed1 > 0) {
                screen.achievements.testSimultaniously("mixed1", now.mixed1 - remainig.mixed1);
            }
            if (now.mixed2 - remainig.mixed2 > 0) {
                screen.achievements.testSimultaniously("mixed2", now.mixed2 - remainig.mixed2);
            }

        }

    }

    @Override
    public void onLevelComplete() {
        // finished is set first, then touch is disabled on both the board and HUD groups so no
        // taps arrive during the delay before the result.
        screen.finished = true;
        // countdownTimer can be null, so it is checked before pausing.
        if (screen.countdownTimer != null) {
            screen.countdownTimer.pause();
        }
        screen.boardGroup.setTouchable(Touchable.disabled);
        screen.hudGroup.setTouchable(Touchable.disabled);
        Random random = new Random();
        screen.gameData.sounds.play(random.nextBoolean() ? "eatone" : "eattwo");
        screen.updateLevelText();

        // Scoring, saving and dialogs all happen in LevelCompleteCallback once this 2.7 timer
        // fires.
        TimerManager.addTimer(new Timer(2.7f, false, new LevelCompleteCallback(this)));
    }
}

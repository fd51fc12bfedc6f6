/*
 * Scrolls the level panel's levelGroup with the finger and snaps it one page left or right on
 * release, updating currentPage and the dot highlight. It also records the touch start time and
 * drag distance that LevelClickListener reads.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.TimeUtils;

class PageSwipeListener extends InputListener
{
    final LevelSelectPanel panel;

    PageSwipeListener(LevelSelectPanel levelSelectPanel) {
        this.panel = levelSelectPanel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        panel.touchStartX=x;
        panel.dragDistance=0;
        panel.scrollStartX=panel.levelGroup.getX();
        panel.touchStartTime= TimeUtils.millis();
        // Returning true makes scene2d deliver the drag and release events of this touch to the
        // listener.
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        float dX=x-panel.touchStartX;

        // Moves the grid by the finger's offset from where the touch began.
        panel.levelGroup.setX(panel.scrollStartX+dX);
        panel.dragDistance=x-panel.touchStartX;
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // A leftward drag advances one page, capped at the last dot; any other drag, including
        // none at all, goes back one page, floored at 0.
        if(panel.dragDistance<0)
        {
            panel.currentPage++;
            if(panel.currentPage>=panel.dots.size())
            {
                panel.currentPage=panel.dots.size()-1;
            }
            panel.screen.gameData.sounds.play("swipescreen",0.1f);
            // Targets the page's negative offset plus 1: page 2 on a 720-wide screen moves to
            // -1439, over 0.1.
            MoveToAction moveToAction=Actions.moveTo(-panel.screen.getWidth()*(panel.currentPage)+1,panel.levelGroup.getY(),0.1f);
            panel.levelGroup.addAction(moveToAction);
            // Lights the current page's dot and dims the rest.
            for(int i=0;i< panel.dots.size();i++)
            {
                if(i==panel.currentPage)
                {
                    panel.dots.get(i).getColor().a=1;
                }
                else
                {
                    panel.dots.get(i).getColor().a=0.5f;
                }
            }
        }
        else
        {
            panel.currentPage--;
            if(panel.currentPage<0)
            {
                panel.currentPage=0;
            }
            panel.screen.gameData.sounds.play("swipescreen",0.1f);
            MoveToAction moveToAction=Actions.moveTo(-panel.screen.getWidth()*(panel.currentPage)+1,panel.levelGroup.getY(),0.1f);
            panel.levelGroup.addAction(moveToAction);
            for(int i=0;i< panel.dots.size();i++)
            {
                if(i==panel.currentPage)
                {
                    panel.dots.get(i).getColor().a=1;
                }
                else
                {
                    panel.dots.get(i).getColor().a=0.5f;
                }
            }
        }


        super.touchUp(event, x, y, pointer, button);
    }
}

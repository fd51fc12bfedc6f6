/*
 * Asks the player to confirm a progress reset by holding a button, over a full-screen backdrop.
 * The constructor lays out the panel, message and two buttons in dialogGroup, attaches the
 * listeners and creates holdTimer, and leaves the dialog hidden. Pressing Erase restarts the
 * timer; act advances it each frame, and when it fires EraseTimerListener sets eraseReady and
 * hides the dialog. Releasing the button calls eraseProgress only if eraseReady is set, then
 * clears the flag. show and hide run the same spin-and-fade animation as the other dialogs.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.widgets.LabeledWiggleButton;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.timer.Ticker;

public class EraseProgressDialog extends Group {

    protected LabeledWiggleButton eraseButton;
    protected LabeledWiggleButton cancelButton;
    GameStage screen;
    private Image dialogBg;

    public Group dialogGroup;
    public Label messageLabel;
    public Image backdrop;
    /**
     * Paused until a press on Erase resets and resumes it; it only moves while act is called.
     */
    Ticker holdTimer;
    /**
     * Set by EraseTimerListener when the hold completes, and read then cleared by
     * EraseTouchListener on release.
     */
    boolean eraseReady = false;

    public EraseProgressDialog(GameStage screen) {
        this.screen = screen;
        dialogGroup=new Group();
        buildLayout();
    }

    private void buildLayout() {
        // dialogGroup stays at 0,0, so this origin makes show and hide scale and rotate it about
        // the screen centre.
        dialogGroup.setOriginX(screen.getWidth() / 2);
        dialogGroup.setOriginY(screen.getHeight() / 2);

        backdrop = new Image(screen.resources.getRegion("pinkDot"));
        backdrop.setScale(screen.getWidth(), screen.getHeight());
        this.addActor(backdrop);
        this.addActor(dialogGroup);




        dialogBg = new Image(screen.resources.getRegion("dialogBg"));
        dialogBg.setX(screen.getWidth() / 2 - dialogBg.getWidth() / 2);
        dialogBg.setY(screen.getHeight() / 2 - dialogBg.getHeight() / 2 - 50 * GameConfig.heightScale);
        dialogGroup.addActor(dialogBg);

        Label.LabelStyle st = new Label.LabelStyle();
        st.font = screen.fonts.getFont("kbwhite");
        st.font.getData().setScale(GameConfig.fitScale * 0.55f);
        messageLabel = new Label("To delete all your game progress, press and hold \"erase\" button for 3 seconds", st);
        // Leaves a 140*scale total margin inside the background, and wrapping then fits the text
        // to that width.
        messageLabel.setWidth(dialogBg.getWidth() - 140 * GameConfig.scale);

        messageLabel.setX(dialogBg.getX() + dialogBg.getWidth() / 2 - messageLabel.getWidth() / 2);
        // Places the label's top 100*fitScale below the background's top.
        messageLabel.setY(dialogBg.getY() + dialogBg.getHeight() - messageLabel.getHeight() - 100 * GameConfig.fitScale);
        messageLabel.setWrap(true);
        messageLabel.setAlignment(1); // center
        dialogGroup.addActor(messageLabel);
        buildButtons();
        // Created after the buttons, so it exists before any touch can reach EraseTouchListener.
        holdTimer = new Ticker(2, false, false, new EraseTimerListener(this));
        this.setVisible(false);

    }

    public void eraseProgress() {
        // Called only from a release that follows a completed hold.
        screen.gameData.resetProgress();
    }




    private void buildButtons() {

        cancelButton = new LabeledWiggleButton(screen.resources.getRegion("buyBtn"), screen.resources.getRegion("buyBtnPressed"), screen.fonts);
        cancelButton.setLabelAt("Cancel", -73 * GameConfig.widthScale, -34 * GameConfig.heightScale, 0.75f * GameConfig.fitScale);
        // The positions below read the width and height after scaleSize has run.
        cancelButton.scaleSize(0.8f);
        cancelButton.setX(dialogBg.getWidth() / 2 - cancelButton.getWidth() + 20 * GameConfig.widthScale);
        // Cancel sits 47*fitScale below the message; Erase copies the same Y.
        cancelButton.setY(messageLabel.getY() - cancelButton.getHeight() - 47 * GameConfig.fitScale);
        cancelButton.setPressOffset(3* GameConfig.fitScale);
        dialogGroup.addActor(cancelButton);
        eraseButton = new LabeledWiggleButton(screen.resources.getRegion("closeBigBtn"), screen.resources.getRegion("closeBigBtnPressed"), screen.fonts);
        eraseButton.setLabelAt("Erase", -53 * GameConfig.widthScale, -31 * GameConfig.heightScale, 0.65f * GameConfig.fitScale);
        eraseButton.scaleSize(0.8f);
        eraseButton.setX(dialogBg.getWidth() / 2 + 35 * GameConfig.scale);
        eraseButton.setY(cancelButton.getY() - 0 * GameConfig.heightScale);

        eraseButton.setPressOffset(2 * GameConfig.fitScale);
        eraseButton.startWiggle(1.1f);
        dialogGroup.addActor(eraseButton);
        bindListeners();

    }

    /**
     * Called once from buildButtons; each call adds another pair of listeners.
     */
    public void bindListeners() {

        eraseButton.addListener(new EraseTouchListener(this));

        cancelButton.addListener(new CancelEraseListener(this));
    }


    public void show() {
        this.setVisible(true);
        dialogGroup.clearActions();
        backdrop.clearActions();
        // Pending actions are cleared first so a hide in progress cannot run HideDialogRunnable
        // after the dialog reappears.
        dialogGroup.setScale(0, 0);
        backdrop.setVisible(true);

        dialogGroup.setRotation(-50);
        ParallelAction scaleRotate = Actions.parallel(
                Actions.scaleTo(1f, 1f, 0.2f),
                Actions.rotateTo(0, 0.2f)
        );
        dialogGroup.addAction(scaleRotate);
        AlphaAction fadeIn = Actions.fadeIn(0.2f);
        backdrop.addAction(fadeIn);

    }

    public void hide() {
        ScaleToAction scale = Actions.scaleTo(0, 0, 0.2f);
        RotateToAction rotate = Actions.rotateTo(-50, 0.2f);
        SequenceAction backdropSequence = Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new HideDialogRunnable(this)));

        backdrop.addAction(backdropSequence);
        ParallelAction scaleRotate = Actions.parallel(
                scale,
                rotate
        );
        dialogGroup.addAction(scaleRotate);

    }

    @Override
    public void act(float delta) {

        if (holdTimer != null) {
            // The hold timer runs on the same frame delta as the actions.
            holdTimer.update(delta);
        }
        super.act(delta);
    }
}

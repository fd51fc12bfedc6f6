/*
 * Shows a modal prompt over a GameStage offering one more level: a full-screen tinted overlay sits
 * behind a content group holding a panel, a wrapped message and two buttons. The dialog starts
 * hidden. show scales the content in from zero and from -50 degrees while the overlay fades in,
 * and hide plays that in reverse and ends with a HidePlayMoreDialogTask. Quit is handled by
 * CloseButtonListener and Play More by PlayMoreButtonListener.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.widgets.LabeledWiggleButton;

public class PlayMoreDialog extends Group {
    GameStage screen;
    protected LabeledWiggleButton playMoreButton;
    public Group content = new Group();
    public Image overlay;
    public Label messageLabel;
    private Image panel;
    protected LabeledWiggleButton quitButton;

    public PlayMoreDialog(GameStage screen) {
        this.screen = screen;
        this.buildLayout();
    }

    private void buildLayout() {

        // The origin is at the stage center, so the scale and rotation in show and hide pivot on
        // the middle of the screen.
        this.content.setOriginX(this.screen.getWidth() / 2f);
        this.content.setOriginY(this.screen.getHeight() / 2f);

        this.overlay = new Image(this.screen.resources.getRegion("pinkDot"));
        // Scaling multiplies the region's own size by the stage width and height, so the overlay
        // spans the stage when the region is one unit square.
        this.overlay.setScale((float)this.screen.getWidth(), (float)this.screen.getHeight());

        this.addActor(this.overlay);

        this.addActor(this.content);

        this.panel = new Image(this.screen.resources.getRegion("dialogBg"));
        this.panel.setX((screen.getWidth()/2f)-(this.panel.getWidth()/2));
        this.panel.setY((screen.getHeight()/2f)-(this.panel.getHeight()/2) - 50*GameConfig.heightScale);


        this.content.addActor(panel);

        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = screen.fonts.getFont("kbwhite");
        // This scales the font object itself, not just this style, so every label drawing with the
        // same font instance picks up the scale.
        labelStyle.font.getData().setScale(0.8f* GameConfig.fitScale);

        this.messageLabel = new Label("Maybe play one more level?", labelStyle);
        this.messageLabel.setWidth(this.panel.getWidth() - 170*GameConfig.scale);
        this.messageLabel.setX(this.panel.getX()+(this.panel.getWidth()/2)-(this.messageLabel.getWidth()/2));
        this.messageLabel.setY(this.panel.getY() + this.panel.getHeight() - this.messageLabel.getHeight() - 86*GameConfig.heightScale);
        // Wrapping within the fixed width, which is 170 scaled units narrower than the panel,
        // keeps the message inside it.
        this.messageLabel.setWrap(true);
        // centered
        this.messageLabel.setAlignment(1);
        this.content.addActor(this.messageLabel);

        this.buildButtons();

        this.setVisible(false);
    }

    private void buildButtons() {

        this.quitButton = new LabeledWiggleButton(this.screen.resources.getRegion("closeBigBtn"), this.screen.resources.getRegion("closeBigBtnPressed"), this.screen.fonts);
        this.quitButton.setLabelAt("Quit", -47*GameConfig.scale, -32*GameConfig.heightScale, 0.7f*GameConfig.fitScale);
        this.quitButton.scaleSize(0.8f);
        // Quit's right edge sits at half the panel width in content coordinates, and Play More
        // starts 15 scaled units right of that point.
        this.quitButton.setX(this.panel.getWidth()/2f - this.quitButton.getWidth() + 0*GameConfig.widthScale);
        this.quitButton.setY((this.messageLabel.getY() - this.quitButton.getHeight()) - 27*GameConfig.fitScale);
        this.quitButton.setPressOffset(3*GameConfig.fitScale);
        this.content.addActor(this.quitButton);

        this.playMoreButton = new LabeledWiggleButton(this.screen.resources.getRegion("buyBtn"), this.screen.resources.getRegion("buyBtnPressed"), this.screen.fonts);
        this.playMoreButton.setLabelAt("Play More", -75*GameConfig.scale, -29*GameConfig.fitScale, 0.55f*GameConfig.fitScale);
        this.playMoreButton.scaleSize(0.8f);
        this.playMoreButton.setX(this.panel.getWidth()/2f + 15*GameConfig.scale);
        // Play More copies Quit's y, which is 27 scaled units below the message label, so both
        // buttons share one row.
        this.playMoreButton.setY(this.quitButton.getY() - 0*GameConfig.fitScale);
        this.playMoreButton.setPressOffset(2*GameConfig.fitScale);
        this.playMoreButton.startWiggle(1.1f);
        this.content.addActor(this.playMoreButton);

        this.bindListeners();
    }

    /**
     * Each call adds another listener to both buttons, so a second call makes every click run its
     * handler twice.
     */
    public void bindListeners() {
        this.quitButton.addListener(new CloseButtonListener(this));
        this.playMoreButton.addListener(new PlayMoreButtonListener(this));
    }

    public void show() {

        this.setVisible(true);

        // Clearing first drops a hide still in progress, including its HidePlayMoreDialogTask,
        // which would otherwise make the dialog invisible right after it is shown.
        this.content.clearActions();
        this.overlay.clearActions();

        this.content.setScale(0, 0);
        this.overlay.setVisible(true);
        this.content.setRotation(-50);

        ParallelAction parallelAction = Actions.parallel(Actions.scaleTo(1f, 1f, 0.2f),
                Actions.rotateTo(0, 0.2f));
        this.content.addAction(parallelAction);

        // fadeIn moves alpha from its current value to 1, so after a hide it runs from 0, while on
        // the first show, already at full alpha, nothing visibly fades.
        AlphaAction fadeInAction = Actions.fadeIn(0.2f);
        this.overlay.addAction(fadeInAction);
    }

    public void hide() {

        // Content and overlay both take 0.2 s, so the content has shrunk away by the time the task
        // hides everything.
        ScaleToAction scaleAction = Actions.scaleTo(0,0, 0.2f);
        RotateToAction rotateAction = Actions.rotateTo(-50, 0.2f);
        SequenceAction fadeOutAction = Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new HidePlayMoreDialogTask(this)));
        this.overlay.addAction(fadeOutAction);
        ParallelAction parallelAction = Actions.parallel(scaleAction, rotateAction);
        this.content.addAction(parallelAction);
    }


}

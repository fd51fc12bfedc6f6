/*
 * Builds and animates a full-stage popup asking the player whether to leave, with an Okay button
 * that calls exit on the engine and a Cancel button that closes the popup. The constructor lays
 * out a tinted backdrop plus a content group holding the panel, label and two buttons, all placed
 * in stage coordinates. show and hide scale and rotate the content about the stage centre while
 * fading the backdrop, and hide ends by running LeaveDialogHider, which makes the group invisible.
 * The constructor does not change visibility, so callers decide when the group first appears.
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
import com.badlogic.gdx.utils.Align;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.widgets.LabeledWiggleButton;

public class LeaveDialog extends Group {
    protected LabeledWiggleButton cancelButton;
    protected LabeledWiggleButton okButton;
    public Image background;
    public Label message;
    GameStage screen;
    /**
     * Holds the panel, label and buttons so show and hide can scale and rotate them as one unit
     * while the backdrop animates on its own.
     */
    public Group content = new Group();
    private Image panel;

    public LeaveDialog(GameStage screen) {
        this.screen = screen;
        buildLayout();
    }

    private void buildLayout() {
        // The pivot sits at the stage centre, so the scale-from-zero and the rotation in show and
        // hide turn about the middle of the screen rather than the group's corner.
        content.setOriginX(screen.getWidth() / 2);
        content.setOriginY(screen.getHeight() / 2);
        background = new Image(screen.resources.getRegion("pinkDot"));
        // Scale factors equal the stage width and height, so the region is stretched that many
        // times in each direction; a 1x1 region would cover exactly the stage.
        background.setScale(screen.getWidth(), screen.getHeight());
        addActor(background);
        // Added after the backdrop so the content draws on top of it.
        addActor(content);
        panel = new Image(screen.resources.getRegion("dialogBg"));
        // Centres the panel horizontally; for example a 480-wide stage and a 400-wide panel give x
        // = 240 - 200 = 40. Y is centred and then lowered by 50 scaled units.
        panel.setX(screen.getWidth() / 2 - panel.getWidth() / 2);
        panel.setY((screen.getHeight() / 2 - panel.getHeight() / 2) - (50 * GameConfig.heightScale));
        content.addActor(panel);

        // Message label

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = screen.fonts.getFont("kbwhite");
        // The scale is set on the font data itself, so it applies to this font object wherever it
        // is drawn, not only to this label.
        labelStyle.font.getData().setScale(GameConfig.fitScale * .8f);
        message = new Label("Leaving already?", labelStyle);
        // Width is the panel width less a margin, x centres the label on the panel, and y puts its
        // top 90 scaled units below the panel's top edge.
        message.setWidth(panel.getWidth() - (150 * GameConfig.scale));
        message.setX((panel.getX() + panel.getWidth() / 2) - (message.getWidth() / 2));
        message.setY(
                (panel.getY() + panel.getHeight()) - (message.getHeight() + (90 * GameConfig.fitScale)));
        message.setWrap(true);
        message.setAlignment(Align.center);
        content.addActor(message);
        // Buttons come last because their positions are read from the finished panel and label.
        buildButtons();
    }

    /**
     * Creates the Okay and Cancel buttons in one row below the message, sets only Cancel wiggling,
     * then wires both click handlers.
     */
    private void buildButtons() {
        okButton =
                new LabeledWiggleButton(screen.resources.getRegion("closeBigBtn"), screen.resources.getRegion("closeBigBtnPressed"), screen.fonts);
        okButton
                .setLabelAt("Okay", (-53 * GameConfig.widthScale), (-30 * GameConfig.heightScale),
                        .7f * GameConfig.fitScale);
        okButton.scaleSize(.8f);
        okButton.setX((panel.getWidth() / 2 - okButton.getWidth()) + (0 * GameConfig.widthScale));
        // The Okay button's top sits 22 scaled units below the label's bottom; Cancel copies this
        // y so both share a row.
        okButton
                .setY(
                        message.getY() - okButton.getHeight() - (22 * GameConfig.heightScale));
        okButton.setPressOffset(3 * GameConfig.fitScale);
        content.addActor(okButton);
        cancelButton =
                new LabeledWiggleButton(screen.resources.getRegion("buyBtn"), screen.resources.getRegion("buyBtnPressed"), screen.fonts);
        cancelButton
                .setLabelAt("Cancel", (-70 * GameConfig.widthScale), (-30 * GameConfig.heightScale),
                        .7f * GameConfig.fitScale);
        cancelButton.scaleSize(.8f);
        cancelButton.setX((panel.getWidth() / 2 + 15 * GameConfig.scale));
        cancelButton.setY(okButton.getY() - (0 * GameConfig.heightScale));
        cancelButton.setPressOffset(2 * GameConfig.fitScale);
        cancelButton.startWiggle(1.1f);
        content.addActor(cancelButton);
        addListeners();
    }

    /**
     * Each call attaches fresh listener instances, so calling this again after construction makes
     * every click run its handler twice.
     */
    public void addListeners() {
        okButton.addListener(new LeaveOkListener(this));
        cancelButton.addListener(new LeaveCancelListener(this));
    }

    /**
     * Clearing both action lists cancels any hide still running, including its pending hider,
     * which would otherwise make the dialog invisible just after this show.
     */
    public void show() {
        setVisible(true);
        content.clearActions();
        background.clearActions();
        // Content restarts at zero scale and -50 degrees, then grows and turns to normal over 0.2
        // seconds while the backdrop fades to full opacity.
        content.setScale(0, 0);
        background.setVisible(true);

        content.setRotation(-50);
        ParallelAction parallelAction = Actions.parallel(Actions.scaleTo(1, 1, .2f), Actions.rotateTo(0, .2f));
        content.addAction(parallelAction);

        AlphaAction alphaAction = Actions.fadeIn(.2f);
        background.addAction(alphaAction);
    }

    /**
     * Fade and shrink both last 0.2 seconds; the hider runs only after the fade, so the group and
     * its buttons stay visible and on stage throughout.
     */
    public void hide() {
        ScaleToAction scaleToAction = Actions.scaleTo(0, 0, .2f);
        RotateToAction rotateToAction = Actions.rotateTo(-50, .2f);
        SequenceAction sequenceAction =
                Actions.sequence(Actions.fadeOut(.2f), Actions.run(new LeaveDialogHider(this)));
        background.addAction(sequenceAction);
        ParallelAction parallelAction = Actions.parallel(scaleToAction, rotateToAction);
        content.addAction(parallelAction);
    }

}

/*
 * Shows a short text message on a popup panel over a tinted full-stage backdrop, with a single Got
 * it! button that closes it. Callers set the text with setMessage and may register a
 * DismissListener before calling show. show and hide scale and rotate the content about the stage
 * centre and fade the backdrop; the OK listener starts hide and then notifies the listener, and
 * MessageDialogHider makes the group invisible once the fade ends.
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

public class MessageDialog extends Group {
    public Image background;
    public Label message;
    GameStage screen;
    public Group content = new Group();
    private Image panel;
    /**
     * Null means nobody is notified on dismiss; it can be set directly or through setListener.
     */
    public DismissListener listener = null;

    public MessageDialog(GameStage screen) {
        this.screen = screen;
        buildLayout();
    }

    public LabeledWiggleButton okButton;

    private void buildLayout() {
        // The pivot at the stage centre makes the show and hide scaling and rotation turn about
        // the middle of the screen.
        content.setOriginX(screen.getWidth() / 2);
        content.setOriginY(screen.getHeight() / 2);

        background = new Image(screen.resources.getRegion("pinkDot"));
        // Stage width and height serve as scale factors, stretching the backdrop region across the
        // stage.
        background.setScale(screen.getWidth(), screen.getHeight());
        addActor(background);

        addActor(content);

        panel = new Image(screen.resources.getRegion("dialogBg"));
        panel.setX(screen.getWidth() / 2 - panel.getWidth() / 2);
        panel.setY((screen.getHeight() / 2 - panel.getHeight() / 2) - (50 * GameConfig.heightScale));
        content.addActor(panel);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = screen.fonts.getFont("kbwhite");
        style.font.getData().setScale(.7f * GameConfig.fitScale);
        // Starts empty; setMessage fills it in later while its position stays as computed here.
        message = new Label("", style);
        message.setWidth(panel.getWidth() - (150 * GameConfig.scale));
        message.setX(panel.getX() + panel.getWidth() / 2 - message.getWidth() / 2);
        // The label's top sits 115 scaled units below the panel's top edge, computed from its
        // height while the text is still empty.
        message.setY(panel.getY() + panel.getHeight() - message.getHeight() - (115 * GameConfig.heightScale));
        message.setWrap(true);
        message.setAlignment(Align.center);
        content.addActor(message);

        buildButtons();

        // Hidden until show is called, so creating the dialog does not display it.
        setVisible(false);
    }

    private void buildButtons() {
        okButton =
                new LabeledWiggleButton(screen.resources.getRegion("buyBtn"), screen.resources.getRegion("buyBtnPressed"), screen.fonts);
        okButton
                .setLabelAt("Got it!", -67 * GameConfig.scale, (-32 * GameConfig.heightScale),
                        .7f * GameConfig.fitScale);
        okButton.scaleSize(.8f);
        // Centres the button on the panel and aligns its bottom with the panel's bottom edge.
        okButton.setX((panel.getX() + panel.getWidth() / 2 - okButton.getWidth() / 2));
        okButton.setY(panel.getY());
        content.addActor(okButton);

        addListeners();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;

    }

    /**
     * Each call attaches a new OK listener, so a second call makes one click hide and notify
     * twice.
     */
    public void addListeners() {
        okButton.addListener(new MessageDialogOkListener(this));
    }

    public void show() {
        setVisible(true);
        // Clearing actions cancels an unfinished hide and its pending hider before the show
        // animation starts.
        content.clearActions();
        background.clearActions();
        content.setScale(0, 0);
        background.setVisible(true);

        content.setRotation(-50);
        ParallelAction parallelAction = Actions.parallel(Actions.scaleTo(1, 1, .2f), Actions.rotateTo(0, .2f));
        content.addAction(parallelAction);

        AlphaAction alphaAction = Actions.fadeIn(.2f);
        background.addAction(alphaAction);
    }

    public void hide() {
        ScaleToAction scaleToAction = Actions.scaleTo(0, 0, .2f);
        RotateToAction rotateToAction = Actions.rotateTo(-50, .2f);
        SequenceAction sequenceAction =
                Actions.sequence(Actions.fadeOut(.2f), Actions.run(new MessageDialogHider(this)));
        background.addAction(sequenceAction);
        ParallelAction parallelAction = Actions.parallel(scaleToAction, rotateToAction);
        content.addAction(parallelAction);
    }

    /**
     * Replaces only the label text; width, wrap and position stay as built.
     */
    public void setMessage(String message) {
        this.message.setText(message);
    }

}

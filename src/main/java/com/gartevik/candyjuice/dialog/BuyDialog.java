/*
 * Builds and animates a purchase popup drawn over a tinted full-screen backdrop. The constructor
 * lays out every image, label and button once inside a content group and leaves the dialog
 * invisible until show is called. show spins and scales the content in from zero while the
 * backdrop fades in. hide reverses this, and a queued HideBuyDialogTask runs when the backdrop
 * fade ends. The two buttons pass clicks to listener objects that receive this dialog, and
 * setTitles and setText fill in text after construction.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.graphics.Color;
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

public class BuyDialog extends Group {

    private Image panel;
    private Image dialogFrame;
    public GameStage screen;
    private Image buyImage;
    private Label titleLabel;
    private Label subtitleLabel;
    private Label descriptionLabel;

    private LabeledWiggleButton closeButton;
    private LabeledWiggleButton buyButton;
    public DismissListener listener = null;
    /**
     * Holds everything that scales and rotates on show and hide; the backdrop sits outside it so
     * that it only fades.
     */
    public Group content;
    public Image backdrop;
    String message;

    public BuyDialog(GameStage screen) {
        this.screen = screen;
        content = new Group();
        buildLayout();
    }

    private void buildLayout() {
        this.setVisible(false);
        // The origin is in content's own coordinates, and content stays at 0,0, so scaling and
        // rotation pivot about the screen centre.
        content.setOriginX(screen.getWidth() / 2);
        content.setOriginY(screen.getHeight() / 2);
        backdrop = new Image(screen.resources.getRegion("pinkDot"));
        // The region is scaled by the screen's width and height, which stretches it across the
        // stage; a one-pixel region would cover it exactly.
        backdrop.setScale(screen.getWidth(), screen.getHeight());
        this.addActor(backdrop);
        this.addActor(content);
        panel = new Image(screen.resources.getRegion("settingsDlgbg"));
        panel.setX(screen.getWidth() / 2 - panel.getWidth() / 2);
        // Centred on the screen, then lowered by 20*heightScale.
        panel.setY(screen.getHeight() / 2 - panel.getHeight() / 2 - 20*GameConfig.heightScale);
        content.addActor(panel);
        dialogFrame = new Image(screen.resources.getRegion("dlgScreen"));
        dialogFrame.setX(screen.getWidth() / 2 - dialogFrame.getWidth() / 2);
        // Puts the frame's top 55*fitScale below the panel's top. For example, panel y 100, panel
        // height 500, frame height 300 and fitScale 1 give 100 + 500 - 300 - 55 = 245.
        dialogFrame.setY(panel.getY() + panel.getHeight() - dialogFrame.getHeight() - 55 * GameConfig.fitScale);
        content.addActor(dialogFrame);
        buyImage = new Image(screen.resources.getRegion("buyPic"));
        buyImage.setX(screen.getWidth() / 2 - buyImage.getWidth() / 2);
        // Anchored 60*fitScale above the frame's bottom edge, not to the panel.
        buyImage.setY(dialogFrame.getY() + 60*GameConfig.fitScale);
        content.addActor(buyImage);
        Label.LabelStyle st = new Label.LabelStyle();
        st.font = screen.fonts.getFont("kbwhite");
        st.font.getData().setScale(GameConfig.scale * 0.6f);
        st.fontColor = new Color(0.6f, 0.2f, 0.2f, 1);
        descriptionLabel = new Label("Mixing fruits together to get new colors is Extra fun, especially with handcarved 80 levels in one pack!", st);

        descriptionLabel.setWrap(true);
        // Wrapping uses this width, so it is set before the label is centred below.
        descriptionLabel.setWidth(320 * GameConfig.scale);


        descriptionLabel.setX(screen.getWidth() / 2 - descriptionLabel.getWidth() / 2);
        // Hangs below the frame: its top edge sits 45*fitScale under the frame's bottom.
        descriptionLabel.setY(dialogFrame.getY() - descriptionLabel.getHeight() - 45 * GameConfig.fitScale);
        descriptionLabel.setAlignment(1); // center

        content.addActor(descriptionLabel);

        closeButton = new LabeledWiggleButton(screen.resources.getRegion("closeBigBtn"), screen.resources.getRegion("closeBigBtnPressed"), screen.fonts);
        closeButton.setLabelAt("Close", -38 * GameConfig.scale, -20 * GameConfig.fitScale, GameConfig.scale * 0.7f);
        // Both buttons share one Y, 10*fitScale under the panel's bottom; Close is shifted
        // 85*widthScale left of centre and Buy 82*widthScale right.
        closeButton.setX(screen.getWidth() / 2 - closeButton.getWidth() / 2 - 85 * GameConfig.widthScale);
        closeButton.setY(panel.getY() - 10 * GameConfig.fitScale);
        closeButton.addListener(new DialogCloseListener(this));
        content.addActor(closeButton);


        buyButton = new LabeledWiggleButton(screen.resources.getRegion("buyBtn"), screen.resources.getRegion("buyBtnPressed"), screen.fonts);
        buyButton.setLabelAt("Buy 0.99$", -67 * GameConfig.scale, -23 * GameConfig.fitScale, GameConfig.scale * 0.7f);
        buyButton.setX(screen.getWidth() / 2 - buyButton.getWidth() / 2 + 82 * GameConfig.widthScale);
        buyButton.setY(closeButton.getY() - 0 * GameConfig.fitScale);
        buyButton.addListener(new BuyButtonListener(this));
        content.addActor(buyButton);
    }


    public void show() {
        // Clearing pending actions first stops an unfinished hide from running its final hide step
        // after the dialog has been shown again.
        content.clearActions();
        backdrop.clearActions();

        // Starts collapsed and turned -50 degrees, then scales to full size and turns upright,
        // both over the same 0.2s.
        content.setScale(0, 0);
        backdrop.setVisible(true);
        this.setVisible(true);
        content.setRotation(-50);
        ParallelAction scaleRotate = Actions.parallel(
                Actions.scaleTo(1f, 1f, 0.2f),
                Actions.rotateTo(0, 0.2f)
        );
        content.addAction(scaleRotate);
        // fadeIn animates alpha to 1 from its current value; after a hide the backdrop is at 0, so
        // the fade is visible.
        AlphaAction fadeIn = Actions.fadeIn(0.2f);
        backdrop.addAction(fadeIn);


    }

    public void hide() {
        ScaleToAction scale = Actions.scaleTo(0, 0, 0.2f);
        RotateToAction rotate = Actions.rotateTo(-50, 0.2f);
        // The hide step waits behind a 0.2s fade, the same length as the content shrink, so the
        // dialog stays visible until both finish.
        SequenceAction backdropSequence=Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new HideBuyDialogTask(this)));

        backdrop.addAction(backdropSequence);
        ParallelAction scaleRotate = Actions.parallel(
                scale,
                rotate
        );
        content.addAction(scaleRotate);

    }

    public void setMessage(String message) {
        this.message = message;

    }

    public void setText(String s) {
        // Changes only the text; the label keeps its width, wrapping and centred alignment.
        descriptionLabel.setText(s);
    }

    public void setTitles(String title, String subtitle) {
        // Each call builds and adds a new title and subtitle label, and labels from earlier calls
        // stay in content.
        System.out.println(title);
        Label.LabelStyle st = new Label.LabelStyle();
        st.font = screen.fonts.getFont("kbshadow");
        st.font.getData().setScale(GameConfig.scale * 0.8f);
        titleLabel = new Label(title, st);
        // Centred using the width the label measures for its text when it is constructed.
        titleLabel.setX(screen.getWidth() / 2 - titleLabel.getWidth()/2);
        // The title sits 70*fitScale below the frame's top and the subtitle 40*fitScale above its
        // bottom.
        titleLabel.setY(dialogFrame.getY() + dialogFrame.getHeight() - 70 * GameConfig.fitScale);
        content.addActor(titleLabel);
        st = new Label.LabelStyle();
        st.font = screen.fonts.getFont("kbshadow");
        st.font.getData().setScale(GameConfig.scale * 0.7f);

        subtitleLabel = new Label(subtitle, st);

        subtitleLabel.setX(screen.getWidth() / 2 - subtitleLabel.getWidth()/2);
        subtitleLabel.setY(dialogFrame.getY() + 40 * GameConfig.fitScale);
        content.addActor(subtitleLabel);


    }
}

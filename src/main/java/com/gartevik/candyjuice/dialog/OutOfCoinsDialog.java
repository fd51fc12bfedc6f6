/*
 * Builds the out-of-coins popup: a tinted backdrop and a panel holding an inner screen image with
 * a coin, a message, an Open shop button and a corner close button. It keeps the GameStage, for
 * resources, fonts, the game and the shop dialog, and the LevelScreen, which the listeners use to
 * resume play or pick shop flags. show hides the game's banner and animates the content in; hide
 * shows the banner again and animates out, with OutOfCoinsHider making the group invisible after
 * the backdrop fade. Both button listeners call hide themselves.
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
import com.badlogic.gdx.utils.Align;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.game.LevelScreen;
import com.gartevik.candyjuice.widgets.LabeledWiggleButton;
import com.gartevik.candyjuice.widgets.WiggleButton;

public class OutOfCoinsDialog extends Group {
    public Image background;
    private Image screenImage;
    private Image coinImage;
    private Label message;
    private WiggleButton closeButton;
    private LabeledWiggleButton shopButton;
    public GameStage screen;
    /**
     * Read by the close listener to resume the level and by the shop listener to decide its shop
     * flags.
     */
    public LevelScreen state;
    public Group content = new Group();
    private Image panel;

    public OutOfCoinsDialog(GameStage screen, LevelScreen state) {
        this.screen = screen;
        this.state = state;
        buildLayout();
    }

    private void buildLayout() {
        // Starts hidden, so the dialog appears only when show is called.
        setVisible(false);
        content.setOriginX(screen.getWidth() / 2);
        content.setOriginY(screen.getHeight() / 2);
        background = new Image(screen.resources.getRegion("pinkDot"));
        background.setScale(screen.getWidth(), screen.getHeight());
        addActor(background);
        addActor(content);
        panel = new Image(screen.resources.getRegion("settingsDlgbg"));
        panel.setX(screen.getWidth() / 2 - panel.getWidth() / 2);
        // Centres the panel, then lowers it by 20 scaled units.
        panel.setY((screen.getHeight() / 2 - panel.getHeight() / 2) - (20 * GameConfig.heightScale));
        content.addActor(panel);
        screenImage = new Image(screen.resources.getRegion("dlgScreen"));
        screenImage.setX(screen.getWidth() / 2 - screenImage.getWidth() / 2);
        // The inner screen image's top sits 55 scaled units below the panel's top edge.
        screenImage.setY(
                (panel.getY() + panel.getHeight()) - (screenImage.getHeight() + (55 * GameConfig.fitScale)));
        content.addActor(screenImage);

        coinImage = new Image(screen.resources.getRegion("bulbCoin"));
        coinImage.setX(screen.getWidth() / 2 - coinImage.getWidth() / 2);
        // The coin's bottom sits 60 scaled units above the screen image's bottom, so the coin
        // overlaps that image.
        coinImage.setY(screenImage.getY() + (60 * GameConfig.fitScale));
        content.addActor(coinImage);

        // Message label

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = screen.fonts.getFont("kbwhite");
        // Setting scale on the font data changes this font object for every label that draws with
        // it.
        labelStyle.font.getData().setScale(.6f * GameConfig.scale);
        labelStyle.fontColor = new Color(.6f, .2f, .2f, 1);
        message = new Label("Out of coins? Get more coins at our shop right now!", labelStyle);
        message.setWrap(true);
        message.setWidth(GameConfig.scale * 320);
        message.setX(screen.getWidth() / 2 - message.getWidth() / 2);
        // Wrapped at a fixed 320 scaled units, centred on the stage, with its top 45 scaled units
        // below the screen image's bottom.
        message.setY((screenImage.getY() - message.getHeight()) - (45 * GameConfig.fitScale));
        message.setAlignment(Align.center);
        content.addActor(message);

        shopButton = new LabeledWiggleButton(screen.resources.getRegion("buyBtn"),
                screen.resources.getRegion("buyBtnPressed"), screen.fonts);
        shopButton.setLabelAt("Open shop", (-67 * GameConfig.scale), (-23 * GameConfig.fitScale),
                .7f * GameConfig.scale);
        shopButton.setX(screen.getWidth() / 2 - (shopButton.getWidth() / 2));
        // Y is a fixed 50 scaled units above the stage bottom, not derived from the panel.
        shopButton.setY(50 * GameConfig.fitScale);
        shopButton.addListener(new OutOfCoinsShopListener(this));
        content.addActor(shopButton);

        closeButton = new WiggleButton(screen.resources.getRegion("closeBtn"),
                screen.resources.getRegion("closeBtnPressed"));
        // The close button's right and top edges line up with the panel's, placing it in the
        // top-right corner.
        closeButton.setX(panel.getX() + panel.getWidth() - closeButton.getWidth() + (0 * GameConfig.widthScale));
        closeButton.setY((panel.getY() + panel.getHeight()) - (closeButton.getHeight() + (0 * GameConfig.heightScale)));
        closeButton.addListener(new OutOfCoinsCloseListener(this));
        content.addActor(closeButton);

    }

    /**
     * Clearing both action lists cancels an unfinished hide and its hider; the content is already
     * at zero scale when the group becomes visible.
     */
    public void show() {
        screen.game.setBannerShown(false);
        content.clearActions();
        background.clearActions();
        content.setScale(0, 0);
        background.setVisible(true);
        setVisible(true);
        content.setRotation(-50);
        // Content grows from zero and turns from -50 to 0 degrees over 0.2 seconds while the
        // backdrop fades in.
        ParallelAction parallelAction = Actions.parallel(Actions.scaleTo(1, 1, .2f), Actions.rotateTo(0, .2f));
        content.addAction(parallelAction);
        AlphaAction alphaAction = Actions.fadeIn(.2f);
        background.addAction(alphaAction);
    }

    public void hide() {
        // The banner returns as soon as hide starts, not after the 0.2-second animation.
        screen.game.setBannerShown(true);
        ScaleToAction scaleToAction = Actions.scaleTo(0, 0, .2f);
        RotateToAction rotateToAction = Actions.rotateTo(-50, .2f);
        // The hider runs only after the fade, so until then the group and its buttons remain
        // visible and on stage.
        SequenceAction sequenceAction =
                Actions.sequence(Actions.fadeOut(.2f), Actions.run(new OutOfCoinsHider(this)));
        background.addAction(sequenceAction);
        ParallelAction parallelAction = Actions.parallel(scaleToAction, rotateToAction);
        content.addAction(parallelAction);
    }
}

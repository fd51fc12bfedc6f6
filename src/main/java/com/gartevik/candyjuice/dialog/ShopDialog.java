/*
 * Builds and animates the shop overlay on a GameStage. The constructor loads the shop entries,
 * lays out the backdrop, panel, title, coin readout and close button in contentGroup, then fills
 * itemsGroup with one ShopItem per entry. refresh rebuilds only the items and the coin count. show
 * scales and rotates contentGroup in while the backdrop fades in, and hide reverses this, with
 * HideShopRunnable making everything invisible once the backdrop fade ends. The modified and
 * dismissed flags decide whether hide turns the banner back on.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.data.vo.ShopVo;
import com.gartevik.candyjuice.effects.ShopItem;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.widgets.WiggleButton;

import java.util.ArrayList;

public class ShopDialog extends Group {
    /**
     * Read by hide together with dismissed; nothing in this class sets it to true.
     */
    public boolean modified = false;
    /**
     * Suppresses the banner restore for a single hide, because hide always resets it to false.
     */
    public boolean dismissed = false;
    public Group contentGroup = new Group();
    public Group itemsGroup = new Group();
    public Image backdrop;
    /**
     * List positions match the index given to each ShopItem and ShopItemListener, even when an
     * entry is skipped on display.
     */
    ArrayList<ShopVo> shopItems;
    GameStage screen;
    private Label titleLabel, currentLabel, coinsLabel;
    private Image panelBg, separator, shopBg, coinIcon, coinsPanel;
    private WiggleButton closeButton;

    /**
     * createLayout must run before createItems, because every ShopItem receives panelBg, which
     * stays null until the layout is built.
     */
    public ShopDialog(GameStage s) {
        screen = s;
        shopItems = s.gameData.loadShopItems();
        createLayout();
        createItems();
        // Adding the message dialog again moves it to the end of the screen's children, so it draws
        // above earlier actors.
        screen.addActor(screen.messageDialog);
    }

    /**
     * Rebuilds every item actor from the already loaded shopItems, so entries are not reloaded,
     * then rewrites the coin count from the current data.
     */
    public void refresh() {
        itemsGroup.clear();
        createItems();
        coinsLabel.setText("" + screen.gameData.otherData.coins);

    }

    private void createItems() {
        for (int i = 0; i < shopItems.size(); i++) {
            // tablet-only items are skipped on small screens
            if (Gdx.graphics.getWidth() < 480 && shopItems.get(i).name.equals("tabletEpisode")) {

                continue;
            }

            ShopItem item = new ShopItem(screen, shopItems.get(i), panelBg, i);
            // Disabled items are still displayed but get no click listener.
            if (item.enabled)
                item.addListener(new ShopItemListener(this, item, i));
            itemsGroup.addActor(item);
        }
        // On refresh itemsGroup is already a child of contentGroup, so adding it again moves it to
        // the end and the items draw above the layout actors.
        contentGroup.addActor(itemsGroup);
    }

    private void createLayout() {
        // The origin sits at the stage centre, so the show and hide scale and rotation pivot
        // around the middle of the screen rather than the group's corner.
        contentGroup.setOriginX(screen.getWidth() / 2);
        contentGroup.setOriginY(screen.getHeight() / 2);

        backdrop = new Image(screen.resources.getRegion("pinkDot"));
        // Scaled by the stage's width and height so the small region stretches over the whole
        // stage behind the panel.
        backdrop.setScale(screen.getWidth(), screen.getHeight());
        addActor(backdrop);

        addActor(contentGroup);

        panelBg = new Image(screen.resources.getRegion("settingsDlgbg"));
        panelBg.setX(screen.getWidth() / 2 - panelBg.getWidth() / 2);
        panelBg.setY(screen.getHeight() / 2 - panelBg.getHeight() / 2 - 20 * GameConfig.heightScale);
        contentGroup.addActor(panelBg);

        shopBg = new Image(screen.resources.getRegion("shopBg"));
        shopBg.setX(screen.getWidth() / 2 - shopBg.getWidth() / 2);
        // Aligns the top edge of shopBg with the top edge of panelBg.
        shopBg.setY(panelBg.getY() + panelBg.getHeight() - shopBg.getHeight());
        contentGroup.addActor(shopBg);

        separator = new Image(screen.resources.getRegion("shopSeparator"));
        separator.setX(screen.getWidth() / 2 - separator.getWidth() / 2);
        separator.setY(panelBg.getY() + 55 * GameConfig.heightScale);
        contentGroup.addActor(separator);

        LabelStyle titleStyle = new LabelStyle();
        titleStyle.font = screen.fonts.getFont("kbshadow");
        titleStyle.font.getData().setScale(1.3f * GameConfig.scale);

        titleLabel = new Label("Goodies", titleStyle);
        titleLabel.setX(screen.getWidth() / 2 - titleLabel.getWidth() / 2);
        titleLabel.setY(panelBg.getY() + panelBg.getHeight() + 10 * GameConfig.heightScale);
        contentGroup.addActor(titleLabel);

        LabelStyle brownStyle = new LabelStyle();
        brownStyle.font = screen.fonts.getFont("kbwhite");
        brownStyle.font.getData().setScale(0.65f * GameConfig.scale);
        brownStyle.fontColor = new Color(66f / 255f, 0, 24f / 255f, 1f);

        coinsPanel = new Image(screen.resources.getRegion("coinsPanel"));
        // Anchors the panel to the bottom-right corner, 10 scaled units in from the right and
        // bottom edges.
        coinsPanel.setX(screen.getWidth() - coinsPanel.getWidth() - 10 * GameConfig.widthScale);
        coinsPanel.setY(10 * GameConfig.heightScale);
        contentGroup.addActor(coinsPanel);

        coinIcon = new Image(screen.resources.getRegion("coin"));
        coinIcon.setX(coinsPanel.getX() + 20 * GameConfig.widthScale);
        coinIcon.setY(coinsPanel.getY() + 20 * GameConfig.heightScale);
        contentGroup.addActor(coinIcon);

        LabelStyle miniLabelStyle = new LabelStyle();
        miniLabelStyle.font = screen.fonts.getFont("kbshadow");
        miniLabelStyle.font.getData().setScale(0.75f * GameConfig.scale);

        currentLabel = new Label("Current", miniLabelStyle);
        // Right-aligns the label against the coin panel with a 5-unit gap.
        currentLabel.setX(coinsPanel.getX() - currentLabel.getWidth() - 5 * GameConfig.widthScale);
        currentLabel.setY(25 * GameConfig.heightScale);
        contentGroup.addActor(currentLabel);

        coinsLabel = new Label(screen.gameData.otherData.coins + "", miniLabelStyle);
        coinsLabel.setX(coinIcon.getX() + coinIcon.getWidth() + 10 * GameConfig.widthScale);
        coinsLabel.setY(coinIcon.getY());
        contentGroup.addActor(coinsLabel);

        closeButton = new WiggleButton(screen.resources.getRegion("closeBtn"),screen.resources.getRegion("closeBtnPressed"));
        // Right-aligned with the panel and raised 45 scaled units, so the button overhangs the
        // panel's top edge.
        closeButton.setX(panelBg.getX() + panelBg.getWidth() - closeButton.getWidth() + 0 * GameConfig.widthScale);
        closeButton.setY(panelBg.getY() + panelBg.getHeight() - closeButton.getHeight() + 45 * GameConfig.heightScale);
        closeButton.addListener(new CloseShopListener(this));
        contentGroup.addActor(closeButton);
    }

    public void show() {
        screen.game.setBannerShown(false);
        // Clearing pending actions stops a hide that is still running from firing HideShopRunnable
        // and hiding the dialog just after it reappears.
        contentGroup.clearActions();
        backdrop.clearActions();
        // Content starts at scale 0 and -50 degrees, then both tween to scale 1 and 0 degrees over
        // 0.2 seconds.
        contentGroup.setScale(0f, 0f);

        setVisible(true);
        backdrop.setVisible(true);

        contentGroup.setRotation(-50);
        ParallelAction pa = Actions.parallel(Actions.scaleTo(1f, 1f, 0.2f), Actions.rotateTo(0f, 0.2f));
        contentGroup.addAction(pa);

        // fadeIn animates from the backdrop's current alpha to 1. After an earlier hide that means
        // from 0; on the first show the backdrop is already opaque.
        AlphaAction al = Actions.fadeIn(0.2f);
        backdrop.addAction(al);
    }

    public void hide() {

        // The banner comes back only when modified is set and this close was not marked as
        // dismissed.
        if (modified && !dismissed) {
            screen.game.setBannerShown(true);
        }
        ScaleToAction sa = Actions.scaleTo(0f, 0f, 0.2f);
        RotateToAction ra = Actions.rotateTo(-50f, 0.2f);

        // The fade and the scale-and-rotate both last 0.2 seconds; the runnable chained after the
        // fade does the actual hiding and resumes the game.
        SequenceAction seq = Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new HideShopRunnable(this)));
        backdrop.addAction(seq);
        ParallelAction pa = Actions.parallel(sa, ra);
        contentGroup.addAction(pa);

        // Resetting here limits the effect of dismissed to this one hide.
        dismissed = false;
    }

}

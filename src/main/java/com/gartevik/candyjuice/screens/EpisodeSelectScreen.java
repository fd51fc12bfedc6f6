/*
 * Shows the list of packs (an EpisodeMenu inside packsGroup) or one pack's levels (a
 * LevelSelectPanel inside levelsGroup), cross-fading them and switching which group takes touches.
 * showEpisode goes back from a level list to the packs and replaces the button of pack nextEpisode
 * with a fresh TextBubble that shows updated star and level counts, then scrolls the list to it.
 * countStars and countCompletedLevels read levelInfos for those labels. resume returns from levels
 * to packs, and otherwise leaves for the main menu.
 */
package com.gartevik.candyjuice.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.data.vo.EpisodeVO;
import com.gartevik.candyjuice.effects.EpisodeMenu;
import com.gartevik.candyjuice.effects.LevelSelectPanel;
import com.gartevik.candyjuice.widgets.BackgroundImage;
import com.gartevik.candyjuice.widgets.TextBubble;

import java.util.ArrayList;

public class EpisodeSelectScreen extends StageScreen {

    public EpisodeMenu episodeList;
    public LevelSelectPanel levelList;
    public int unusedCounter = 0;
    private Label titleLabel;
    private Group packsGroup;
    private Group levelsGroup;
    private TextBubble selectedPack;

    /**
     * Routes input to this screen's stage and builds the stage at once, after releasing any active
     * effects.
     */
    public EpisodeSelectScreen(CandyGame game) {
        super(game);
        game.assets.freeActiveEffects();
        Gdx.input.setInputProcessor(stage);

        setupStage();

    }

    @Override
    protected void setupStage() {
        super.setupStage();

        BackgroundImage bg = BackgroundImage.create(resources.getRegion("bg2"), stage.getWidth(), stage.getHeight());
        stage.addActor(bg);

        // Actors are added in drawing order, so the pack list scrolls beneath the top and bottom
        // overlays while the level list and the title draw above them.
        packsGroup = new Group();
        stage.addActor(packsGroup);

        Image topFill = new Image(stage.resources.getRegion("bg2Over1"));
        // The overlays take touches in their own area, so taps there never reach the pack buttons
        // behind them.
        topFill.setTouchable(Touchable.enabled);
        topFill.setY(stage.getHeight() - topFill.getHeight());
        stage.addActor(topFill);

        Image bottomFill = new Image(stage.resources.getRegion("bg2Over2"));
        bottomFill.setTouchable(Touchable.enabled);
        stage.addActor(bottomFill);

        levelsGroup = new Group();
        stage.addActor(levelsGroup);

        Label.LabelStyle titleLabelStyle = new Label.LabelStyle();
        titleLabelStyle.font = game.fonts.getFont("kbshadow");
        titleLabelStyle.font.getData().setScale(0.8f * GameConfig.scale);

        titleLabel = new Label("", titleLabelStyle);
        stage.addActor(titleLabel);

        episodeList = new EpisodeMenu(this);
        // The menu content starts below the top overlay.
        episodeList.topPadding = topFill.getHeight();

        ArrayList<EpisodeVO> episodes = stage.gameData.getEpisodes();
        episodeList.lockHintShown = false;
        episodeList.buildEpisodes(episodes);
        packsGroup.addActor(episodeList);
        // Starts fully transparent; the fade in showPacks or showEpisode makes it visible again
        // after a level list has been shown.
        episodeList.getColor().a = 0;

        stage.game.setBannerShown(false);
    }

    public void showPacks() {
        episodeList.show();

        // When a level list exists it fades out over 0.3 seconds and RemoveLevelListAfterFade
        // detaches it, while the pack list fades in from alpha 0 over the same time.
        if (levelList != null) {
            episodeList.getColor().a = 0;
            AlphaAction fade = Actions.fadeIn(0.3f);

            SequenceAction action = Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new RemoveLevelListAfterFade(this)));
            levelList.addAction(action);
            episodeList.addAction(fade);
        }

        titleLabel.setText("Packs");
        // Centers the label; with a stage width of 480 and a preferred width of 100, x becomes
        // 190.
        titleLabel.setX(stage.getWidth() / 2 - titleLabel.getPrefWidth() / 2);
        titleLabel.setY(stage.getHeight() - titleLabel.getPrefHeight() - 5 * GameConfig.heightScale);

        // Only the visible layer accepts touches, so hidden level buttons can't be tapped.
        packsGroup.setTouchable(Touchable.enabled);
        levelsGroup.setTouchable(Touchable.disabled);
        game.trackEvent("episodes");
    }

    public void showLevels(int episodeNr, boolean fade) {
        episodeList.backButton.getColor().a = 0;
        episodeList.backButton.setTouchable(Touchable.disabled);
        // Each call builds a new panel and replaces the levelList reference, which the removal
        // runnables read later.
        levelList = new LevelSelectPanel(this);
        levelList.showWorld(episodeNr);
        levelsGroup.addActor(levelList);
        // Without a fade the pack list keeps its alpha and stays behind the level list.
        if (fade) {
            AlphaAction fadeIn = Actions.fadeIn(0.3f);
            AlphaAction fadeOut = Actions.fadeOut(0.3f);
            episodeList.addAction(fadeOut);
            levelList.addAction(fadeIn);
        }
        String title = "";
        // Linear search by episode number; if nothing matches, the title stays empty.
        for (int i = 0; i < stage.gameData.episodes.size(); i++) {
            if (stage.gameData.episodes.get(i).number == episodeNr) {
                title = stage.gameData.episodes.get(i).name;
                break;
            }
        }
        titleLabel.setText(title);
        titleLabel.setX(stage.getWidth() / 2 - titleLabel.getPrefWidth() / 2);
        titleLabel.setY(stage.getHeight() - titleLabel.getPrefHeight() + 10 * GameConfig.heightScale);

        // Reverses the touch setup of showPacks.
        packsGroup.setTouchable(Touchable.disabled);
        levelsGroup.setTouchable(Touchable.enabled);

        // The stars are hidden while levels are shown, and showEpisode sets their alpha back to 1.
        episodeList.starGroup.getColor().a = 0;
        game.trackEvent("levels/episode_" + episodeNr);
    }

    public void showEpisode(int episodeNr, boolean fade) {
        // Same cross-fade as showPacks, except RemoveLevelListAfterReturn does the removal.
        if (levelList != null) {
            episodeList.getColor().a = 0;
            AlphaAction fadeIn = Actions.fadeIn(0.3f);

            SequenceAction action = Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new RemoveLevelListAfterReturn(this)));
            levelList.addAction(action);
            episodeList.addAction(fadeIn);
        }

        titleLabel.setText("Packs");
        titleLabel.setX(stage.getWidth() / 2 - titleLabel.getPrefWidth() / 2);
        titleLabel.setY(stage.getHeight() - titleLabel.getPrefHeight() + 10 * GameConfig.heightScale);

        episodeList.show();

        episodeList.starGroup.getColor().a = 1;

        packsGroup.setTouchable(Touchable.enabled);

        // On the fade path the button of pack nextEpisode is rebuilt only when these two numbers
        // differ; when they are equal the list just scrolls to the pack after episodeNr.
        int oldEpisode = stage.gameData.nextEpisode;
        int NewEpisode = stage.gameData.unlockedEpisode;

        ArrayList<EpisodeVO> episodes = stage.gameData.getEpisodes();

        TextBubble nextPack = null;
        TextBubble oldPack = null;

        int oldPackNumber = 0;

        if (fade) {
            // Buttons and episodes share indices, so one pass finds the button after episodeNr's
            // pack (when one exists) and the button and index of pack oldEpisode.
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).number == episodeNr && episodeList.episodeButtons.size() - 1 >= i + 1) {
                    nextPack = episodeList.episodeButtons.get(i + 1);
                }

                if (episodes.get(i).number == oldEpisode) {
                    oldPack = episodeList.episodeButtons.get(i);
                    oldPackNumber = i;
                }

                oldPack = episodes.get(i).number == oldEpisode ? episodeList.episodeButtons.get(i) : oldPack;

            }

            float y = 0;
            if (oldEpisode != NewEpisode) {
                // Replace the old pack button with a fresh one showing the updated progress
                String name = episodes.get(stage.gameData.indexOfEpisode(oldEpisode)).textureName;
                selectedPack = new TextBubble(stage, stage.resources.getRegion(name), stage.resources.getRegion(name + "Pressed"));
                selectedPack.setX(oldPack.getX());
                selectedPack.setY(oldPack.getY());
                int lvlCount = episodes.get(oldPackNumber).lvlCount;
                // Example: 20 levels with maxStarsPerLevel 3 give a starsTotal of 60, so the title
                // reads like "42 / 60 ".
                int starsTotal = lvlCount * stage.gameData.maxStarsPerLevel;
                int starsCol = countStars(episodes.get(oldPackNumber).number);
                int levelsCol = countCompletedLevels(episodes.get(oldPackNumber).number);
                selectedPack.setSubtitle(levelsCol + " / " + lvlCount + " levels");
                selectedPack.setTitle(starsCol + " / " + starsTotal + " ");
                // The old button's init() supplies the text before that button is removed.
                selectedPack.setText(oldPack.init());
                selectedPack.addListener(new SlotTapListener(this, oldEpisode));

                oldPack.remove();
                selectedPack.startWiggle(1.5f);
                selectedPack.setColor(1, 1, 1, 0);
                // Storing the new button at the same index keeps episodeButtons aligned with
                // episodes.
                episodeList.episodeButtons.set(oldPackNumber, selectedPack);

                episodeList.content.addActor(selectedPack);

                y = oldPack.getY() + oldPack.getHeight();
            } else {
                // With no next pack the offset is 0, so the content only moves to its current
                // position.
                y = nextPack != null ? nextPack.getY() + nextPack.getHeight() : 0;
            }

            // Moves the content down by the top edge of the chosen button over 0.2 seconds; a
            // button at y 300 with height 100 shifts the content down by 400.
            MoveToAction move = Actions.moveTo(episodeList.content.getX(), episodeList.content.getY() - y, 0.2f);
            episodeList.content.addAction(move);

            // selectedPack is a field, so it can still hold a button from an earlier call even
            // when this call skipped the rebuild.
            if (selectedPack != null) {
                AlphaAction pAlphaAction = Actions.fadeIn(1.0f);
                selectedPack.addAction(pAlphaAction);
            }

        } else {
            // Without a fade, the button of oldEpisode is always rebuilt and scrolled to, and its
            // listener is AltSlotTapListener instead of SlotTapListener.
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).number == oldEpisode) {
                    oldPack = episodeList.episodeButtons.get(i);
                    oldPackNumber = i;
                }

                oldPack = episodes.get(i).number == oldEpisode ? episodeList.episodeButtons.get(i) : oldPack;

            }

            String name = episodes.get(stage.gameData.indexOfEpisode(oldEpisode)).textureName;
            selectedPack = new TextBubble(stage, stage.resources.getRegion(name), stage.resources.getRegion(name + "Pressed"));
            selectedPack.setX(oldPack.getX());
            selectedPack.setY(oldPack.getY());
            int lvlCount = episodes.get(oldPackNumber).lvlCount;
            int starsTotal = lvlCount * stage.gameData.maxStarsPerLevel;
            int starsCol = countStars(episodes.get(oldPackNumber).number);
            int levelsCol = countCompletedLevels(episodes.get(oldPackNumber).number);
            selectedPack.setSubtitle(levelsCol + " / " + lvlCount + " levels");
            selectedPack.setTitle(starsCol + " / " + starsTotal + " ");
            selectedPack.setText(oldPack.init());
            selectedPack.addListener(new AltSlotTapListener(this, oldEpisode));
            oldPack.remove();
            selectedPack.startWiggle(1.5f);
            selectedPack.setColor(1, 1, 1, 0);
            episodeList.episodeButtons.set(oldPackNumber, selectedPack);

            episodeList.content.addActor(selectedPack);


            float y = oldPack.getY() + oldPack.getHeight();
            MoveToAction move = Actions.moveTo(episodeList.content.getX(), episodeList.content.getY() - y, 0.2f);
            episodeList.content.addAction(move);
            AlphaAction pAlphaAction = Actions.fadeIn(1.0f);
            selectedPack.addAction(pAlphaAction);

        }

        // Empties packsGroup and puts only the episode list back into it.
        packsGroup.clear();
        packsGroup.addActor(episodeList);
    }

    /**
     * Sums positive star counts over lvlCount levels. lvlCount comes from the episode at the list
     * position given by indexOfEpisode, while levelInfos is indexed by the episode number itself.
     */
    public int countStars(int episodeNr)  {
        //counting the stars earned in all levels of the episode
        int count = 0;
        int arrayNumber = 0;
        arrayNumber = stage.gameData.indexOfEpisode(episodeNr);

        for (int lev = 0; lev < stage.gameData.episodes.get(arrayNumber).lvlCount; lev++) {
            if (stage.gameData.levelInfos[episodeNr][lev].stars > 0) {
                count += stage.gameData.levelInfos[episodeNr][lev].stars;
            }
        }
        return count;
    }

    /**
     * Counts levels with at least one star across the whole levelInfos row, not only its first
     * lvlCount entries.
     */
    public int countCompletedLevels(int episodeNr) {
        int count = 0;
        for (int lev = 0; lev < stage.gameData.levelInfos[episodeNr].length; lev++) {
            if (stage.gameData.levelInfos[episodeNr][lev].stars > 0) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void resume() {

        // The level list has a parent only while it is attached, that is while levels are showing;
        // its back button is removed and the packs view returns. Otherwise resuming goes to the
        // main menu.
        if (levelList != null && levelList.getParent() != null) {
            levelList.backButton.remove();
            showPacks();
        } else {
            stage.game.setScreen(new MainMenuScreen(game));

        }
    }

}

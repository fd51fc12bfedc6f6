/*
 * Starts the full game headless and checks two things. First, that the splash screen gives way to
 * the main menu. Second, that once loading is done, every texture region, effect, atlas, font and
 * sound looked up here exists. Besides a fixed list of names, names are built from the game's
 * episode, shop and item data, so each data entry is checked against the loaded assets.
 */
package com.gartevik.candyjuice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.gartevik.candyjuice.data.vo.EpisodeVO;
import com.gartevik.candyjuice.data.vo.ItemCoreVO;
import com.gartevik.candyjuice.data.vo.ShopVo;
import com.gartevik.candyjuice.game.MenuScreen;
import com.gartevik.candyjuice.screens.MainMenuScreen;

import org.junit.Test;

public class StartTest {

	@Test
	public void theSplashHandsOverToTheMainMenu() {
		CandyGame game = HeadlessGame.start();
		// game.screen is the outer screen and its stage holds the menu content; both types are
		// checked.
		assertTrue(game.screen instanceof MainMenuScreen);
		assertTrue(game.screen.stage instanceof MenuScreen);
	}

	@Test
	public void everyAssetTheGameAsksForLoads() {
		CandyGame game = HeadlessGame.start();
		// Progress of exactly 1 means the asset manager finished every queued load.
		assertEquals(1f, game.assets.assets.getProgress(), 0f);
		String[] named = {"achivBtn", "backBtn", "bg1", "bg2", "bg2Over1", "bg2Over2", "bgLogin", "bitSettingsBtn", "bulbCoin",
				"buyBtn", "buyPic", "closeBigBtn", "closeBtn", "coin", "coinsPanel", "col2clr", "col2gray", "con0light", "con2",
				"con4light2", "connectingTile1", "connectingTile2", "connectingTile3", "connectingTile4", "dialogBg", "dialogLbl1",
				"dlgScreen", "elemLight", "elemLight2", "epLocked", "epPaidLocked", "fbBtn", "fbMenuLogin", "finger", "frame-blue",
				"gameBG", "gpluslogin", "gplusMenuLogin", "helpBtn", "helpBtnActive", "helpUse", "logo", "lvlLocked", "mailBtn",
				"menuDlgBtn", "menuPlayBtn", "midlight", "musicBtn", "noMusic", "nextDlgBtn", "nostar", "page", "partLight",
				"pauseBtn", "pinkDot", "playBtn", "playBtnGlow", "reloadBtn", "reloadDlgBtn", "reviewDlg", "settingsDlgbg",
				"shopBg", "shopSeparator", "shopBtn", "soundBtn", "noSound", "star", "tile", "toMenuBtn", "twitterBtn",
				"winDialogBg"};
		for (String name : named) assertNotNull(name, game.assets.getRegion(name));
		for (EpisodeVO episode : game.data.getEpisodes()) {
			// Each episode needs an lvl region named by its number, so episode 3 needs lvl3.
			assertNotNull(game.assets.getRegion("lvl" + episode.number));
			// Each episode also needs a Pressed variant of its texture name.
			assertNotNull(game.assets.getRegion(episode.textureName + "Pressed"));
		}
		for (ShopVo item : game.data.loadShopItems()) assertNotNull(item.imagename, game.assets.getRegion(item.imagename));
		// Item cores are loaded explicitly before itemCores is read.
		game.data.loadItemCores();
		for (ItemCoreVO core : game.data.itemCores.values()) {
			// Type 1 cores need base, clr and gray regions, type 2 cores need base and light, and
			// all others need the base only. A type 2 core named x needs x and xlight.
			String[] suffixes = core.type == 1 ? new String[] {"", "clr", "gray"} : core.type == 2 ? new String[] {"", "light"} : new String[] {""};
			for (String suffix : suffixes) assertNotNull(core.imgName + suffix, game.assets.getRegion(core.imgName + suffix));
			// Type 3 cores also need a particle effect named with Syrop appended.
			if (core.type == 3) assertNotNull(game.assets.obtainEffect(core.imgName + "Syrop"));
		}
		for (String effect : new String[] {"dust", "music", "glow", "stars", "mixWarp"}) assertNotNull(game.assets.obtainEffect(effect));
		for (String anim : new String[] {"droplet", "tap"}) {
			TextureAtlas atlas = game.assets.animAtlases.get(anim);
			// Animation atlases are checked only for their first frame, named with 1 appended.
			assertNotNull(atlas.findRegion(anim + "1"));
		}
		assertNotNull(game.fonts.getFont("kbwhite"));
		assertNotNull(game.fonts.getFont("kbshadow"));
		// The sound count must be exactly 10, so any added or missing sound fails this line.
		assertEquals(10, game.data.sounds.sounds.size());
	}
}

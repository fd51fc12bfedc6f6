/*
 * Builds and runs the main menu stage. The constructor adds every actor in draw order: background,
 * effects, the play button with its glow and sparkles, the corner buttons, optional Facebook and
 * Google login buttons, and the hidden dialogs. The show and hide login methods keep any remaining
 * login buttons centred under the play button and slide the play button into the freed space. They
 * then lift settingsPanel and leaveDialog back to the top. act ties the sparkles and glow to the
 * play button image each frame, and a review prompt waits longer each time it is shown, using
 * counts and dates kept in gameData.localStore.
 */
package com.gartevik.candyjuice.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.screens.DebugScreen;
import com.gartevik.candyjuice.effects.DropletActor;
import com.gartevik.candyjuice.dialog.LeaveDialog;
import com.gartevik.candyjuice.dialog.ReviewDialog;
import com.gartevik.candyjuice.dialog.SettingsDialog;
import com.gartevik.candyjuice.widgets.BackgroundImage;
import com.gartevik.candyjuice.widgets.ParticleEffectGroup;
import com.gartevik.candyjuice.widgets.WiggleButton;

public class MenuScreen extends GameStage {

	private ReviewDialog reviewDialog;
	private Image playGlow;
	/**
	 * No position is set in the constructor; act places it each frame relative to the play button
	 * image.
	 */
	private DropletActor sparkles;
	private WiggleButton playBtn;
	protected SettingsDialog settingsPanel;
	public WiggleButton soundBtn;
	public ParticleEffectGroup musicEffect;
	public WiggleButton musicBtn;
	public WiggleButton shopBtn;
	/**
	 * Null when the player was already logged in at construction, or after RemoveFbLoginRunnable
	 * runs. The layout code branches on whether it is null.
	 */
	WiggleButton fbLoginBtn;
	WiggleButton gplusLoginBtn;
	private LeaveDialog leaveDialog;

	public MenuScreen(float w, float h, boolean keepAspectRatio, final CandyGame game) {
		super(w, h, keepAspectRatio, game);


		// Makes this stage the input processor, so keyDown below receives key presses.
		Gdx.input.setInputProcessor(this);

		BackgroundImage bg = BackgroundImage.create(resources.getRegion("bg1"), getWidth(), getHeight());
		addActor(bg);


		final ParticleEffectGroup leftEffect = new ParticleEffectGroup("dust",this);
		// Anchored at the top-right corner of the stage.
		leftEffect.setX(getWidth());
		leftEffect.setY(getHeight());
		leftEffect.setScale(1 * GameConfig.scale);
		leftEffect.start();
		addActor(leftEffect);


		playGlow = new Image(resources.getRegion("playBtnGlow"));
		// The origin is at the centre, so the scale copied in act grows the glow around its
		// middle. It sits 20 units above centre, the same offset as the play button, so the two
		// overlap.
		playGlow.setOriginX(playGlow.getWidth()/2);
		playGlow.setOriginY(playGlow.getHeight()/2);
		playGlow.setX(getWidth() / 2 - playGlow.getWidth()/2);
		playGlow.setY(getHeight()/2 - playGlow.getHeight()/2+20*GameConfig.heightScale);
		addActor(playGlow);


		sparkles = new DropletActor(this);



		addActor(sparkles);


		playBtn = new WiggleButton(resources.getRegion("playBtn"),resources.getRegion("playBtnPressed"));
		playBtn.setWigglePeriod(2.15f);
		playBtn.startWiggle(2.7f);
		playBtn.setX(getWidth()/2-playBtn.getWidth()/2);
		playBtn.setY(getHeight() / 2 - playBtn.getHeight() / 2 + 20*GameConfig.heightScale);
		playBtn.addListener(new MenuPlayButtonListener(this));
		addActor(playBtn);





		Image logo = new Image(resources.getRegion("logo"));

		logo.setY(getHeight() - logo.getHeight() - 50 * GameConfig.heightScale);
		logo.setX(getWidth() / 2 - logo.getWidth()/2);
		addActor(logo);

		settingsPanel = new SettingsDialog(this);
		settingsPanel.addResetSection();

		addActor(settingsPanel);
		settingsPanel.setVisible(false);

		WiggleButton settingsBtn = new WiggleButton(resources.getRegion("bitSettingsBtn"), resources.getRegion("bitSettingsBtnPressed"));
		settingsBtn.setX(10 * GameConfig.widthScale);
		settingsBtn.setY(5 * GameConfig.heightScale);
		settingsBtn.addListener(new SettingsButtonListener(this));
		addActor(settingsBtn);


		soundBtn = new WiggleButton(resources.getRegion("soundBtn"), resources.getRegion("soundBtnPressed"),resources.getRegion("noSound"));
		// Checked means sound is off, mirroring the stored setting; the music button below does
		// the same.
		soundBtn.setChecked(!gameData.localStore.isSoundOn());
		soundBtn.setWidth(soundBtn.getWidth()*0.7f);
		soundBtn.setHeight(soundBtn.getHeight()*0.7f);
		soundBtn.setX(settingsBtn.getX() + settingsBtn.getWidth());
		soundBtn.setY(settingsBtn.getY());
		soundBtn.startWiggle(1.1f);
		soundBtn.addListener(new SoundToggleListener(this));
		addActor(soundBtn);

		musicEffect = new ParticleEffectGroup("music",this);
		musicBtn = new WiggleButton(resources.getRegion("musicBtn"), resources.getRegion("musicBtnPressed"),resources.getRegion("noMusic"));
		musicBtn.setChecked(!gameData.localStore.isMusicOn());
		musicBtn.setWidth(musicBtn.getWidth()*0.7f);
		musicBtn.setHeight(musicBtn.getHeight()*0.7f);
		musicBtn.setX(soundBtn.getX() + soundBtn.getWidth());
		// Raised 7 units above the sound button's baseline.
		musicBtn.setY(settingsBtn.getY()+7*GameConfig.heightScale);
		musicBtn.startWiggle(1.1f);
		musicBtn.addListener(new MusicToggleListener(this));
		addActor(musicBtn);
		musicEffect.start();

		musicEffect.setX(musicBtn.getX() + musicBtn.getWidth()/2);
		musicEffect.setY(musicBtn.getY() + musicBtn.getHeight());
		musicEffect.setScale(1 * GameConfig.scale);



		// The music effect is started and positioned either way, but attached only while music is
		// on.
		if(gameData.localStore.isMusicOn())addActor(musicEffect);




		WiggleButton achievementsBtn = new WiggleButton(resources.getRegion("achivBtn"), resources.getRegion("achivBtnPressed"));
		achievementsBtn.setX(getWidth() - achievementsBtn.getWidth()+5*GameConfig.widthScale);
		achievementsBtn.setY(-5 * GameConfig.heightScale);
		achievementsBtn.addListener(new AchievementsButtonListener(this));
		addActor(achievementsBtn);


		shopBtn = new WiggleButton(resources.getRegion("shopBtn"), resources.getRegion("shopBtnPressed"));
		shopBtn.setX(getWidth() - shopBtn.getWidth()+5*GameConfig.widthScale);
		shopBtn.setY(achievementsBtn.getY() + achievementsBtn.getHeight());

		// This checks the physical screen width, not the stage width. Below 480 pixels the shop
		// button is pulled down 25 units, overlapping the achievements button.
		if(Gdx.graphics.getWidth()<480){
			shopBtn.setY(achievementsBtn.getY()+achievementsBtn.getHeight()-25*GameConfig.heightScale);
		}


		// Actors added later draw on top, so the shop button is drawn above the shop dialog.
		addActor(shopDialog);
		shopBtn.addListener(new ShopButtonListener(this));

		addActor(shopBtn);

		// Each login button exists only while its stored login flag is false; both sit 30 units
		// below the play button.
		if(!gameData.localStore.isFacebookLoggedIn())
		{
			fbLoginBtn = new WiggleButton(resources.getRegion("fbMenuLogin"), resources.getRegion("fbMenuLoginPressed"));
			fbLoginBtn.setY(playBtn.getY() - fbLoginBtn.getHeight() - 30*GameConfig.heightScale);
			fbLoginBtn.startWiggle(1.1f);
			fbLoginBtn.addListener(new FacebookLoginListener(this));
			addActor(fbLoginBtn);

		}

		if(!gameData.localStore.isGooglePlusLoggedIn())
		{
			gplusLoginBtn = new WiggleButton(resources.getRegion("gplusMenuLogin"), resources.getRegion("gplusMenuLoginPressed"));
			gplusLoginBtn.setY(playBtn.getY() - gplusLoginBtn.getHeight() - 30*GameConfig.heightScale);
			gplusLoginBtn.startWiggle(1.1f);
			gplusLoginBtn.addListener(new GooglePlayLoginListener(this));
			addActor(gplusLoginBtn);

		}

		// The pair is centred as one block with a 15*scale gap. With stage width 480, button
		// widths 100 and 120 and scale 1: areaWidth 235, Facebook X 122.5, Google X 237.5, and the
		// block ends at 357.5.
		if(fbLoginBtn!=null && gplusLoginBtn!=null)
		{
			float areaWidth = fbLoginBtn.getWidth()+gplusLoginBtn.getWidth()+15*GameConfig.scale;
			fbLoginBtn.setX(getWidth()/2 - areaWidth/2);
			gplusLoginBtn.setX(fbLoginBtn.getX()+fbLoginBtn.getWidth()+15*GameConfig.scale);
		}
		if(fbLoginBtn!=null && gplusLoginBtn==null)
		{
			fbLoginBtn.setX((getWidth()-fbLoginBtn.getWidth())/2);
		}

		if(fbLoginBtn==null && gplusLoginBtn!=null)
		{
			gplusLoginBtn.setX((getWidth()-gplusLoginBtn.getWidth())/2);
		}

		// With no login buttons, the play button and glow drop 40 units to fill the space.
		// hideGplusLogin and hideFbLogin animate to the same Y.
		if(fbLoginBtn==null && gplusLoginBtn==null)
		{
			playGlow.setY(getHeight()/2 - playGlow.getHeight()/2 - 40*GameConfig.heightScale);
			playBtn.setY(getHeight() / 2 - playBtn.getHeight() / 2 - 40 * GameConfig.heightScale);
		}

		if(gameData.localStore.isMusicOn())gameData.music.play();



		// Created after the buttons so it draws above them, and before the connection check
		// because hideGplusLogin raises it.
		leaveDialog = new LeaveDialog(this);
		addActor(leaveDialog);
		leaveDialog.setVisible(false);

		// An already connected social service turns on Google auto sign-in and fades the Google
		// button out at once. This must run last, since hideGplusLogin uses settingsPanel and
		// leaveDialog.
		if(this.game.engine.getSocialService().isConnected()){
			this.game.engine.getLocalSaveStore().setGoogleAutoSignIn(true);
			hideGplusLogin();

		}
	}

	/**
	 * Fades the Google button out over 0.2 s, then runs RemoveActorTask. clearActions first drops
	 * any running fade-in, so the fade-out starts from the current alpha.
	 */
	public void hideGplusLogin() {
		if(gplusLoginBtn!=null)
		{
			gplusLoginBtn.clearActions();
			SequenceAction sequence = Actions.sequence(Actions.alpha(0,0.2f), Actions.run(new RemoveActorTask(this)));
			gplusLoginBtn.addAction(sequence);

			if(fbLoginBtn!=null) {
				// The Facebook button keeps its Y and slides to the horizontal centre over 0.5 s.
				MoveToAction moveTo = Actions.moveTo((getWidth() - fbLoginBtn.getWidth()) / 2, fbLoginBtn.getY(), 0.5f);
				fbLoginBtn.addAction(moveTo);
			}
			settingsPanel.refreshLoginButtons();
			// Raises both dialogs to the top so they still cover the buttons. leaveDialog is raised
			// last and ends above settingsPanel.
			settingsPanel.setZIndex(getRootChildren().size - 1);
			leaveDialog.setZIndex(getRootChildren().size - 1);

			// With no Facebook button either, the play button and glow slide over 0.3 s to the -40
			// position the constructor uses when neither login button exists.
			if(fbLoginBtn==null){
				MoveToAction moveplayGlow = Actions.moveTo(playGlow.getX(), getHeight()/2 - playGlow.getHeight()/2 - 40*GameConfig.heightScale, 0.3f);
				MoveToAction moveplayBtn = Actions.moveTo(playBtn.getX(), getHeight()/2 - playBtn.getHeight()/2 - 40*GameConfig.heightScale, 0.3f);
				playGlow.addAction(moveplayGlow);
				playBtn.addAction(moveplayBtn);
			}
		}
	}

	/**
	 * Mirror of hideGplusLogin for the Facebook button. fbLoginBtn stays non-null until
	 * RemoveFbLoginRunnable runs after the 0.2 s fade.
	 */
	public void hideFbLogin() {
		if(fbLoginBtn!=null)
		{
			fbLoginBtn.clearActions();
			SequenceAction sequence = Actions.sequence(Actions.alpha(0,0.2f), Actions.run(new RemoveFbLoginRunnable(this)));
			fbLoginBtn.addAction(sequence);

			if(gplusLoginBtn!=null) {
				MoveToAction moveTo = Actions.moveTo((getWidth() - gplusLoginBtn.getWidth()) / 2, gplusLoginBtn.getY(), 0.5f);
				gplusLoginBtn.addAction(moveTo);
			}
			settingsPanel.refreshLoginButtons();
			settingsPanel.setZIndex(getRootChildren().size - 1);
			leaveDialog.setZIndex(getRootChildren().size - 1);

			if(gplusLoginBtn==null){
				MoveToAction moveplayGlow = Actions.moveTo(playGlow.getX(), getHeight()/2 - playGlow.getHeight()/2 - 40*GameConfig.heightScale, 0.3f);
				MoveToAction moveplayBtn = Actions.moveTo(playBtn.getX(), getHeight() / 2 - playBtn.getHeight() / 2 - 40 * GameConfig.heightScale, 0.3f);
				playGlow.addAction(moveplayGlow);
				playBtn.addAction(moveplayBtn);
			}
		}
	}

	/**
	 * Creates a new Facebook button at alpha 0 and fades it in over 0.5 s. When there is no Google
	 * button, the play button and glow first jump to 50 units above centre to make room.
	 */
	public void showFbLogin() {

		if(gplusLoginBtn==null) {
			playGlow.setY(getHeight()/2 - playGlow.getHeight()/2 + 50*GameConfig.heightScale);
			playBtn.setY(getHeight() / 2 - playBtn.getHeight() / 2 + 50 * GameConfig.heightScale);
		}

		fbLoginBtn = new WiggleButton(resources.getRegion("fbMenuLogin"), resources.getRegion("fbMenuLoginPressed"));
		// This depends on the play button's Y set just above, so that step has to come first.
		fbLoginBtn.setY(playBtn.getY() - fbLoginBtn.getHeight() - 30*GameConfig.heightScale);
		fbLoginBtn.startWiggle(1.1f);
		fbLoginBtn.addListener(new FacebookLoginListener(this));
		addActor(fbLoginBtn);
		fbLoginBtn.getColor().a=0;

		if(gplusLoginBtn==null)
		{
			fbLoginBtn.setX((getWidth()-fbLoginBtn.getWidth())/2);
		}
		else
		{
			// Same block width as in the constructor; the Facebook button takes the left slot.
			float areaWidth = fbLoginBtn.getWidth()+gplusLoginBtn.getWidth()+15*GameConfig.scale;
			fbLoginBtn.setX(getWidth()/2 - areaWidth/2);
		}


		AlphaAction fadeIn = Actions.alpha(1,0.5f);
		fbLoginBtn.addAction(fadeIn);

		if(gplusLoginBtn!=null) {

			// Google slides to the right slot: Facebook X plus Facebook width plus the 15*scale
			// gap.
			MoveToAction moveTo = Actions.moveTo(fbLoginBtn.getX() + fbLoginBtn.getWidth() + 15 * GameConfig.scale, gplusLoginBtn.getY(), 0.5f);
			gplusLoginBtn.addAction(moveTo);
		}

		// New actors are added on top, so both dialogs are raised again to stay above the new
		// button.
		settingsPanel.setZIndex(getRootChildren().size - 1);
		settingsPanel.refreshLoginButtons();
		leaveDialog.setZIndex(getRootChildren().size - 1);

	}

	/**
	 * Mirror of showFbLogin, with the new button placed directly in the right slot.
	 */
	public void showGplusLogin() {
		if(fbLoginBtn==null) {
			playGlow.setY(getHeight()/2 - playGlow.getHeight()/2 + 50*GameConfig.heightScale);
			playBtn.setY(getHeight() / 2 - playBtn.getHeight() / 2 + 50 * GameConfig.heightScale);
		}

		gplusLoginBtn = new WiggleButton(resources.getRegion("gplusMenuLogin"), resources.getRegion("gplusMenuLoginPressed"));

		if(fbLoginBtn == null)
		{
			gplusLoginBtn.setX((getWidth()- gplusLoginBtn.getWidth())/2);
		}
		else
		{
			float areaWidth = fbLoginBtn.getWidth()+gplusLoginBtn.getWidth()+15*GameConfig.scale;
			// Right slot of the pair: centre minus areaWidth/2, plus the Facebook width and gap.
			// The Facebook button then slides to the left slot below.
			gplusLoginBtn.setX(getWidth()/2 - areaWidth/2  + fbLoginBtn.getWidth()+15*GameConfig.scale);
		}



		gplusLoginBtn.setY(playBtn.getY() - gplusLoginBtn.getHeight() - 30 * GameConfig.heightScale);
		gplusLoginBtn.startWiggle(1.1f);
		gplusLoginBtn.addListener(new GooglePlayLoginListener(this));
		addActor(gplusLoginBtn);
		gplusLoginBtn.getColor().a=0;

		AlphaAction fadeIn = Actions.alpha(1,0.5f);
		gplusLoginBtn.addAction(fadeIn);

		if(fbLoginBtn!=null) {
			float areaWidth = fbLoginBtn.getWidth()+gplusLoginBtn.getWidth()+15*GameConfig.scale;
			MoveToAction moveTo = Actions.moveTo(getWidth()/2 - areaWidth/2, fbLoginBtn.getY(), 0.5f);
			fbLoginBtn.addAction(moveTo);

		}
		settingsPanel.setZIndex(getRootChildren().size - 1);
		settingsPanel.refreshLoginButtons();
		leaveDialog.setZIndex(getRootChildren().size - 1);
	}

	/**
	 * The rotations add up to zero (8-16+16-16+16-16+8), so the image returns to its starting
	 * angle after 0.3 s. Only the image rotates, so the button's bounds stay put.
	 */
	final void wiggleGplusLogin() {
		if(gplusLoginBtn!=null)
		{
			SequenceAction wiggle = Actions.sequence(Actions.rotateBy(8, 0.025f), Actions.rotateBy(-16, 0.05f),
					Actions.rotateBy(16, 0.05f), Actions.rotateBy(-16, 0.05f),
					Actions.rotateBy(16, 0.05f), Actions.rotateBy(-16, 0.05f),
					Actions.rotateBy(8, 0.025f));
			gplusLoginBtn.getImage().addAction(wiggle);
		}
	}

	@Override
	public void act (float delta) {

		// X is the button centre plus a quarter of the scaled image width, minus half the sparkle
		// width. For an image 200 wide at scale 1.1, the offset from centre is 55. Y is 37% of the
		// scaled image height below centre, minus the sparkle height.
		sparkles.setX(playBtn.getX() + playBtn.getWidth()/2 + (playBtn.getImage().getWidth()*0.5f * playBtn.getImage().getScaleX())/2 - sparkles.getWidth()/2);
		sparkles.setY(playBtn.getY() + playBtn.getHeight()/2 - (playBtn.getImage().getHeight()*0.74f * playBtn.getImage().getScaleY())/2 - sparkles.getHeight());
		sparkles.setRotation(4);


		// The glow copies the button image's scale, so it pulses with the wiggle around the origin
		// set in the constructor.
		playGlow.setScaleX(playBtn.getImage().getScaleX());
		playGlow.setScaleY(playBtn.getImage().getScaleY());


		// Runs after the updates above, so they follow the image scale left by the previous
		// frame's actions.
		super.act(delta);
	}

	@Override
	public boolean keyDown(int keycode) {
		// The A key opens the debug screen, and the key is still passed to the parent handler.
		if (keycode == Keys.A){
			game.setScreen(new DebugScreen(game));
		}

		return super.keyDown(keycode);
	}

	/**
	 * Back closes things in priority order: settings, shop, then exit if the platform confirms
	 * it. Otherwise it toggles the leave dialog.
	 */
	public void onBackPressed() {
		if(settingsPanel.isVisible()){
			settingsPanel.hide();
		}
		else if(shopDialog.isVisible()){
			shopDialog.hide();
		}
		else if(game.engine.getAdHost().isExitConfirmed())
		{
			game.showExitDialog();
		}
		else{
			if(!leaveDialog.isVisible())
			{
				leaveDialog.show();
			}
			else{
				leaveDialog.hide();
			}
		}


	}

	/**
	 * Asks for a review at most 20 times, only with pack 2 unlocked and a review pending.
	 * Returns whether the dialog was shown.
	 */
	public boolean maybeShowReviewDialog() {
		boolean showingDialog = false;
		int reviewShowCount = gameData.localStore.getReviewShowCount();
		// The count caps prompts at 20; episode 2 must be available and a review still pending.
		if (reviewShowCount < 20 && gameData.isEpisodeAvailable(2) && gameData.localStore.isReviewPending()) {
			long lastTime = gameData.localStore.getReviewLastShowDate();
			long timeDiff = System.currentTimeMillis() - lastTime;
			long timeReq = 0;
			// Waits grow with the count: 6 h for 0-1, 12 h for 2-3, 24 h for 4-7, 48 h for 8-13,
			// 96 h for 14-19. For count 5, shown 30 h ago: 108,000,000 > 86,400,000, so the dialog
			// shows.
			if (reviewShowCount < 2) {
				timeReq = 3600000 * 6;
			} else if (reviewShowCount >= 2 && reviewShowCount < 4) {
				timeReq = 43200000;
			} else if (reviewShowCount >= 4 && reviewShowCount < 8) {
				timeReq = 86400000;
			} else if (reviewShowCount >= 8 && reviewShowCount < 14) {
				timeReq = 172800000;
			} else if (reviewShowCount >= 14 && reviewShowCount < 20) {
				timeReq = 345600000;
			}
			// Strictly greater, so a gap exactly equal to the wait does not yet show the dialog.
			if (timeDiff > timeReq) {
				showReviewDialog();
				showingDialog = true;
			}
		}

		return showingDialog;
	}

	public void showReviewDialog() {
		// Each call builds and adds a fresh dialog on top of the stage.
		reviewDialog = new ReviewDialog(this);
		addActor(reviewDialog);
		reviewDialog.show();
		// Count and date are saved at once, so the next check uses the longer wait.
		gameData.localStore.incrementReviewCount();
		gameData.localStore.updateReviewDate();
		gameData.localStore.save();
	}
}

/*
 * Builds and animates the in-game pause overlay: a full-stage backdrop behind a content group that
 * holds a panel with a title, close, resume, reload and to-menu buttons, sound and music toggles,
 * a coins display and a row of contact buttons. The whole layout is built once from the
 * constructor, and show() and hide() only run scene2d actions on those actors. Each button gets a
 * small listener that keeps this dialog as its owner and reaches the game through the
 * package-private stage and screen fields. show() refreshes the coin count, fades everything in
 * and slides the reload and menu buttons out from the play button; hide() reverses this and ends
 * by running HidePauseDialogRunnable once the backdrop has faded.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.game.LevelScreen;
import com.gartevik.candyjuice.widgets.WiggleButton;

public class PauseDialog extends Group {

	private Label titleLabel;
	private Image panelBackground;
	private WiggleButton playButton;
	private WiggleButton toMenuButton;
	private WiggleButton reloadButton;
	private Label soundLabel;
	private Label coinsTitleLabel;
	private Label contactLabel;
	/**
	 * Package-private, so listeners in this package that hold the dialog can reach them.
	 */
	WiggleButton musicButton;
	WiggleButton soundButton;
	/**
	 * Parent of every control except the backdrop, so fading or scaling it moves the whole panel
	 * at once while the backdrop animates on its own.
	 */
	public Group contentGroup = new Group();
	private WiggleButton closeButton;
	public Label coinsLabel;
	public Image coinsPanel;
	public Image coinIcon;
	/**
	 * Read directly by the listeners as owner.stage for sounds, game data and event tracking.
	 */
	GameStage stage;
	public Image background;
	/**
	 * Read by the resume and reload listeners to call resumeGame and reloadLevel.
	 */
	LevelScreen screen;

	public PauseDialog(GameStage stage,LevelScreen screen) {
		this.stage =stage;
		this.screen = screen;	
		createLayout();
	}

	private void createLayout() {
	
		   // The pivot is the stage centre, so setScale on contentGroup grows or shrinks the panel
		   // about the middle of the screen.
		   contentGroup.setOriginX(stage.getWidth()/2);
	  	   contentGroup.setOriginY(stage.getHeight()/2);
	  	   
	    // a single dot texture stretched over the whole stage as the backdrop
	    background = new Image(stage.resources.getRegion("pinkDot"));	    
	    background.setScale(stage.getWidth(),stage.getHeight());
	    addActor(background);
	  	// The backdrop is added first, so it draws underneath the panel.
	  	addActor(contentGroup);
	  	
		panelBackground = new Image(stage.resources.getRegion("settingsDlgbg"));
		panelBackground.setX(stage.getWidth()/2-panelBackground.getWidth()/2);
		// Centred on the stage, then lowered by 20*heightScale; with stage height 800, panel
		// height 500 and heightScale 1, this gives y = 400-250-20 = 130.
		panelBackground.setY(stage.getHeight()/2-panelBackground.getHeight()/2-20*GameConfig.heightScale);
		contentGroup.addActor(panelBackground);
		
	       LabelStyle style = new LabelStyle();
	        style.font = stage.fonts.getFont("kbshadow");
	        style.font.getData().setScale(1.3f*GameConfig.scale);
	        
	        titleLabel = new Label("Game Paused", style);
	        titleLabel.setX(stage.getWidth()/2-titleLabel.getWidth()/2);
			// The title's bottom edge sits 20*heightScale below the panel top, so the text
			// straddles the panel's upper edge.
			titleLabel.setY(panelBackground.getY()+panelBackground.getHeight()-20*GameConfig.heightScale);	

		contentGroup.addActor(titleLabel);
		closeButton = new WiggleButton(stage.resources.getRegion("closeBtn"),stage.resources.getRegion("closeBtnPressed")); 
		// Flush with the panel's top-right corner, since both offsets are multiplied by zero.
		closeButton.setX(panelBackground.getX()+panelBackground.getWidth()-closeButton.getWidth()+0*GameConfig.widthScale);
		closeButton.setY(panelBackground.getY()+panelBackground.getHeight()-closeButton.getHeight()+0*GameConfig.heightScale);
		closeButton.addListener(new PauseCloseListener(this));	
		contentGroup.addActor(closeButton);
		createButtons();
	}

	private void createButtons() {
				
		playButton = new WiggleButton(stage.resources.getRegion("menuPlayBtn"),stage.resources.getRegion("menuPlayBtnPressed")); 
		playButton.setX(5*GameConfig.scale);
		// Placed at the top-left of the screen rather than inside the panel, and measured from the
		// screen's height instead of the stage's.
		playButton.setY(screen.getHeight()-playButton.getHeight()-5*GameConfig.fitScale);
		playButton.addListener(new ResumeClickListener(this));			
		playButton.startWiggle(1.1f);
		contentGroup.addActor(playButton);
		
		// reload and menu buttons start hidden behind the play button and slide out in show()
		reloadButton = new WiggleButton(stage.resources.getRegion("reloadBtn"),stage.resources.getRegion("reloadDlgBtnPressed")); 
		reloadButton.setX(playButton.getX());
		reloadButton.setY(playButton.getY());
		reloadButton.addListener(new ReloadClickListener(this));			
		reloadButton.startWiggle(1.1f);
		// Alpha 0 keeps the button invisible until show() fades it in.
		reloadButton.setColor(1,1,1,0);
		contentGroup.addActor(reloadButton);
		
		toMenuButton = new WiggleButton(stage.resources.getRegion("toMenuBtn"),stage.resources.getRegion("menuDlgBtnPressed")); 
		toMenuButton.setX(playButton.getX());
		toMenuButton.setY(playButton.getY());
		toMenuButton.addListener(new ToMenuClickListener(this));			
		toMenuButton.startWiggle(1.1f);
		toMenuButton.setColor(1,1,1,0);
		contentGroup.addActor(toMenuButton);
		
        LabelStyle style = new LabelStyle();
        style.font = stage.fonts.getFont("kbwhite");
        style.font.getData().setScale(0.55f*GameConfig.scale);
        style.fontColor = new Color(0.25882354f,0.00f,0.09411765f,1);
        soundLabel = new Label("Sound and Music", style);
        soundLabel.setX(panelBackground.getX()+panelBackground.getWidth()/2-soundLabel.getPrefWidth()/2);
		soundLabel.setY(panelBackground.getY()+150*GameConfig.heightScale);		
		contentGroup.addActor(soundLabel);
				
		soundButton = new WiggleButton(stage.resources.getRegion("soundBtn"),stage.resources.getRegion("soundBtnPressed"),stage.resources.getRegion("noSound"));
		// Sound sits to the left of the panel's centre line and music to the right, each
		// 5*widthScale from the centre.
		soundButton.setX(panelBackground.getX()+panelBackground.getWidth()/2-soundButton.getWidth()-5*GameConfig.widthScale);
		soundButton.setY(soundLabel.getY()-soundButton.getHeight()-5*GameConfig.fitScale);
		// Checked means sound is off, so the stored flag is inverted here; music does the same
		// below.
		soundButton.setChecked(!stage.gameData.localStore.isSoundOn());
		soundButton.addListener(new SoundToggleListener(this));
		
		musicButton = new WiggleButton(stage.resources.getRegion("musicBtn"),stage.resources.getRegion("musicBtnPressed"),stage.resources.getRegion("noMusic"));
		musicButton.setX(panelBackground.getX()+panelBackground.getWidth()/2+5*GameConfig.widthScale);
		musicButton.setY(soundLabel.getY()-musicButton.getHeight()-5*GameConfig.fitScale);
		musicButton.setChecked(!stage.gameData.localStore.isMusicOn());
		musicButton.addListener(new MusicToggleListener(this));
		contentGroup.addActor(musicButton);
		contentGroup.addActor(soundButton);
		
		
		
		coinsTitleLabel = new Label("Coins", style);
		coinsTitleLabel.setX(panelBackground.getX()+panelBackground.getWidth()/2-coinsTitleLabel.getPrefWidth()/2);
		// Measured down from the panel top by the label's own height plus 50*heightScale; the
		// coins panel below is then stacked from this label's y.
		coinsTitleLabel.setY(panelBackground.getY()+panelBackground.getHeight()-coinsTitleLabel.getPrefHeight()-50*GameConfig.heightScale);		
		contentGroup.addActor(coinsTitleLabel);
		
		// The group stays at 0,0, so its children keep contentGroup coordinates, and its one
		// listener sends a click on the panel, icon or number to CoinsClickListener.
		Group coinsGroup = new Group();
		
		coinsPanel = new Image(stage.resources.getRegion("coinsPanel"));
		coinsPanel.setX(panelBackground.getX()+panelBackground.getWidth()/2-coinsPanel.getWidth()/2);
		coinsPanel.setY(coinsTitleLabel.getY()-coinsPanel.getHeight()-10*GameConfig.heightScale);
		
		coinIcon = new Image(stage.resources.getRegion("coin"));
		
		coinIcon.setX(coinsPanel.getX()+20*GameConfig.widthScale);
		coinIcon.setY(coinsPanel.getY()+20*GameConfig.heightScale);
		LabelStyle style1 = new LabelStyle();
        style1.font = stage.fonts.getFont("kbshadow");
        style1.font.getData().setScale(0.75f*GameConfig.scale);
        // Holds the count as of construction; show() rewrites it on every opening.
        coinsLabel = new Label(stage.gameData.otherData.coins+"", style1);
        coinsLabel.setX(coinIcon.getX()+coinIcon.getWidth()+10*GameConfig.widthScale);
        coinsLabel.setY(coinIcon.getY());
        
        
        coinsGroup.addListener(new CoinsClickListener(this));
        coinsGroup.addActor(coinsPanel);
        coinsGroup.addActor(coinIcon);
        coinsGroup.addActor(coinsLabel);
        contentGroup.addActor(coinsGroup);
		
		contactLabel = new Label("Get in touch!", style);
		contactLabel.setX(stage.getWidth()/2-contactLabel.getWidth()/2);
		// Stacked under the coins panel by its own height plus 50*heightScale.
		contactLabel.setY(coinsPanel.getY()-contactLabel.getPrefHeight()-50*GameConfig.heightScale);
		contentGroup.addActor(contactLabel);
		
		Group contactGroup = new Group();

		WiggleButton twitterButton = new WiggleButton(stage.resources.getRegion("twitterBtn"),stage.resources.getRegion("twitterBtnPressed"));
		// Positions here are local to contactGroup, which is placed as a whole at the end.
		twitterButton.setX(0*GameConfig.widthScale);
		twitterButton.setY(0*GameConfig.heightScale);
		twitterButton.addListener(new TwitterClickListener(this));
		contactGroup.addActor(twitterButton);

		WiggleButton fbButton = new WiggleButton(stage.resources.getRegion("fbBtn"),stage.resources.getRegion("fbBtnPressed"));

		// Each button starts at the previous button's right edge minus a small overlap (3, then 5
		// widthScale); the mail button is also raised by 3*heightScale.
		fbButton.setX(twitterButton.getX()+twitterButton.getWidth()-3*GameConfig.widthScale);
		fbButton.setY(0*GameConfig.heightScale);
		fbButton.addListener(new FacebookLinkListener(this));
		contactGroup.addActor(fbButton);

		WiggleButton mailButton = new WiggleButton(stage.resources.getRegion("mailBtn"),stage.resources.getRegion("mailBtnPressed"));

		mailButton.setX(fbButton.getX()+fbButton.getWidth()-5*GameConfig.widthScale);
		mailButton.setY(3*GameConfig.heightScale);
		mailButton.addListener(new MailClickListener(this));
		contactGroup.addActor(mailButton);

		// Drops the row below the contact label by the fb button's height plus 10*fitScale and
		// indents it 45*scale from the panel's left edge.
		contactGroup.setY(contactLabel.getY()-fbButton.getHeight()-10*GameConfig.fitScale);
		contactGroup.setX(panelBackground.getX()+45*GameConfig.scale);
		contentGroup.addActor(contactGroup);

	}

	public void show() {
		// Re-reads gameData so the label shows the current count on each opening.
		coinsLabel.setText(stage.gameData.otherData.coins+"");
		// Clearing pending actions cancels a hide that is still running, including the backdrop
		// sequence whose last step would run HidePauseDialogRunnable after the dialog has
		// reopened.
		contentGroup.clearActions();				
		background.clearActions();	
		this.setVisible(true);
		background.setVisible(true);
		// Resets any scale left on the content so the fade-in starts at full size.
		contentGroup.setScale(1,1);
		background.addAction(Actions.fadeIn(.2f));	
		contentGroup.addAction(Actions.fadeIn(.2f));

		// Fades reload in over 0.25s while sliding it right by its own width plus a gap: with play
		// x 5, reload width 100 and widthScale 1, it ends at 110.
		reloadButton.addAction(Actions.parallel(Actions.fadeIn(.25f), Actions.moveTo(playButton.getX()+reloadButton.getWidth()+5*GameConfig.widthScale, reloadButton.getY(), .25f)));
		// Slides the menu button one slot further: with both widths 100 and widthScale 1, it ends
		// at 5+100+5+100+5 = 215. Only x changes, because y stays at its current value.
		toMenuButton.addAction(Actions.parallel(Actions.fadeIn(.25f), Actions.moveTo(playButton.getX()+toMenuButton.getWidth()+5*GameConfig.widthScale+reloadButton.getWidth()+5*GameConfig.widthScale, toMenuButton.getY(), .25f)));

		
	}

	public void hide() {
		// Both side buttons slide back onto the play button's x and fade out, returning to the
		// start state that show() animates from.
		reloadButton.addAction(Actions.parallel(Actions.fadeOut(.25f), Actions.moveTo(playButton.getX(), reloadButton.getY(), .25f)));
		toMenuButton.addAction(Actions.parallel(Actions.fadeOut(.25f), Actions.moveTo(playButton.getX(), toMenuButton.getY(), .25f)));
		// Only the backdrop carries the closing runnable, which fires after its 0.2s fade while
		// the content is still partway through its 0.5s fade.
		SequenceAction action = Actions.sequence(Actions.fadeOut(.2f),Actions.run(new HidePauseDialogRunnable(this)));
		contentGroup.addAction(Actions.fadeOut(.5f));
		background.addAction(action);
		
	}

	

	

}

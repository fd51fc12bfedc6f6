/*
 * A settings popup: a backdrop and a panel with a title, Facebook and Google+ login buttons, three
 * contact buttons, and sound and music toggles, stacked top to bottom. buildLayout places the
 * fixed labels. buildButtons then builds the button groups and sets the Y of touchLabel and
 * soundMusicLabel from them, so that order must stay. addResetSection can add an erase-progress
 * row and move the other rows. show() and hide() animate the panel about the stage centre; closing
 * keeps the group attached and resumes the game when the context is a level screen.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.GameStage;
import com.gartevik.candyjuice.widgets.LabeledWiggleButton;
import com.gartevik.candyjuice.widgets.WiggleButton;

public class SettingsDialog extends Group{
	GameStage context;
	public Group dialogGroup = new Group();
	
	public Image background;
	private Image dialogBackground;
	private WiggleButton closeButton;

	private Label titleLabel;
	private Label soundMusicLabel;
	
	private Group soundMusicGroup;
	private Group socialGroup;
	private Group loginGroup = new Group();
	
	private Label loginMessageLabel;
	
	private Label touchLabel;
	/**
	 * The text on both login buttons is rewritten by refreshLoginButtons when the login state
	 * changes.
	 */
	LabeledWiggleButton fbLoginButton;
	LabeledWiggleButton gplusLoginButton;
	public boolean isOpen=false;
	/**
	 * The sound and music toggles are public; their checked state is the inverse of the stored
	 * on/off setting.
	 */
	public WiggleButton soundButton;
	public WiggleButton musicButton;
	
	/**
	 * Null until addResetSection creates it.
	 */
	EraseProgressDialog resetPanel;
	
	public SettingsDialog(GameStage cont){
		context = cont;
		buildLayout();
	}

	private void buildLayout() {
		// The pivot sits at the stage centre, so show and hide scale and rotate the panel about
		// the middle of the screen.
		dialogGroup.setOriginX(context.getWidth()/2);
		dialogGroup.setOriginY(context.getHeight()/2);
		// full-screen backdrop behind the dialog
		background  = new Image(context.resources.getRegion("pinkDot"));
		background.setScale(context.getWidth(),context.getHeight());
		addActor(background);
		addActor(dialogGroup);
		dialogBackground = new Image(context.resources.getRegion("settingsDlgbg"));
		dialogBackground.setX(context.getWidth()/2-dialogBackground.getWidth()/2);
		// The panel is centred on the stage, then lowered 20*heightScale.
		dialogBackground.setY(context.getHeight()/2-dialogBackground.getHeight()/2-20*GameConfig.heightScale);
		dialogGroup.addActor(dialogBackground);

		
		LabelStyle titleStyle = new LabelStyle();
		titleStyle.font = context.fonts.getFont("kbshadow");
		// The scale is set on the shared font object before the Label is built, so the title's
		// measured size uses it.
		titleStyle.font.getData().setScale(1.3f*GameConfig.scale);
		titleLabel = new Label("Settings",titleStyle);
		
		titleLabel.setX(context.getWidth()/2-titleLabel.getWidth()/2);
		// The title's bottom sits 20*heightScale below the panel's top edge, so a title taller
		// than that rises above the panel.
		titleLabel.setY(dialogBackground.getY()+dialogBackground.getHeight()-20*GameConfig.heightScale);
		
		dialogGroup.addActor(titleLabel);
		
		LabelStyle messageStyle = new LabelStyle();
		messageStyle.font = context.fonts.getFont("kbwhite");
		messageStyle.font.getData().setScale(0.65f*GameConfig.scale);
		// RGB 66, 0, 24 out of 255 gives a dark red. The login message, touch, sound and reset
		// labels all use the same colour.
		messageStyle.fontColor = new Color(66/255f,0,24/255f,1);
		loginMessageLabel = new Label("Login to enable \n in game achievements!",messageStyle);
		loginMessageLabel.setWidth(350*GameConfig.scale);
		loginMessageLabel.setX(dialogBackground.getWidth()/2-loginMessageLabel.getWidth()/2+20*GameConfig.widthScale);
		loginMessageLabel.setY(titleLabel.getY()-loginMessageLabel.getHeight()-35*GameConfig.heightScale);
		loginMessageLabel.setWrap(true);
		loginMessageLabel.setAlignment(Align.center);
		dialogGroup.addActor(loginMessageLabel);
		
		closeButton = new WiggleButton(context.resources.getRegion("closeBtn"),context.resources.getRegion("closeBtnPressed"));
		// The close button's right and top edges line up with the panel's top-right corner; the +0
		// terms change nothing.
		closeButton.setX(dialogBackground.getX()+dialogBackground.getWidth()-closeButton.getWidth()+0*GameConfig.widthScale);
		closeButton.setY(dialogBackground.getY()+dialogBackground.getHeight()-closeButton.getHeight()+0*GameConfig.heightScale);
		
		// Each listener gets the dialog itself, so it can reach the dialog's fields and methods.
		closeButton.addListener(new SettingsCloseListener(this));
		dialogGroup.addActor(closeButton);
		
		LabelStyle touchStyle = new LabelStyle();
		touchStyle.font = context.fonts.getFont("kbwhite");
		touchStyle.font.getData().setScale(0.55f*GameConfig.scale);
		touchStyle.fontColor = new Color(66/255f,0,24/255f,1);
		touchLabel = new Label("Get in touch!",touchStyle);
	
		// Only X is set here; Y is set in buildButtons once loginGroup has a position.
		touchLabel.setX(context.getWidth()/2-touchLabel.getWidth()/2);
		dialogGroup.addActor(touchLabel);
		

		
		LabelStyle soundMusicStyle = new LabelStyle();
		soundMusicStyle.font = context.fonts.getFont("kbwhite");
		soundMusicStyle.font.getData().setScale(0.55f*GameConfig.scale);
		soundMusicStyle.fontColor = new Color(66/255f,0,24/255f,1);
		soundMusicLabel = new Label("Sound and Music",soundMusicStyle);
	
		// Centred on the panel in stage coordinates; Y comes later from socialGroup's position.
		soundMusicLabel.setX(dialogBackground.getX()+dialogBackground.getWidth()/2-soundMusicLabel.getWidth()/2);
		dialogGroup.addActor(soundMusicLabel);
		
		
		// This must follow the creation of loginMessageLabel, touchLabel and soundMusicLabel,
		// because buildButtons reads their sizes and sets their Y.
		buildButtons();
	}

	private void buildButtons() {
		
		fbLoginButton = new LabeledWiggleButton(context.resources.getRegion("bgLogin"),context.resources.getRegion("bgLoginPressed"),context.fonts);
		// These coordinates are local to loginGroup, which is placed as a whole further down.
		fbLoginButton.setX(5*GameConfig.scale);
		fbLoginButton.setY(0*GameConfig.fitScale);
		// The text follows the stored Facebook login state. refreshLoginButtons repeats this
		// choice with the same offsets, so the two places must change together.
		if(!context.gameData.localStore.isFacebookLoggedIn()){
			fbLoginButton.setLabelAt("login", -15*GameConfig.widthScale, -25*GameConfig.heightScale, 0.6f*GameConfig.scale);
		}else{
			fbLoginButton.setLabelAt("logout", -15*GameConfig.widthScale, -25*GameConfig.heightScale, 0.6f*GameConfig.scale);
		}
		fbLoginButton.scaleSize(0.9f);
		
		fbLoginButton.addListener(new FbLoginListener(this));
		loginGroup.addActor(fbLoginButton);
		
		gplusLoginButton = new LabeledWiggleButton(context.resources.getRegion("gpluslogin"),context.resources.getRegion("gplusloginPressed"),context.fonts);
		// The Google+ button starts 4*scale past the Facebook button's width, read after that
		// button's scaleSize call.
		gplusLoginButton.setX(fbLoginButton.getWidth()+4*GameConfig.scale);
		gplusLoginButton.setY(-5*GameConfig.fitScale);
		if(!context.gameData.localStore.isGooglePlusLoggedIn()){
			gplusLoginButton.setLabelAt("login", -10*GameConfig.widthScale, -20*GameConfig.heightScale, 0.6f*GameConfig.scale);
		}else{
			gplusLoginButton.setLabelAt("logout", -10*GameConfig.widthScale, -20*GameConfig.heightScale, 0.6f*GameConfig.scale);
		}
		gplusLoginButton.scaleSize(0.9f);
		
		gplusLoginButton.addListener(new GpLoginListener(this));
		
		loginGroup.addActor(gplusLoginButton);
		
		// Y is the message's Y minus the Facebook button's height minus 10*fitScale, so the top of
		// the row sits 10*fitScale under the message.
		loginGroup.setY(loginMessageLabel.getY()-fbLoginButton.getHeight()-10*GameConfig.fitScale);
		loginGroup.setX(dialogBackground.getX()+55*GameConfig.widthScale);
		
		dialogGroup.addActor(loginGroup);
		
		// Each row below is placed from the one above it (login, touch, social, sound label), so
		// moving an upper row before this point moves all the rows beneath it.
		touchLabel.setY(loginGroup.getY()-touchLabel.getHeight()-10*GameConfig.fitScale);

		socialGroup = new Group();
		
		// The contact buttons overlap a little: each one starts at the previous button's right
		// edge minus 3 or 5 widthScale.
		WiggleButton twitterButton = new WiggleButton(context.resources.getRegion("twitterBtn"),context.resources.getRegion("twitterBtnPressed"));
		twitterButton.setX(0*GameConfig.widthScale);
		twitterButton.setY(0*GameConfig.heightScale);
		twitterButton.addListener(new SettingsTwitterListener(this));
		socialGroup.addActor(twitterButton);
		
		
		WiggleButton fbButton = new WiggleButton(context.resources.getRegion("fbBtn"),context.resources.getRegion("fbBtnPressed"));
		fbButton.setX(twitterButton.getX()+twitterButton.getWidth()-3*GameConfig.widthScale);
		fbButton.setY(0*GameConfig.heightScale);
		fbButton.addListener(new FbPageListener(this));
		socialGroup.addActor(fbButton);
		
		WiggleButton mailButton = new WiggleButton(context.resources.getRegion("mailBtn"),context.resources.getRegion("mailBtnPressed"));
		mailButton.setX(fbButton.getX()+fbButton.getWidth()-5*GameConfig.widthScale);
		mailButton.setY(3*GameConfig.heightScale);
		mailButton.addListener(new SettingsMailListener(this));
		socialGroup.addActor(mailButton);
		
		// The social row hangs below the touch label, sized by the Facebook page button's height
		// plus a 10*fitScale gap.
		socialGroup.setY(touchLabel.getY()-fbButton.getHeight()-10*GameConfig.fitScale);
		socialGroup.setX(dialogBackground.getX()+45*GameConfig.scale);
		
		
		dialogGroup.addActor(socialGroup);
		
		
		
		// The label's top sits 1*fitScale above socialGroup's origin, right under the contact
		// buttons.
		soundMusicLabel.setY(socialGroup.getY()-soundMusicLabel.getHeight()+1*GameConfig.fitScale);
		

		soundMusicGroup = new Group();
		soundButton = new WiggleButton(context.resources.getRegion("soundBtn"),context.resources.getRegion("soundBtnPressed"),context.resources.getRegion("noSound"));
		soundButton.setX(10*GameConfig.scale);
		soundButton.setY(10*GameConfig.fitScale);
		// The toggle is checked when sound is off, so the stored setting is inverted here.
		soundButton.setChecked(!context.gameData.localStore.isSoundOn());
		soundButton.addListener(new SettingsSoundListener(this));
		soundMusicGroup.addActor(soundButton);
		
		
		musicButton = new WiggleButton(context.resources.getRegion("musicBtn"),context.resources.getRegion("musicBtnPressed"),context.resources.getRegion("noMusic"));
		musicButton.setX(soundButton.getX()+soundButton.getWidth()+10*GameConfig.scale);
		// The music toggle sits 10*scale to the right of the sound toggle and 5*fitScale higher.
		musicButton.setY(soundButton.getY()+5*GameConfig.fitScale);
		musicButton.setChecked(!context.gameData.localStore.isMusicOn());
		musicButton.addListener(new SettingsMusicListener(this));
		soundMusicGroup.addActor(musicButton);
		
		// This row is anchored 25*fitScale above the panel's bottom edge instead of to the rows
		// above, so it does not move with them.
		soundMusicGroup.setY(dialogBackground.getY()+25*GameConfig.fitScale);
		// X is worked out from the combined width of both toggles plus their 10*scale gap.
		soundMusicGroup.setX(dialogBackground.getWidth()/2-(musicButton.getWidth()+soundButton.getWidth()+10*GameConfig.scale)/2+10*GameConfig.scale);

		
		dialogGroup.addActor(soundMusicGroup);
	}
	
	/**
	 * Each call adds another reset row and another EraseProgressDialog, and moves the existing
	 * rows again by the same amounts.
	 */
	public void addResetSection(){
		Group resetGroup = new Group();
		dialogGroup.addActor(resetGroup);
		
		// The panel is added after resetGroup, so it is drawn on top of the reset row.
		resetPanel = new EraseProgressDialog(context);
		dialogGroup.addActor(resetPanel);
		
		
		LabeledWiggleButton eraseButton = new LabeledWiggleButton(context.resources.getRegion("closeBigBtn"),context.resources.getRegion("closeBigBtnPressed"),context.fonts);
		
		
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = context.fonts.getFont("kbwhite");
		labelStyle.font.getData().setScale(0.55f*GameConfig.scale);
		labelStyle.fontColor = new Color(66/255f,0,24/255f,1);
		Label resetLabel= new Label("Reset current progress",labelStyle);
		resetLabel.setWidth(200*GameConfig.scale);
		resetLabel.setWrap(true);
		resetLabel.setAlignment(Align.center);
		// The label is centred on the erase button's height, then lowered 15*fitScale.
		resetLabel.setY(eraseButton.getHeight()/2-resetLabel.getHeight()/2-15*GameConfig.fitScale);
		
		resetGroup.addActor(resetLabel);
		
		eraseButton.setLabelAt("Erase", -57*GameConfig.scale, -34*GameConfig.fitScale, .6f*GameConfig.fitScale);
		
		eraseButton.scaleSize(0.7f);
		eraseButton.setPressOffset(1*GameConfig.fitScale);
		// The Erase button sits to the right of the 200*scale label, with a 20*widthScale gap.
		eraseButton.setX(resetLabel.getWidth()+20*GameConfig.widthScale);
		eraseButton.addListener(new EraseButtonListener(this));
		resetGroup.addActor(eraseButton);
		
		// With all scales at 1 and an erase button 100 wide, the width is 200+100+20 = 320, so the
		// X below is the panel centre minus 160.
		resetGroup.setWidth(resetLabel.getWidth()+eraseButton.getWidth()+20*GameConfig.widthScale);
		resetGroup.setHeight(eraseButton.getHeight());
		resetGroup.setX(dialogBackground.getX()+dialogBackground.getWidth()/2-resetGroup.getWidth()/2);
		// This reads socialGroup's Y before that row is raised 30*fitScale, so the reset row is
		// placed from the social row's old position.
		resetGroup.setY(socialGroup.getY()-resetGroup.getHeight()+30*GameConfig.heightScale);
		
		// shift the existing rows to make room for the reset row
		closeButton.setY(closeButton.getY()+20*GameConfig.fitScale);
		loginMessageLabel.setY(loginMessageLabel.getY()+10*GameConfig.fitScale);
		loginGroup.setY(loginGroup.getY()+15*GameConfig.fitScale);
		
		
		
		touchLabel.setY(touchLabel.getY()+20*GameConfig.fitScale);
		socialGroup.setY(socialGroup.getY()+30*GameConfig.fitScale);
		// The sound label drops 20*fitScale and gets alpha 0, so it stays in the tree but cannot
		// be seen. The −0 on the next line leaves the toggles where they are.
		soundMusicLabel.setY(soundMusicLabel.getY()-20*GameConfig.fitScale);
		soundMusicGroup.setY(soundMusicGroup.getY()-0*GameConfig.fitScale);
		soundMusicLabel.getColor().a=0;

		
	}
	
	
	public void show(){
		// Clearing actions drops any hide sequence still running, so its HideSettingsTask cannot
		// hide a dialog that has just been reopened.
		dialogGroup.clearActions();
		background.clearActions();

		dialogGroup.setScale(0,0);
		setVisible(true);
		background.setVisible(true);

		
		// The panel goes from scale 0 and −50 degrees to full size and upright in 0.2 s, while the
		// backdrop fades back in.
		dialogGroup.setRotation(-50);
		ParallelAction parAct = Actions.parallel(Actions.scaleTo(1, 1,.2f),Actions.rotateTo(0,.2f));
		dialogGroup.addAction(parAct);
		AlphaAction alphaAct = Actions.fadeIn(.2f);
		background.addAction(alphaAct);
	}
	
	public void hide(){
		ScaleToAction st = Actions.scaleTo(0,0,.2f);
		RotateToAction rt = Actions.rotateTo(-50,.2f);
		// The fade and the shrink both last 0.2 s, so HideSettingsTask hides the dialog and
		// resumes a level only after both finish.
		SequenceAction sequence = Actions.sequence(Actions.fadeOut(.2f),Actions.run(new HideSettingsTask(this)));
		background.addAction(sequence);
		ParallelAction parAct = Actions.parallel(st,rt);
		dialogGroup.addAction(parAct);
	}
	
	/**
	 * Re-reads both stored login flags and relabels the buttons with the same offsets and scale
	 * that buildButtons uses.
	 */
	public void refreshLoginButtons(){
		if(!context.gameData.localStore.isGooglePlusLoggedIn()){
			gplusLoginButton.setLabelAt("login", -10*GameConfig.widthScale, -20*GameConfig.heightScale, 0.6f*GameConfig.scale);
		}else{
			gplusLoginButton.setLabelAt("logout", -10*GameConfig.widthScale, -20*GameConfig.heightScale, 0.6f*GameConfig.scale);
		}
		
		if(!context.gameData.localStore.isFacebookLoggedIn()){
			fbLoginButton.setLabelAt("login", -15*GameConfig.widthScale, -25*GameConfig.heightScale, 0.6f*GameConfig.scale);
		}else{
			fbLoginButton.setLabelAt("logout", -15*GameConfig.widthScale, -25*GameConfig.heightScale, 0.6f*GameConfig.scale);
		}
	}
}

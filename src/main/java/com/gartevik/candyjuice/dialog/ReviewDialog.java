/*
 * A "rate us" popup: a stretched backdrop behind a centred panel that holds an image, a title, a
 * message and two buttons. The constructors build everything hidden. show() pops the panel in by
 * scaling and rotating it about the stage centre while the backdrop fades in. hide() reverses that
 * and, once the backdrop has faded, detaches the group. Both button listeners call hide() and,
 * when gameScreen is set, show the level's win dialog at pageIndex.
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
import com.gartevik.candyjuice.game.LevelScreen;
import com.gartevik.candyjuice.widgets.LabeledWiggleButton;

public class ReviewDialog extends Group{
	public GameStage context;
	public Group dialogGroup = new Group();
	public Image background;
	private Image dialogBackground;
	private Image dialogScreen;
	
	private Image reviewImage;
	private Label titleLabel;
	private Label messageLabel;
	
	private LabeledWiggleButton maybeLaterButton;
	private LabeledWiggleButton sureButton;
	/**
	 * Set only by the LevelScreen constructor; both listeners check it for null before they touch
	 * the win dialog.
	 */
	public LevelScreen gameScreen = null;
	
	/**
	 * Page passed to the win dialog's showDialog when this dialog closes on a level screen; it
	 * stays 0 with the GameStage constructor.
	 */
	int pageIndex=0;
	  

	public ReviewDialog(GameStage cont){
		this.context = cont;
		buildLayout();
	}
	
	/**
	 * context and gameScreen point at the same LevelScreen, so it serves both as the general stage
	 * and as the owner of the win dialog.
	 */
	public ReviewDialog(LevelScreen cont, int page){
		pageIndex = page;
		this.context = cont;
		this.gameScreen = cont;
		buildLayout();
	}

	private void buildLayout() {
		setVisible(false);
		// The pivot sits at the stage centre, so the scale and rotate animations turn the panel
		// about the middle of the screen rather than about the group's bottom-left corner.
		dialogGroup.setOriginX(context.getWidth()/2);
		dialogGroup.setOriginY(context.getHeight()/2);
		// full-screen backdrop behind the dialog
		background  = new Image(context.resources.getRegion("pinkDot"));
		// The scale factors are the stage's own width and height, so a one-pixel region grows to
		// cover the whole stage.
		background.setScale(context.getWidth(),context.getHeight());
		addActor(background);
		addActor(dialogGroup);

		

		dialogBackground = new Image(context.resources.getRegion("settingsDlgbg"));
		dialogBackground.setX(context.getWidth()/2-dialogBackground.getWidth()/2);
		dialogBackground.setY(context.getHeight()/2-dialogBackground.getHeight()/2+0*GameConfig.fitScale);
		dialogGroup.addActor(dialogBackground);
		
		dialogScreen = new Image(context.resources.getRegion("dlgScreen"));
		dialogScreen.setX(context.getWidth()/2-dialogScreen.getWidth()/2);
		// The top of dialogScreen sits 45*fitScale below the top edge of the panel; the image,
		// title and message are all placed from its Y.
		dialogScreen.setY(dialogBackground.getY()+dialogBackground.getHeight()-dialogScreen.getHeight()-45*GameConfig.fitScale);
		dialogGroup.addActor(dialogScreen);
		
		reviewImage = new Image(context.resources.getRegion("reviewDlg"));
		reviewImage.setX(context.getWidth()/2-reviewImage.getWidth()/2);
		reviewImage.setY(dialogScreen.getY()+80*GameConfig.heightScale);
		dialogGroup.addActor(reviewImage);
		
		
		
		LabelStyle titleStyle = new LabelStyle();
		titleStyle.font = context.fonts.getFont("kbshadow");
		// setScale changes the font object that getFont returns. It runs before the Label is
		// created, so the label's starting size is measured at this scale.
		titleStyle.font.getData().setScale(0.8f *(GameConfig.scale));
		titleLabel = new Label("Like it so far?",titleStyle);

		
		titleLabel.setX(context.getWidth()/2-titleLabel.getWidth()/2);
		titleLabel.setY(dialogScreen.getY()+ 50*GameConfig.heightScale);
		
		dialogGroup.addActor(titleLabel);
		
		LabelStyle messageStyle = new LabelStyle();
		messageStyle.font = context.fonts.getFont("kbwhite");
		messageStyle.font.getData().setScale(0.7f*GameConfig.scale);
		messageStyle.fontColor = new Color(0.6f,0.2f,0.2f,1);
		messageLabel = new Label("Your feedback makes this game better, why not rate us today?",messageStyle);
	    messageLabel.setWrap(true);
	    messageLabel.setWidth(300*GameConfig.scale);
	    messageLabel.setX(context.getWidth()/2-messageLabel.getWidth()/2);
		// Y is the screen's bottom minus the label height minus 50*fitScale, so the message's top
		// edge lies 50*fitScale below dialogScreen.
		messageLabel.setY(dialogScreen.getY()-messageLabel.getHeight()-50*GameConfig.fitScale);
		messageLabel.setAlignment(Align.center);
		dialogGroup.addActor(messageLabel);
		
		maybeLaterButton = new LabeledWiggleButton(context.resources.getRegion("closeBigBtn"),context.resources.getRegion("closeBigBtnPressed"),context.fonts);
		maybeLaterButton.setLabelAt("Maybe \n Later", -31*GameConfig.scale, -32*GameConfig.fitScale,.5f*GameConfig.scale);
		// The buttons sit either side of the centre. With both scales at 1 and a 100-wide button,
		// Maybe Later's X is centre−50−92 = centre−142 and Sure!'s X is centre−50+82 = centre+32.
		maybeLaterButton.setX(context.getWidth()/2 -maybeLaterButton.getWidth()/2-(92*GameConfig.scale));
		// The button row hangs 20*fitScale below the panel's bottom edge; Sure! is placed a
		// further 2*heightScale lower.
		maybeLaterButton.setY(dialogBackground.getY()-20*GameConfig.fitScale);
		maybeLaterButton.setPressOffset(2*GameConfig.fitScale);
		maybeLaterButton.addListener(new ReviewLaterListener(this));
		dialogGroup.addActor(maybeLaterButton);
		
		sureButton = new LabeledWiggleButton(context.resources.getRegion("buyBtn"),context.resources.getRegion("buyBtnPressed"),context.fonts);
		sureButton.setLabelAt("Sure!", -52*GameConfig.widthScale, -29*GameConfig.heightScale,1*GameConfig.scale);
		sureButton.setX(context.getWidth()/2 -sureButton.getWidth()/2+(82*GameConfig.widthScale));
		sureButton.setY(maybeLaterButton.getY()-2*GameConfig.heightScale);
		sureButton.setPressOffset(3*GameConfig.fitScale);
		sureButton.addListener(new ReviewConfirmListener(this));
		dialogGroup.addActor(sureButton);
	}
	

	
	public void show(){
		// Clearing actions first drops any hide sequence that is still running, so its
		// HideReviewTask cannot hide and remove a dialog that has just been reopened.
		dialogGroup.clearActions();
		background.clearActions();
		setVisible(true);
		// The panel starts at scale 0, tilted −50 degrees, and over 0.2 s grows to full size and
		// turns upright, both at once.
		dialogGroup.setScale(0,0);
		background.setVisible(true);
		dialogGroup.setRotation(-50);
		ParallelAction parAct = Actions.parallel(Actions.scaleTo(1, 1,.2f),Actions.rotateTo(0,.2f));
		dialogGroup.addAction(parAct);
		AlphaAction alphaAct = Actions.fadeIn(.2f);
		background.addAction(alphaAct);
		// An analytics event is logged on every show, whichever constructor was used.
		context.game.trackEventWithParams("Productivity", "reviewDialogOpen", "not specified");
	}
	
	/**
	 * The backdrop fade and the panel shrink both last 0.2 s, so HideReviewTask runs only after
	 * both have finished. That task removes the group, so a later show() needs the group added
	 * back to a parent first.
	 */
	public void hide(){
		ScaleToAction st = Actions.scaleTo(0,0,.2f);
		RotateToAction rt = Actions.rotateTo(-50,.2f);
		SequenceAction sequence = Actions.sequence(Actions.fadeOut(.2f),Actions.run(new HideReviewTask(this)));
		background.addAction(sequence);
		ParallelAction parAct = Actions.parallel(st,rt);
		dialogGroup.addAction(parAct);
	}
	
}

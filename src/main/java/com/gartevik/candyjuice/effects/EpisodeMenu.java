/*
 * Builds and scrolls the episode selection list. buildEpisodes lays out one TextBubble per visible
 * episode inside a content group, moving down by cursorY, and adds section titles and glow
 * effects. It then puts the back button and the star total on the stage. ScrollListener and act
 * move the content between minScrollY and maxScrollY, and they share the drag, fling and snap
 * fields. Each bubble gets an EpisodeClickListener, which calls playEpisode to open that episode's
 * levels on the select screen.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.candyjuice.data.vo.EpisodeVO;
import com.gartevik.candyjuice.widgets.ParticleEffectGroup;
import com.gartevik.candyjuice.widgets.TextBubble;
import com.gartevik.candyjuice.widgets.WiggleButton;
import com.gartevik.candyjuice.screens.EpisodeSelectScreen;
import com.gartevik.candyjuice.screens.MainMenuScreen;

import java.util.ArrayList;

/**
 * Episode Menu contains all episodes.
 *
 */
public class EpisodeMenu extends BoundedGroup {

	public ArrayList<TextBubble> episodeButtons;
	public Group content;				//This group will be moved around
	/**
	 * This is only a default; buildEpisodes recomputes it from the stage height and topPadding.
	 */
	public float minScrollY = 320 * GameConfig.heightScale;
	public float maxScrollY;
	/**
	 * Touch and fling state written by ScrollListener; flingVelocity is in pixels per second and
	 * decays in act.
	 */
	float touchStartY = 0, startScrollY = 0, flingVelocity = 0;
	/**
	 * While either flag is set, act leaves the content to the finger or the snap action; the snap
	 * Runnables clear snapping.
	 */
	boolean dragging = false,snapping = false;
	long touchStartTime = 0;
	/**
	 * Signed drag distance since touch-down; EpisodeClickListener ignores taps once its size
	 * reaches 60 scaled px.
	 */
	public float dragOffset = 0;
	public boolean lockHintShown = false;
	/**
	 * Running layout offset: each bubble is placed at -cursorY, so larger values sit lower in the
	 * content group.
	 */
	public float cursorY = 0;
	public float topPadding=0;
	public LevelDataManager progress;
	EpisodeSelectScreen screen2;
	public WiggleButton backButton;
	public Group starGroup;
	private Label premiumLabel;
	private Label bonusLabel;

	public EpisodeMenu(EpisodeSelectScreen screen){
		// The select screen's stage is stored as screen, gets the message dialog added and becomes
		// the input processor.
		super(screen.stage);
		this.screen2=screen;
		screen.stage.addActor(screen.stage.messageDialog);
		Gdx.input.setInputProcessor(this.screen);
	}

	/**
	 * Restores full opacity for the menu, back button and star total, and makes the back button
	 * touchable again.
	 */
	public void show() {
		this.getColor().a = 1;
		backButton.getColor().a = 1;
		backButton.setTouchable(Touchable.enabled);
		starGroup.getColor().a = 1;
	}


	/**
	 * Build Episodes according to unlock star counts and free or premium flags
	 * @param episodes the episodes to show
	 */
	public void buildEpisodes(ArrayList<EpisodeVO> episodes){
		this.clear();
		TextBubble bubble;

		// Content starts at the screen top less topPadding, because the bubbles are placed at
		// negative Y below it.
		this.minScrollY = screen.getHeight()-topPadding;				//Must be scrolled down this much
		content = new Group();
		content.setX(-10 * GameConfig.widthScale);
		content.setY(minScrollY);
		content.setWidth(screen.getWidth());
		content.setHeight(screen.getHeight());
		episodeButtons = new ArrayList<TextBubble>();

		//if has premium episodes add this title
		boolean addBonusTitle=true;
		boolean addPremiumTitle=true;

		// Counts the hidden episodes (state 1), starting at 1; it maps a list index to an earlier
		// episodeButtons entry at the first lock.
		int hiddenCount=1;
		progress=screen.gameData;
		int episodeCount = 0;

		for (int i = 0; i < episodes.size(); i++) {
			if(episodes.get(i).state==1){
				hiddenCount++;
				continue;
			}
			episodeCount = episodes.get(i).lvlCount;
			int stars = countStars(episodes.get(i).number);
			int levels = countCompletedLevels(episodes.get(i).number);
			int maxStars = episodeCount * progress.maxStarsPerLevel;
			int number =  episodes.get(i).number;
			// An unlock count of 10000 is shown as 15 in the locked-click message; other counts
			// pass through unchanged.
			int unclockStars = episodes.get(i).unlockStarCount==10000?15:episodes.get(i).unlockStarCount;
			// An episode is unlocked when it is episode 0, when the star total reaches its unlock
			// count, when it is free type 1 or 3 with at least 15 stars, or when progress.loaded
			// is set.
			if (number == 0 || (progress.computeTotalStars() >= episodes.get(i).unlockStarCount || (episodes.get(i).free==1 && progress.computeTotalStars()>=15) || (episodes.get(i).free==3 && progress.computeTotalStars()>=15)  || progress.loaded )) {
				bubble= new TextBubble(screen, screen.resources.getRegion(episodes.get(i).textureName+ "Pressed"), screen.resources.getRegion(episodes.get(i).textureName));
				bubble.setSubtitle(levels + " / " + episodeCount+" levels");
				bubble.setTitle(stars + " / "+ maxStars+" ");
			} else {		//Locked episode!
				if (!lockHintShown) {									//Show wiggle hint only for first locked episode.
					// Example: with nothing hidden, a first lock at i = 3 wiggles
					// episodeButtons[2], the bubble placed just above the locked one.
					episodeButtons.get(i-hiddenCount).startWiggle(1.5f);
					lockHintShown = true;
				}
				// Type 1 packs use the paid lock art and a fixed 15-star message; the others show
				// their own unlock count.
				if(episodes.get(i).free==1 ){
					bubble= new TextBubble(screen, screen.resources.getRegion("epPaidLockedPressed"), screen.resources.getRegion("epPaidLocked"));
					bubble.setValue("15 stars to unlock" );
				}else{
					bubble= new TextBubble(screen, screen.resources.getRegion("epLocked"));
					bubble.setValue("Collect "+episodes.get(i).unlockStarCount+" stars to unlock");
				}
				// Non-clickable bubbles make EpisodeClickListener show the unlock message instead
				// of starting play.
				bubble.clickable = false;
			}
			bubble.setText(episodes.get(i).name);
			bubble.index=episodes.get(i).number;
			
			// Only list entry 0 shifts the content; if that entry is hidden it is skipped, so no
			// shift happens.
			if (i == 0) {												//Shift the content down by the first episode's height.
				this.minScrollY -= bubble.getHeight();
				content.setY(minScrollY);
				this.maxScrollY += bubble.getHeight();
			}
			bubble.setX(screen.getWidth() / 2 - bubble.getWidth() / 2 + GameConfig.widthScale * 7);
			bubble.setY(-cursorY);

			boolean isTabPack=episodes.get(i).isTabPack;
			bubble.addListener(new EpisodeClickListener(this, bubble,isTabPack, number, unclockStars));
			
			// The Bonus Packs title goes only above the first free type 2 or 3 episode: cursorY
			// steps back, the label is placed, then cursorY moves past it and the bubble is placed
			// again.
			if((episodes.get(i).free==2 || episodes.get(i).free==3) && addBonusTitle){
				{
					addBonusTitle=false;

					cursorY -= bubble.getHeight()-30*GameConfig.fitScale;
					LabelStyle premiumLabelStyle=new LabelStyle();
					premiumLabelStyle.font =screen.fonts.getFont("kbshadow");
					premiumLabelStyle.font.getData().setScale(0.8f*GameConfig.scale);
					bonusLabel=new Label("Bonus Packs",premiumLabelStyle);
					bonusLabel.setX(screen.getWidth()/2-bonusLabel.getWidth()/2);
					bonusLabel.setY(-cursorY+5*GameConfig.fitScale);
					content.addActor(bonusLabel);
					cursorY+=bubble.getHeight()/2+bonusLabel.getHeight()+30*GameConfig.fitScale;

					bubble.setY(-cursorY);
				}
			}
			if (episodes.get(i).free == 1) {
				// The Premium Packs title goes above the first type 1 episode; later type 1
				// bubbles get half a bubble height of extra spacing.
				if (addPremiumTitle){
					cursorY -= bubble.getHeight()/2-30*GameConfig.fitScale;
					addPremiumTitle=false;
					LabelStyle premiumLabelStyle=new LabelStyle();
					premiumLabelStyle.font =screen.fonts.getFont("kbshadow");
					premiumLabelStyle.font.getData().setScale(0.8f*GameConfig.scale);
					premiumLabel=new Label("Premium Packs",premiumLabelStyle);
					premiumLabel.setX(screen.getWidth()/2-premiumLabel.getWidth()/2);
					premiumLabel.setY(-cursorY+bubble.getHeight()/4+10*GameConfig.fitScale);
					content.addActor(premiumLabel);
					cursorY+=bubble.getHeight()+premiumLabel.getHeight()+10*GameConfig.fitScale;
					bubble.setY(-cursorY+bubble.getHeight()/2);

				}
				else
				{
					bubble.setY(-cursorY);
					cursorY += (bubble.getHeight()/2);
				}
				//Add glow behind the frame
				Image frameImage = new Image(screen.resources.getRegion("frame-blue"));
				frameImage.setY(bubble.getY()-50*GameConfig.fitScale);
				frameImage.setX((screen.getWidth()/2-frameImage.getWidth()/2+4*GameConfig.scale));
				ParticleEffectGroup fireEffect = new ParticleEffectGroup("glow", screen);
				fireEffect.setX(bubble.getX()+bubble.getWidth()/2);
				fireEffect.setY(bubble.getY()+bubble.getHeight()/2);
				fireEffect.setScale(1 * GameConfig.scale);
				fireEffect.getColor().a=0f;
				fireEffect.start();
				content.addActor(fireEffect);
				// Frame and glow are added before the bubble, so both draw behind it.
				content.addActor(frameImage);
				
			}

			cursorY += bubble.getHeight();
			episodeButtons.add(bubble);
			content.addActor(bubble);
			
		}
		
		// Scroll range: maximum = minimum + total layout height − screen height, plus the first
		// bubble's height added earlier. Example: min 700, cursorY 1500 and screen 800 give 1400
		// plus that height.
		this.maxScrollY += this.minScrollY + cursorY - screen.getHeight();
		// The listener sits on this group, whose BoundedGroup hit test also catches touches on
		// empty screen areas.
		addListener(new ScrollListener(this));
			
		this.addActor(content);
		backButton = new WiggleButton(screen.resources.getRegion("backBtn"),
				screen.resources.getRegion("backBtnPressed"));
		backButton.setWidth(backButton.getWidth() * 0.7f);
		backButton.setHeight(backButton.getHeight() * 0.7f);
		backButton.setX(5 * GameConfig.widthScale);
		backButton.setY(screen.getHeight() - backButton.getHeight() - 15
				* GameConfig.heightScale);
		backButton.addListener(new BackButtonListener(this));
		backButton.startWiggle(1.8f);
		// The back button and the star total go on the stage, not in the content group, so they
		// stay fixed while the list scrolls.
		screen.addActor(backButton);
		starGroup = new Group();
		LabelStyle starsStyle= new LabelStyle();
		starsStyle.font = screen.fonts.getFont("kbshadow");
		starsStyle.font.getData().setScale(0.9f*GameConfig.scale);
		Label starsLabel = new Label(" " + Integer.toString(progress.computeTotalStars()), starsStyle);
		// The label ends at the group origin, with the star image to its right.
		starsLabel.setX(-starsLabel.getPrefWidth());
		starsLabel.setY(0 * GameConfig.fitScale);
		starGroup.addActor(starsLabel);
		Image starImage = new Image(screen.resources.getRegion("star"));
		starGroup.addActor(starImage);
		starGroup.setX(screen.getWidth() - starImage.getWidth() * 1.5f+10*GameConfig.widthScale);
		starGroup.setY(backButton.getY() + 15 * GameConfig.heightScale);
		screen.addActor(starGroup);
	}
	
	final void goBack() {
		screen.game.setScreen(new MainMenuScreen(screen.game));
	}
	
	public void playEpisode(int episodeNumber) {
		screen2.unusedCounter = 0;
		screen2.showLevels(episodeNumber, true);
	}
	
	/**
	 * Sums stars over the episode's lvlCount, found through its list index from indexOfEpisode,
	 * while levelInfos is indexed by episode number; values of zero or less are skipped.
	 */
	public int countStars(int episode) {
		int actualEpisode = progress.indexOfEpisode(episode);
		int episodeCount = screen.gameData.episodes.get(actualEpisode).lvlCount;
		int starCount=0;
		for (int j = 0; j < episodeCount; j++) {
				if (progress.levelInfos[episode][j].stars > 0) {
					starCount+=progress.levelInfos[episode][j].stars;
				}
		}
		return starCount; 
	}
	/**
	 * Counts the levels with at least one star across the whole levelInfos row, not just up to
	 * lvlCount.
	 */
	public int countCompletedLevels(int episode) {
		int levelCount=0;
		for (int j = 0; j < progress.levelInfos[episode].length; j++) {
				if (progress.levelInfos[episode][j].stars > 0) {
					levelCount++;
				}
			}
		return levelCount; 
	}
	
	public void act(float delta) {
		// Fling moves the content only when no finger is down and no snap is running, and it stops
		// at either scroll limit.
		if (flingVelocity != 0 && !dragging && !snapping) {
			content.setY( content.getY() + flingVelocity * delta);
			// The decay depends on frame time. At 60 fps the divisor is about 1.17, so velocity
			// drops about 14% per frame; at any frame rate the divisor stays above 1.
			flingVelocity /= 1 + 10 * delta;
			if (content.getY() <minScrollY) {
				content.setY(minScrollY);
				flingVelocity = 0;
			}
			if (content.getY() > maxScrollY) {
				content.setY(maxScrollY);
				flingVelocity = 0;
			}
		}
		super.act(delta);
	}
	

	
}

/*
 * Shows the end-of-level result over a LevelScreen: a full-screen overlay, a background with a
 * wobbling header image, title and hint labels, a row of three star slots, and menu, reload and
 * next buttons. The constructor builds the layout once and leaves the group hidden at scale 0.
 * showDialog stores the star count, rebuilds the empty star row, sets the title and scales the
 * group in. When the scale-in ends, ShowStarsTask calls showStars, which adds the earned stars and
 * gives each one a delayed timer that runs its grow, shrink and particle burst. hideDialog clears
 * the screen's dialog state, fades the overlay and collapses the group at once.
 */
package com.gartevik.candyjuice.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.effects.WobbleImage;
import com.gartevik.candyjuice.game.LevelScreen;
import com.gartevik.candyjuice.timer.TimerManager;
import com.gartevik.candyjuice.timer.Timer;
import com.gartevik.candyjuice.widgets.ParticleEffectGroup;
import com.gartevik.candyjuice.widgets.WiggleButton;

import java.util.ArrayList;

public class WinDialog extends Group {
    LevelScreen game;
    Image overlay;
    private WiggleButton reloadButton;
    private WiggleButton menuButton;
    private WiggleButton nextButton;
    private Label prevLabel;
    private Group buttonGroup = new Group();

    public Group content = new Group();
    public Group effectGroup = new Group();
    /**
     * Earned star images of the current showing. Index i is the i passed to StarAnimationCallback
     * and StarRevealTask, which both check it against the size because showDialog clears this
     * list.
     */
    public ArrayList<Image> starImages;
    private Image dialogBg;
    public Group root = new Group();
    private Label titleLabel;

    private Label.LabelStyle labelStyle = new Label.LabelStyle();
    public boolean active = false;
    /**
     * Package-private so that NextButtonListener can make it visible again.
     */
    Label hintLabel;
    /**
     * Set by showDialog. Values 1 to 3 choose a title, and any other value gives an empty title;
     * showStars adds one image per count, so 0 adds none.
     */
    private int starCount = 0;
    private Group starsRow = new Group();
    /**
     * Only the latest burst is referenced here; earlier ones stay in starsRow until showDialog
     * clears it.
     */
    private ParticleEffectGroup starEffect;

    public WinDialog(LevelScreen game) {
        this.game = game;
        buildLayout();
    }

    private void buildLayout() {
        this.setVisible(false);
        this.overlay = new Image(this.game.resources.getRegion("pinkDot"));
        // The overlay is stretched by multiplying the region size by the stage width and height,
        // as in PlayMoreDialog.
        this.overlay.setScale((float)this.game.getWidth(), (float)this.game.getHeight());
        this.overlay.setX(0);
        this.overlay.setY(0);
        this.addActor(this.overlay);
        // The overlay has its own visibility, so showDialog can show it and HideWinDialogTask can
        // hide it after the fade.
        this.overlay.setVisible(false);
        this.addActor(this.root);

        this.dialogBg = new Image(this.game.resources.getRegion("winDialogBg"));
        this.dialogBg.setY(20*GameConfig.heightScale);
        WobbleImage dialogLbl = new WobbleImage("dialogLbl1", this.game.resources.getRegion("dialogLbl1"));
        dialogLbl.setY(this.dialogBg.getHeight() + 10*GameConfig.heightScale);
        dialogLbl.setX(25*GameConfig.widthScale);
        dialogLbl.setPeriod(2.5f);
        dialogLbl.startWobble(4);

        // Centers the background horizontally, then nudges it 5 scaled units to the right.
        this.content.setX((float) this.game.getWidth()/2f - this.dialogBg.getWidth()/2f+5* GameConfig.widthScale);
        // Centers the combined height of background and header, minus their 10-unit overlap, then
        // drops the block 20 more scaled units.
        this.content.setY((float) this.game.getHeight()/2f - (this.dialogBg.getHeight() + dialogLbl.getHeight()-10* GameConfig.heightScale)/2f-20*GameConfig.heightScale);

        this.root.addActor(this.content);

        this.content.addActor(this.dialogBg);
        this.content.addActor(dialogLbl);

        // buildButtons centers on dialogBg's width, so it must run after dialogBg is created.
        this.buildButtons();
        this.refreshLabels();

        this.buttonGroup.setY(this.dialogBg.getY() + 55*GameConfig.fitScale);

        this.content.addActor(this.buttonGroup);

        // The group starts collapsed; showDialog grows it to scale 1 and hideDialog snaps it back
        // to 0.
        this.setScaleX(0);
        this.setScaleY(0);

        // Scale from center
        this.setOriginX((float)game.getWidth()/2f);
        this.setOriginY((float)game.getHeight()/2f);

        this.starImages = new ArrayList<Image>();

    }

    /**
     * Adds three empty placeholder stars and positions the row. showStars uses the same x spacing,
     * so the earned stars land on top of these slots.
     */
    private void buildStars() {
        Image star = null;
        for(int i=0; i<3; i++) {
            star = new Image(this.game.resources.getRegion("nostar"));
            // For example, with a 100-wide star and scale 1 the slots sit at x 0, 110 and 220.
            star.setX(i*(star.getWidth() + 10*GameConfig.scale));
            star.setY(0);
            this.starsRow.addActor(star);
        }

        // rowWidth counts three star widths without the gaps, and the row's x is then shifted 5
        // scaled units left.
        float rowWidth = 3*star.getWidth();

        this.starsRow.setX(((float) this.game.getWidth()/2f) - rowWidth/2f - 5*GameConfig.widthScale);
        // starsRow lives in root, not content, so content's y is added to place the row 350 scaled
        // units above the background's bottom.
        this.starsRow.setY(this.content.getY() + this.dialogBg.getY() + 350*GameConfig.fitScale);
        this.root.addActor(this.starsRow);

    }

    /**
     * Each earned star starts at scale 0 with a centered origin, so its later grow and shrink
     * scale it about its middle.
     */
    public void showStars() {
        Image s = null;

        for(int i=0; i<starCount; i++) {
            s = new Image(this.game.resources.getRegion("star"));
            s.setX(i*(s.getWidth() + 10*GameConfig.scale));
            s.setY(0);
            s.setOriginX(s.getWidth()/2);
            s.setOriginY(s.getHeight()/2);
            s.setScale(0);
            starImages.add(s);
            this.starsRow.addActor(s);
            // The delays step by 0.25 s from 0.05 s, so stars 0, 1 and 2 start at 0.05, 0.30 and
            // 0.55 s.
            float d = i*(0.25f)+0.05f;
            // Builds the sound names starone, startwo and starthree; every index from 2 upward
            // uses starthree.
            this.animateStar(d, "star" + (i==0?"one":(i==1?"two":"three")), i);
        }
    }

    /**
     * grow and shrink are built now but run only when the timer fires after d seconds.
     */
    private void animateStar(float d, String sound, int i) {
        // Scale up
        final ScaleToAction grow = Actions.scaleTo(2.6f, 2.6f, 0.15f);

        // Scale down
        final ScaleToAction shrink = Actions.scaleTo(1.1f, 1.1f, 0.15f);

        // Add stars one at a time
        TimerManager.addTimer(new Timer(d, false, new StarAnimationCallback(this, grow, shrink, sound, i)));
    }

    /**
     * Starts a one-shot stars particle effect centered on s, using starsRow coordinates, and adds
     * it after the stars so it draws over them.
     */
    void playStarEffect(Image s) {
        this.starEffect = new ParticleEffectGroup("stars", this.game);
        this.starEffect.setX(s.getX()+s.getWidth()/2.0f - this.starEffect.getWidth()/2.0f);
        this.starEffect.setY(s.getY()+s.getHeight()/2.0f - this.starEffect.getHeight()/2.0f);
        this.starEffect.setContinuous(false);
        this.starEffect.startTimer(2);
        this.starEffect.setScale(1*GameConfig.scale);

        this.starEffect.start();
        this.starsRow.addActor(this.starEffect);

    }

    /**
     * Creates fresh title and hint labels in content; updateTitle fills in their text and
     * positions later.
     */
    public void refreshLabels() {
        if(this.prevLabel != null)
            this.prevLabel.remove();

        this.labelStyle.font = this.game.fonts.getFont("kbwhite");
        this.titleLabel = new Label("", this.labelStyle);

        this.content.addActor(this.titleLabel);

        Label.LabelStyle hintLabelStyle = new Label.LabelStyle();
        hintLabelStyle.font = this.game.fonts.getFont("kbwhite");
        // setScale on the font's data changes the font object, not just this style.
        hintLabelStyle.font.getData().setScale(0.65f*GameConfig.scale);

        this.hintLabel = new Label("", hintLabelStyle);
        this.hintLabel.setX(105*GameConfig.widthScale);

        this.content.addActor(this.hintLabel);

        // Hide this label for the first 10
        if(this.game.episode == 0 && this.game.level <= 10)
            this.hintLabel.setVisible(false);
    }

    /**
     * Chooses the title from starCount and scales the font with it by (0.6 + 0.2 × stars) × scale.
     * One star gives 0.8 × scale and three stars give 1.2 × scale.
     */
    private void updateTitle() {

        String title = "";

        switch(this.starCount) {
            case 1:
                title = "Maybe try again?";
                break;
            case 2:
                title = "Not bad";
                break;
            case 3:
                title = "Perfect!";
                break;
            default:
                title = "";
                break;
        }

        this.labelStyle.font.getData().setScale((0.6f+(starCount*0.2f))* GameConfig.scale);

        // Re-applying the style lets the label use the new font scale before getPrefWidth is read
        // for centering.
        this.titleLabel.setStyle(this.labelStyle);
        this.titleLabel.setText(title);
        this.titleLabel.setX((this.dialogBg.getWidth()/2f) - (this.titleLabel.getPrefWidth()/2f));

        if(starCount == 1)
            this.titleLabel.setY(this.dialogBg.getY() + 300*GameConfig.fitScale);
        else
            this.titleLabel.setY(this.dialogBg.getY() + 300*GameConfig.fitScale);

        // The hint shows the level screen's timer text 45 scaled units below the title.
        this.hintLabel.setText(this.game.getTimerText());
        this.hintLabel.setY(this.titleLabel.getY() - (starCount == 1?45*GameConfig.fitScale:45*GameConfig.fitScale));
    }

    /**
     * starCount must be set before updateTitle runs. starsRow must be cleared before buildStars
     * refills the placeholders.
     */
    public void showDialog(int aStars) {

        this.setVisible(true);

        this.starCount = aStars;

        // Clearing removes the previous showing's stars, placeholders and particle effects.
        this.starsRow.clear();
        this.starImages.clear();

        this.game.dialogShown = true;
        this.overlay.clearActions();
        this.root.clearActions();

        this.overlay.setVisible(true);

        AlphaAction fadeInAction = Actions.fadeIn(0.2f);
        this.overlay.addAction(fadeInAction);

        // The group grows from 0 to 1 in 0.3 s with swingOut overshoot, and the earned stars are
        // added only after it settles.
        this.addAction(Actions.sequence(
                Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut),
                Actions.run(new ShowStarsTask(this))));

        this.updateTitle();
        this.buildStars();

    }

    /**
     * The overlay fades out over 0.1 s before HideWinDialogTask hides everything. The group
     * collapses at once, and clearActions cancels any pending scale-in together with its
     * ShowStarsTask.
     */
    public void hideDialog() {
        this.game.dialogShown = false;
        this.game.hintTicks = 0;
        this.game.board.setVisible(true);
        SequenceAction fadeOutAction = Actions.sequence(Actions.fadeOut(0.1f), Actions.run(new HideWinDialogTask(this)));
        this.overlay.addAction(fadeOutAction);
        this.clearActions();
        this.setScaleX(0);
        this.setScaleY(0);
    }

    /**
     * Places menu, reload and next buttons side by side 15 scaled units apart, drops reload 25
     * scaled units, and centers the group on dialogBg.
     */
    private void buildButtons() {

        float padding = 15*GameConfig.scale;

        this.menuButton = new WiggleButton(game.resources.getRegion("menuDlgBtn"), game.resources.getRegion("menuDlgBtnPressed"));
        this.menuButton.setX(0*GameConfig.scale);
        this.menuButton.setY(0*GameConfig.fitScale);
        this.menuButton.addListener(new MenuButtonListener(this));

        this.reloadButton = new WiggleButton(game.resources.getRegion("reloadDlgBtn"), game.resources.getRegion("reloadDlgBtnPressed"));
        this.reloadButton.setX(this.menuButton.getX() + this.menuButton.getWidth() + padding);
        this.reloadButton.setY(-25*GameConfig.fitScale);
        this.reloadButton.addListener(new ReloadButtonListener(this));

        this.nextButton = new WiggleButton(game.resources.getRegion("nextDlgBtn"), game.resources.getRegion("nextDlgBtnPressed"));
        this.nextButton.setX(this.reloadButton.getX() + this.reloadButton.getWidth() + padding);
        this.nextButton.setY(0*GameConfig.heightScale);
        this.nextButton.addListener(new NextButtonListener(this));

        // The width is the three button widths plus two paddings. For example, three 100-wide
        // buttons at scale 1 give 330, so the group's x is half of dialogBg's width minus 165.
        this.buttonGroup.setWidth((padding*2)+(this.menuButton.getWidth() + this.reloadButton.getWidth() + this.nextButton.getWidth()));
        this.buttonGroup.addActor(this.menuButton);
        this.buttonGroup.addActor(this.reloadButton);
        this.buttonGroup.addActor(this.nextButton);

        this.buttonGroup.setX((this.dialogBg.getWidth()/2) - (this.buttonGroup.getWidth()/2));

        this.nextButton.setWigglePeriod(2.5f);
        this.nextButton.startWiggle(4f);

    }
}

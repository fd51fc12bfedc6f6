/*
 * Builds the paged level grid of one episode. showWorld lays out up to 20 buttons per page, five
 * rows of four, with pages side by side in levelGroup, adds stars, numbers and invite labels, then
 * attaches PageSwipeListener and the page dots. Each button gets a LevelClickListener that reads
 * the panel's lock state and touch fields. The constructor sets data and adds the back button and
 * a hidden buy dialog to screen before showWorld runs. showWorld appends to levelButtons and dots
 * without clearing them.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.candyjuice.dialog.BuyDialog;
import com.gartevik.candyjuice.widgets.WiggleButton;
import com.gartevik.candyjuice.screens.EpisodeSelectScreen;

import java.util.ArrayList;

public class LevelSelectPanel extends BoundedGroup {
    public boolean unlocked;
    public boolean pageUnlocked;
    public int freeMode;
    /**
     * Touch state written by PageSwipeListener and read by LevelClickListener to tell a tap from a
     * swipe.
     */
    float touchStartX=0;
    float scrollStartX=0;
    float dragDistance=0;
    long touchStartTime=0;

    Group levelGroup=new Group();
    private Group dotGroup=new Group();
    LevelDataManager data;
    /**
     * One dot per page; PageSwipeListener uses its size as the page count.
     */
    ArrayList<Image> dots=new ArrayList<Image>();
    /**
     * Set once the first locked level is met, so only one button gets the hint wiggle.
     */
    public boolean lockedShown=false;
    /**
     * Buttons in level order, so index n holds level n+1.
     */
    private ArrayList<WiggleButton> levelButtons=new ArrayList<WiggleButton>();
    public int currentPage=0;
    EpisodeSelectScreen game;
    public BuyDialog buyDialog;

    public WiggleButton backButton;
    public LevelSelectPanel(EpisodeSelectScreen game)
    {
        super(game.stage);
        this.game=game;
        data=screen.gameData;
        levelGroup.setX(0);
        levelGroup.setY(35*GameConfig.heightScale);
        levelGroup.setWidth(screen.getWidth());
        levelGroup.setHeight(screen.getHeight());
        addActor(levelGroup);
        backButton=new WiggleButton(screen.resources.getRegion("backBtn"),screen.resources.getRegion("backBtnPressed"));
        backButton.setWidth(backButton.getWidth()*0.7f);
        backButton.setHeight(backButton.getHeight()*0.7f);
        backButton.setX(40*GameConfig.widthScale);
        backButton.setY(25*GameConfig.heightScale);
        backButton.addListener(new LevelSelectBackListener(this));
        backButton.startWiggle(1.8f);
        screen.addActor(backButton);

        buyDialog=new BuyDialog(screen);

        // Zero content scale and a hidden backdrop keep the dialog out of sight until
        // LevelClickListener calls show.
        buyDialog.content.setScale(0,0);
        buyDialog.backdrop.setVisible(false);
        screen.addActor(buyDialog);

        screen.game.setBannerShown(false);


    }
    /**
     * Builds one dot per page of 20 levels, a partial last page included, so 45 levels give 3
     * dots. Only the first dot starts at full alpha.
     */
    private void buildDots(int episodeId) {

        int levelCount= data.levelInfos[episodeId].length;

        int dotCount=(levelCount+19)/20;
        for(int i=1;i<=dotCount;i++)
        {
            Image dot=new Image(screen.resources.getRegion("page"));
            if(i != 1)
            {
                dot.getColor().a=0.5f;
            }
            // Each dot advances by its width plus 17 widthScale: with a 20-wide dot and widthScale
            // 1 they land at x = 17, 54, 91.
            dot.setX(dot.getWidth()*(i-1)+(16+1)*GameConfig.widthScale*i);
            dots.add(dot);
            dotGroup.addActor(dot);
        }
        // Shifts the row left of the screen center by 16 widthScale per dot to roughly center it.
        dotGroup.setX(screen.getWidth()/2-dotCount*16*GameConfig.widthScale);

        addActor(dotGroup);
    }
    public void showWorld(final int episodeId)
    {

        int levelCount= data.levelInfos[episodeId].length;
        // A partial last page counts as a page.
        int pageCount=(levelCount+19)/20;



        Label.LabelStyle labelStyle=new Label.LabelStyle();
        labelStyle.font=screen.fonts.getFont("kbwhite");
        labelStyle.font.getData().setScale(0.8f*GameConfig.widthScale);
        // freeMode comes from the episode entry found by index; value 1 makes unlocked depend on a
        // purchase, and value 3 below makes each page depend on isMaxed.
        freeMode=screen.gameData.episodes.get(data.indexOfEpisode(episodeId)).free;
        unlocked=true;
        if(freeMode==1)
        {
            unlocked=screen.gameData.isPurchased(episodeId);
        }

        // Lets only the first locked page after an unlocked one get hidden slots and an invite
        // label.
        boolean prevPageUnlocked=true;
        for(int p=0;p<pageCount;p++)
        {
            pageUnlocked=true;

            if(freeMode==3)
            {
                pageUnlocked=screen.gameData.isMaxed(episodeId,p);
            }



            for(int j=0;j<5;j++)
            {
                for(int i=0;i<4;i++)
                {

                    // Numbering from 1 across pages: page 1, row 2, column 3 gives 20 + 8 + 3 + 1
                    // = 32.
                    int levelId=(p)*20+(j*4+i+1);
                    if(levelId > levelCount)
                    {
                        break;
                    }


                    WiggleButton levelButton;
                    // A level shows as locked unless it is level 1, has a stars entry other than
                    // -1, or data.loaded is set.
                    if(levelId !=1 && data.levelInfos[episodeId][levelId-1].stars==-1 && !data.loaded)
                    {
                        if(!lockedShown && levelId-2>=0)
                        {
                            // The previous level's button, the last one added, wiggles as a hint;
                            // the guard always holds here because levelId is not 1.
                            levelButtons.get(levelId-2).startWiggle(3.5f);
                            lockedShown=true;
                        }
                        levelButton=new WiggleButton(screen.resources.getRegion("lvlLocked"));


                    }
                    else
                    {
                        levelButton=new WiggleButton (screen.resources.getRegion("lvl"+episodeId));
                    }


                    // On the first locked page, the slots under the invite label are hidden:
                    // levels 5 to 12 on page 0, or the first eight levels of a later page.
                    if(((levelId > 4 && levelId <= 4*3) || (levelId> (p)*20 && levelId<=p*20+4*2 && p!=0)) && !pageUnlocked && prevPageUnlocked )
                     {
                         levelButton.setVisible(false);
                     }
                    else if(levelId > 4*3 && !pageUnlocked)
                    {
                        // Remaining levels past 12 on a locked page become faint locked buttons,
                        // replacing whichever button was chosen above.
                        levelButton=new WiggleButton (screen.resources.getRegion("lvlLocked"));
                        levelButton.setColor(1,1,1,0.2f);

                    }




                    float betweenGap=10*GameConfig.widthScale;
                    float totalWidth=4*(levelButton.getWidth()+betweenGap);

                    float vertGap=20*GameConfig.widthScale;
                    float totalHeight=5*(levelButton.getHeight()+vertGap);
                    // Recomputed for each button from the same row height, placing the dots 10
                    // fitScale below the grid's bottom edge.
                    dotGroup.setY(screen.getHeight()/2-totalHeight/2-10*GameConfig.fitScale);

                    // Columns are centered on the screen and each page is shifted by a full screen
                    // width, so page p spans p to p+1 screen widths.
                    levelButton.setX(screen.getWidth()/2-totalWidth/2+(betweenGap+levelButton.getWidth())*i+p*screen.getWidth());
                    levelButton.setY(screen.getHeight()/2-totalHeight/2+totalHeight-(j+1)*(levelButton.getHeight()+vertGap));
                    levelButton.addListener(new LevelClickListener(this,levelId,episodeId));
                    levelGroup.addActor(levelButton);
                    levelButtons.add(levelButton);
                    addStarIcons(levelButton, episodeId, levelId);
                    Label levelLabel=new Label(String.valueOf(levelId),labelStyle);
                    levelLabel.setX(levelButton.getX()+levelButton.getWidth()/2-levelLabel.getWidth()/2);
                    levelLabel.setY(levelButton.getY()+levelButton.getHeight()/2-levelLabel.getHeight()/2+3*GameConfig.fitScale);
                    levelLabel.setTouchable(Touchable.disabled);
                    // Locked levels get no number; the test matches the playable check in
                    // LevelClickListener.
                    if(levelId==1 || data.levelInfos[episodeId][levelId-1].stars!=-1 || data.loaded)
                    {
                      levelGroup.addActor(levelLabel);
                    }

                }
            }

            if(!pageUnlocked && prevPageUnlocked )
            {
                addInviteLabel(episodeId,p);
            }
            prevPageUnlocked=pageUnlocked;



        }
        // One screen width per page, matching the dot count.
        levelGroup.setWidth(screen.getWidth()*pageCount);
        // Attached to the panel, so touches anywhere on it drag levelGroup.
        addListener(new PageSwipeListener(this));
        buildDots(episodeId);

        // unusedCounter picks the start page: 21 to 40 opens page 1, 41 to 60 page 2, above 60
        // page 3.
        if(game.unusedCounter>20 && game.unusedCounter < 41)
        {
            scrollToPage(1);
        }
        else if(game.unusedCounter>40 && game.unusedCounter < 61)
        {
            scrollToPage(2);
        }
        else if(game.unusedCounter>60)
        {
            scrollToPage(3);
        }

    }

    private void addInviteLabel(int episodeId, int p) {

        Group inviteGroup=new Group();


        LabelStyle style=new LabelStyle();
        style.font=screen.fonts.getFont("kbshadow");
        style.font.getData().setScale(0.8f*GameConfig.scale);
        Label inviteLabel= new Label("Invite friends to unlock",style);
        for(int i=0;i<3;i++)
        {

        }

        inviteLabel.setY(inviteLabel.getHeight()+ 20*GameConfig.heightScale);

        inviteLabel.setX(screen.getWidth()/2-inviteLabel.getWidth()/2);


        inviteGroup.addActor(inviteLabel);

        inviteGroup.setX(p*screen.getWidth());
        // Placed 300 heightScale below the top on page 0 and 200 on later pages, both less the
        // label height, and shifted across to page p.
        if(p==0)
        {
            inviteGroup.setY(screen.getHeight()-inviteLabel.getHeight()-300*GameConfig.heightScale);
        }
        else
        {
            inviteGroup.setY(screen.getHeight()-inviteLabel.getHeight()-200*GameConfig.heightScale);
        }

        levelGroup.addActor(inviteGroup);
    }

    private void scrollToPage(int page) {

        MoveToAction moveToAction=Actions.moveTo(-screen.getWidth()*page,levelGroup.getY(),0.01f);
        levelGroup.addAction(moveToAction);
        // Dimming only dot 0 is enough here because buildDots leaves dot 0 as the only one at full
        // alpha.
        dots.get(page).getColor().a=1;
        dots.get(0).getColor().a=0.5f;
        currentPage=page;
    }

    private void addStarIcons(WiggleButton levelButton, int episodeId, int levelId) {
        data=screen.gameData;
        // One icon per possible star: with 2 stars and a maximum of 3, slots 0 and 1 get star and
        // slot 2 gets nostar.
        for(int stars=0;stars<data.maxStarsPerLevel;stars++)
        {
            // A level whose stars entry is -1 gets no icons at all.
            if(data.levelInfos[episodeId][levelId-1].stars==-1)
            {
                continue;
            }
            if(data.levelInfos[episodeId][levelId-1].stars>stars)
            {
                Image star=new Image(screen.resources.getRegion("star"));
                star.setScale(0.4f);
                // Icons step by their scaled width plus 3 scale; earned stars use a 6 offset and
                // empty ones use 4 with a lower y.
                star.setX(levelButton.getX()+stars*(star.getWidth()*star.getScaleX() + 3*GameConfig.scale)+6*GameConfig.scale);
                star.setY(levelButton.getY()-15*GameConfig.fitScale);
                levelGroup.addActor(star);
            }
            else
            {
                Image star=new Image(screen.resources.getRegion("nostar"));
                star.setScale(0.4f);
                star.setX(levelButton.getX()+stars*(star.getWidth()*star.getScaleX() + 3*GameConfig.scale)+4*GameConfig.scale);
                star.setY(levelButton.getY()-17*GameConfig.fitScale);
                levelGroup.addActor(star);
            }
        }

    }


    @Override
    public void act(float delta) {


        super.act(delta);
    }



}

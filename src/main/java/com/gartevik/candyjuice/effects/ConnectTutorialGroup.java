/*
 * Shows an animated tutorial telling the player to connect candies to fruits. The constructor lays
 * out three tiles with connector pieces in glowGroup, hidden at zero alpha. playIntro pops that
 * group in and fades in two labels through timers, the last of which calls playEffects.
 * playEffects rebuilds the overlay images in effectGroup and schedules the beam, tint, pulse,
 * bounce and popup steps. Both groups share the screen-center origin, so every overlay copies its
 * position straight from tiles.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.game.LevelScreen;
import com.gartevik.candyjuice.logic.ColorPalette;
import com.gartevik.candyjuice.logic.TileActor;
import com.gartevik.candyjuice.timer.Timer;
import com.gartevik.candyjuice.timer.TimerManager;

public class ConnectTutorialGroup extends Group
{


    /**
     * Set only by playEffects, so these stay null until it has run.
     */
    Image topTile,sideTile,centerGlow;
    Group tileGroup;
    LevelScreen screen;
    private Group glowGroup;
    Group effectGroup;
    /**
     * The three backdrop tiles, left to right; their coordinates are the reference for every
     * overlay and for the beam in EnergyBeamListener.
     */
    TileActor[] tiles;

    public ConnectTutorialGroup(LevelScreen screen)
    {
        this.screen=screen;
        glowGroup=new Group();
        effectGroup=new Group();



        // Starts invisible so the fade-in in playIntro reveals it.
        glowGroup.getColor().a=0;
        //Make the backdrop using tiles

        tiles=new TileActor[3];
        for(int i=0;i<3;i++)
        {
            tiles[i]=new TileActor(screen,0.8f);
            // Centers the row on the group origin: with a tile width of 100 the tiles sit at x =
            // -150, -50 and 50.
            tiles[i].setX(-3*tiles[i].getWidth()/2+(tiles[i].getWidth())*i);
            tiles[i].setY(-tiles[i].getHeight()/2);
            glowGroup.addActor(tiles[i]);
        }


        Image leftSide=new Image(screen.resources.getRegion("connectingTile1"));
        leftSide.setX(tiles[0].getX());
        leftSide.setY(tiles[0].getY());
        leftSide.setScale(0.8f);
        glowGroup.addActor(leftSide);

        Image rightSide=new Image(screen.resources.getRegion("connectingTile1"));
        rightSide.setX(tiles[2].getX()+tiles[2].getWidth());
        rightSide.setY(tiles[2].getY());
        // The negative X scale mirrors the piece, so its x is the right edge of tile 2 and the
        // flipped image extends left over that tile.
        rightSide.setScale(-0.8f,0.8f);
        glowGroup.addActor(rightSide);

        Image midPart=new Image(screen.resources.getRegion("con0"));
        midPart.setX(tiles[1].getX());
        midPart.setY(tiles[1].getY());
        midPart.setScale(0.8f);
        glowGroup.addActor(midPart);

        glowGroup.setX(screen.getWidth()/2);
        glowGroup.setY(screen.getHeight()/2);
        addActor(glowGroup);
        effectGroup.setX(screen.getWidth()/2);
        effectGroup.setY(screen.getHeight()/2);
        addActor(effectGroup);
    }

    public void playIntro() {


        // Grows from zero scale while fading in, both over 0.4, because the two actions run side
        // by side.
        glowGroup.setScale(0);
        glowGroup.addAction(Actions.fadeIn(0.4f));
        glowGroup.addAction(Actions.scaleTo(1,1,0.4f));


        LabelStyle style=new LabelStyle();
        style.font=screen.fonts.getFont("kbshadow");
        style.font.getData().setScale(0.8f*GameConfig.scale);


        Label title = new Label("Connect all Candies",style);
        // Centers the label using its measured width; the title sits 100 fitScale above center and
        // the subtitle 120 below.
        title.setX(screen.getWidth()/2-title.getWidth()/2);
        title.setY(screen.getHeight()/2+100* GameConfig.fitScale);
        title.getColor().a=0;
        title.setAlignment(Align.center);
        addActor(title);

        Label subtitle = new Label("to Fruits!",style);
        subtitle.setX(screen.getWidth()/2-subtitle.getWidth()/2);
        subtitle.setY(screen.getHeight()/2-120* GameConfig.fitScale);
        subtitle.getColor().a=0;
        subtitle.setAlignment(Align.center);
        addActor(subtitle);

        // The durations stagger the intro: title at 0.6, subtitle at 1.2, then at 1.7
        // ShowTilesListener fades the subtitle again and starts playEffects.
        Timer nextTimer=new Timer(0.6f,false,new TitleFadeListener(this,title));
        TimerManager.addTimer(nextTimer);

        Timer titleFadeTimer = new Timer(1.2f,false,new SubtitleFadeListener(this,subtitle));
        TimerManager.addTimer(titleFadeTimer);
        Timer tileShowTimer = new Timer(1.7f,false,new ShowTilesListener(this,subtitle));
        TimerManager.addTimer(tileShowTimer);



    }



    public void playEffects()
    {

        // Clearing first keeps a repeated call from stacking a second set of overlays.
        effectGroup.clear();
        Image colorTile=new Image(screen.resources.getRegion("col2clr"));

        colorTile.setX(tiles[2].getX());
        colorTile.setY(tiles[2].getY());
        colorTile.setScale(0.8f);
        colorTile.getColor().a=0;


        effectGroup.addActor(colorTile);

        centerGlow = new Image(screen.resources.getRegion("con0light"));
        centerGlow.setX(tiles[1].getX());
        centerGlow.setY(tiles[1].getY());
        // Zero X scale collapses the glow horizontally while keeping the 0.8 height.
        centerGlow.setScale(0,0.8f);
        centerGlow.setColor(ColorPalette.colors[1].r,ColorPalette.colors[1].g,ColorPalette.colors[1].b,ColorPalette.colors[1].a);

        effectGroup.addActor(centerGlow);

        topTile = new Image(screen.resources.getRegion("elemLight"));
        topTile.setX(tiles[0].getX());
        topTile.setY(tiles[0].getY());
        topTile.setScale(0.8f);
        topTile.setColor(ColorPalette.colors[1].r,ColorPalette.colors[1].g,ColorPalette.colors[1].b,ColorPalette.colors[1].a);
        // Tinted with palette color 1, then its alpha is zeroed; centerGlow keeps the palette
        // alpha.
        topTile.getColor().a=0;

        effectGroup.addActor(topTile);

        sideTile=new Image(screen.resources.getRegion("elemLight"));
        sideTile.setX(tiles[2].getX()+tiles[2].getWidth());
        sideTile.setY(tiles[2].getY());
        // Mirrored and anchored at the right edge of tile 2, the same way as rightSide in the
        // constructor.
        sideTile.setScale(-0.8f,0.8f);
        sideTile.setColor(ColorPalette.colors[1].r,ColorPalette.colors[1].g,ColorPalette.colors[1].b,ColorPalette.colors[1].a);
        sideTile.getColor().a=0;

        effectGroup.addActor(sideTile);


        // The steps run by duration, not listing order: beam 0.5, gray tile 1.0, energy effect
        // 1.2, color pulse 2.0, bounce 4.1, got-it popup 5.1.
        Timer energyBeamTimer = new Timer(0.5f,false,new EnergyBeamListener(this));
        TimerManager.addTimer(energyBeamTimer);
        Timer energyEffectTimer = new Timer(1.2f,false,new EnergyEffectAction(this));
        TimerManager.addTimer(energyEffectTimer);
        Timer grayGroupAnimTimer = new Timer(1.0f,false,new GrayGroupAnimation(this,colorTile));
        TimerManager.addTimer(grayGroupAnimTimer);
        Timer colorPulseTimer = new Timer(2.0f,false,new ColorPulseAction(this));
        TimerManager.addTimer(colorPulseTimer);
        Timer bounceTimer = new Timer(4.1f,false,new BounceGroupAction(this));
        TimerManager.addTimer(bounceTimer);
        Timer gotItTimer = new Timer(5.1f,false,new GotItPopupAction(this));
        TimerManager.addTimer(gotItTimer);

    }

}

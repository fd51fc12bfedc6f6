/*
 * Plays one looping theme track through a libGDX AssetManager. load only queues the file.
 * initMusic must run after the manager has finished loading, and play, lowerVolume, restoreVolume
 * and dispose need it first. Volume is 0.2 normally and 0.1 while lowered.
 */
package com.gartevik.candyjuice.ads;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.gartevik.platform.LocalSaveStore;

public class MusicPlayer {

    private Music music;
    private AssetManager assetManager;
    public LocalSaveStore settings;
    public MusicPlayer(LocalSaveStore settings) {
        this.settings = settings;
    }

    public void load(AssetManager assetManager) {

        this.assetManager = assetManager;


        this.assetManager.load("sounds/theme.mp3", Music.class);

    }

    public void initMusic() {
        music = assetManager.get("sounds/theme.mp3",Music.class);

        music.setLooping(true);
    }

    public void play() {
         // Returns early while already playing, so repeated calls neither restart the track nor
         // reset its volume.
         if(music.isPlaying())
             return;
        try{
            music.setLooping(true);
            music.setVolume(0.2f);
            music.play();
        }catch(Exception e){

        }
    }

    public void pause() {
        // Only pause checks for null, so it is the one call allowed before initMusic.
        if(music!=null){
            try{
                music.pause();
            }catch(Exception e){

            }
        }
    }

    public void lowerVolume() {
        // The volume drops by half from 0.2 and stays there until restoreVolume or the next play
        // from a stopped state.
        music.setVolume(0.1f);
    }

    public void restoreVolume() {
        music.setVolume(0.2f);
    }

    public void dispose() {

        try{
            music.dispose();
        }catch(Exception e){

        }
    }


}

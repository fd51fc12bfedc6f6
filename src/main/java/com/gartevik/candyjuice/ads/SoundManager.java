/*
 * Loads a fixed list of ten sound effects through a libGDX AssetManager and plays them by short
 * name. load queues each sounds/name.mp3, and once the manager has finished, finishLoading fetches
 * each into the map and sets loaded. Both play methods do nothing until then, and also while the
 * settings report music off.
 */
package com.gartevik.candyjuice.ads;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.gartevik.platform.LocalSaveStore;

import java.util.HashMap;

public class SoundManager {

    public HashMap<String,Sound> sounds;
    private boolean loaded;
    private float volume;
    private AssetManager assetManager;
    public boolean enabled,effectsEnabled;
    public LocalSaveStore settings;

    public SoundManager (LocalSaveStore settings){

        sounds = new HashMap<String, Sound>();
        loaded = false;
        // Default volume used by play(name); play(name, vol) uses its own value instead.
        volume = 0.3f;
        assetManager = null;
        enabled = true;
        effectsEnabled = true;
        this.settings = settings;

    }

    public void play(String name) {

        // Unlike play(name, volume), nothing catches a failure here, so a name that is not in the map
        // throws.
        if(settings.isMusicOn()) {
            if(loaded){
                sounds.get(name).play(volume);
            }
        }

    }

    public void play(String name,float vol) {

        // Effects follow the store's music setting here too.
        if(settings.isMusicOn()) {
            if(loaded){
               try{
                sounds.get(name).play(vol);
               }catch(Exception e){

               }
            }
        }

    }




    /**
     * finishLoading may only run after this and after the manager has finished loading these
     * files, since AssetManager.get throws for an asset that is not loaded.
     */
    public void load(AssetManager assetManager) {

        this.assetManager = assetManager;

        /*
         * Queue all sound effects for loading.
         */
        queueLoad("buttondown");
        // Adding a sound needs a queueLoad here and a storeSound with the same name in
        // finishLoading.
        queueLoad("eatone");
        queueLoad("eattwo");
        queueLoad("rotatepipe");
        queueLoad("starone");
        queueLoad("startwo");
        queueLoad("starthree");
        queueLoad("stars");
        queueLoad("swipescreen");
        queueLoad("candyraise");

    }

    public void finishLoading() {

        /*
         * Store all loaded sounds in the map.
         */
        storeSound("buttondown");
        storeSound("eatone");
        storeSound("eattwo");
        storeSound("rotatepipe");
        storeSound("starone");
        storeSound("startwo");
        storeSound("starthree");
        storeSound("stars");
        storeSound("swipescreen");
        storeSound("candyraise");

        // This flag gates both play methods.
        loaded = true;

    }

    private Sound loadSound(String name) {
        // Receives the full path built by storeSound, so map keys are short names while asset keys
        // are paths.
        return assetManager.get(name,Sound.class);
    }

    private void queueLoad(String name) {
        // The path format must match storeSound and dispose, which rebuild it from the same name.
        assetManager.load ("sounds/"+name+".mp3", Sound.class);
    }

    private void storeSound(String name) {
        Sound sound = loadSound("sounds/"+name+".mp3");
        sounds.put(name, sound);
    }

    /**
     * Dispose all cached Sound objects from memory.
     */
    public void dispose() {
        /*
         * Unload all sounds in memory.
         */
        for (String name : sounds.keySet()) {
            try {
                Sound sound = sounds.get(name);
                sound.dispose();
            }catch(Exception e) {

            }
            try {
                // Unloads by path after disposing the Sound; separate try blocks keep a failure in
                // one step from skipping the other.
                assetManager.unload("sounds/"+name+".mp3");
            } catch (Exception e) {
            }
        }

        assetManager = null;

        sounds.clear();
        // The map is nulled, so this instance must not be loaded or played again.
        sounds = null;

    }

}

/*
 * Loads and holds the game's texture atlases and pooled particle effects through a libGDX
 * AssetManager. loadPacks queues the resolution-specific packs, and they must finish loading in
 * the AssetManager before loadPackAtlases fetches them. loadParticles builds particle effects from
 * a JSON list file and keeps one pool per effect name. Effects handed out by obtainEffect are
 * tracked until they are released or freed together, and the dispose methods unload, dispose and
 * clear everything, with disposeAll doing all of it.
 */
package com.gartevik.candyjuice.ads;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.data.vo.ParticleListVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ParticleAssetManager {

    public AssetManager assets;
    public HashMap<String, Texture> textures = new HashMap<String, Texture>(1);
    public HashMap<String, ParticleEffectPool> particlePools = new HashMap<String, ParticleEffectPool>(1);
    public HashMap<String, Texture> textureCache = new HashMap<String, Texture>(1);
    /**
     * Effects that were obtained and not yet released; freeActiveEffects returns them all to their
     * pools.
     */
    public ArrayList<ParticleEffectPool.PooledEffect> activeEffects = new ArrayList<ParticleEffectPool.PooledEffect>(1);
    public HashMap<String, TextureAtlas> animAtlases = new HashMap<String, TextureAtlas>();
    public String resolution;

    private String particlePath = "";

    private String packPath = "main_packs/";

    public TextureAtlas particleAtlas;
    public TextureAtlas mainAtlas;

    public ParticleAssetManager() {


        // Both branches give defaultSize[1] + "_" + defaultSize[0]; for example, {720, 1280} gives
        // "1280_720".
        if (GameConfig.defaultSize[0] == 720) {
            resolution = GameConfig.defaultSize[1] + "_720";
        } else {
            resolution = GameConfig.defaultSize[1] + "_" + GameConfig.defaultSize[0];
        }
        particlePath = "particle";

        assets = new AssetManager();
    }

    public void loadParticleAtlas() {
        // Only queues the atlas in the AssetManager; loadParticles builds its own atlas from the
        // same file directly.
        assets.load("particle/atlas/particle", TextureAtlas.class);
    }

    /**
     * Reads particle_config.dt from internal files, joins its lines with no separator and parses
     * the text as JSON into a ParticleListVO. It returns null if the file cannot be opened or
     * read.
     */
    public ParticleListVO loadParticleConfig() {
        ParticleListVO particleListVO = null;
        FileHandle handle;

        handle = Gdx.files.internal("particle_config.dt");
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    handle.reader());
        } catch (IllegalStateException e) {

            e.printStackTrace();
            return particleListVO;
        }
        StringBuffer sb = new StringBuffer("");
        String line = "";

        try {
            while ((line = reader.readLine()) != null) {

                sb.append(line);
            }
        } catch (IOException e) {

            e.printStackTrace();
            return particleListVO;
        }
        try {
            // A failure to close is only printed, and the content already read is still parsed.
            reader.close();
        } catch (IOException e) {

            e.printStackTrace();
        }
        String content = sb.toString();
        JsonReader jsonReader = new JsonReader();
        particleListVO = new ParticleListVO(jsonReader.parse(content));
        return particleListVO;
    }

    public void loadParticles() {
        // Builds its own TextureAtlas from the file instead of taking the one queued in assets;
        // disposeParticles disposes it.
        particleAtlas = new TextureAtlas(Gdx.files.getFileHandle("particle/atlas/particle", Files.FileType.Internal));
        ParticleListVO particleListVO = loadParticleConfig();
        // With no config or an empty list, particlePools stays empty.
        if (particleListVO == null || particleListVO.particlesEffects == null || particleListVO.particlesEffects.size() <= 0)
            return;
        for (int i = 0; i < particleListVO.particlesEffects.size(); i++) {

            ParticleEffect effect = new ParticleEffect();
            effect.load(Gdx.files.internal(particlePath + "/" + (particleListVO.particlesEffects.get(i))), particleAtlas);
            // Each pool starts with room for 1 effect and keeps at most 15 freed ones. It is keyed
            // by the file name given in the config.
            ParticleEffectPool pool = new ParticleEffectPool(effect, 1, 15);
            particlePools.put(particleListVO.particlesEffects.get(i), pool);
        }

    }


    public void loadPacks() {
        // Only queues the main pack and the droplet and tap animation atlases for the current
        // resolution, for example "main_packs/1280_720/pack".
        assets.load(packPath + resolution + "/pack", TextureAtlas.class);
        assets.load(packPath + resolution + "/anims/droplet", TextureAtlas.class);
        assets.load(packPath + resolution + "/anims/tap", TextureAtlas.class);

    }

    public void loadPackAtlases() {
        // assets.get needs these paths to have finished loading, and they must match the ones
        // queued by loadPacks.
        mainAtlas = assets.get(packPath + resolution + "/pack", TextureAtlas.class);
        animAtlases.put("droplet", assets.get(packPath + resolution + "/anims/droplet", TextureAtlas.class));
        animAtlases.put("tap", assets.get(packPath + resolution + "/anims/tap", TextureAtlas.class));
    }


    public void disposeTextures() {

        // Disposal errors are swallowed so that one bad texture does not stop the rest; the map
        // itself is not cleared.
        for (String str : textureCache.keySet()) {
            try {
                textureCache.get(str).dispose();
            } catch (Exception e) {

            }
        }
    }

    public void disposeParticles() {
        // Effects are freed first, so none are left outside their pools when the pools are
        // dropped.
        freeActiveEffects();
        try {
            assets.unload(particlePath + "/atlas/particle");
        } catch (Exception e) {

        }
        try {
            particleAtlas.dispose();
            particleAtlas = null;
        } catch (Exception e) {

        }
        particlePools.clear();
        // After this particlePools is null, so loadParticles and obtainEffect cannot be used again
        // on this instance.
        particlePools = null;
    }

    public void disposePacks() {
        try {
            // Only the main pack is unloaded from assets; the animation atlases are disposed
            // directly below and then removed from the map.
            assets.unload(packPath + resolution + "/pack");
        } catch (Exception e) {

        }
        try {
            mainAtlas.dispose();
            mainAtlas = null;
        } catch (Exception e) {

        }
        try {

            for (String str : animAtlases.keySet()) {
                try {
                    animAtlases.get(str).dispose();
                } catch (Exception e) {

                }
            }
            animAtlases.clear();

        } catch (Exception e) {

        }

    }

    public AtlasRegion getRegion(String path) {

        // Returns null when the pack has no region with that name; mainAtlas must be loaded first.
        return mainAtlas.findRegion(path);
    }

    public ParticleEffectPool.PooledEffect obtainEffect(String effect) {
        ParticleEffectPool pool = particlePools.get(effect);
        // The name must be a key added by loadParticles; obtain reuses a freed effect or creates a
        // new one.
        ParticleEffectPool.PooledEffect eff = pool.obtain();

        if (eff != null) {
            activeEffects.add(eff);

        }
        return eff;
    }

    /**
     * Returns the effect to its pool and stops tracking it in activeEffects.
     */
    public void releaseEffect(ParticleEffectPool.PooledEffect effect) {

        effect.free();
        activeEffects.remove(effect);
    }

    public void freeActiveEffects() {

        // Each active effect goes back to its pool before the list is cleared in one step.
        for (int i = 0; i < activeEffects.size(); i++) {
            activeEffects.get(i).free();
        }
        activeEffects.clear();
    }

    public void disposeAll() {

        // Packs and particles are unloaded before assets.dispose releases whatever the
        // AssetManager still holds.
        disposePacks();
        disposeParticles();

        disposeTextures();
        assets.dispose();
    }


}

/*
 * Loads BitmapFonts from the internal fonts folder, caching one texture region per name so each
 * font image is turned into a texture once. Every getFont call still builds a new BitmapFont from
 * the .fnt file over the cached region. dispose frees all cached textures.
 */
package com.gartevik.candyjuice.ads;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

public class FontCache {

private HashMap<String,TextureRegion> regions = new HashMap<String, TextureRegion>(11);

public BitmapFont getFont(String name) {
 BitmapFont font;
 TextureRegion reg = null;

 if (regions.get(name) != null) {

 	reg = regions.get(name);

 	font = new BitmapFont(Gdx.files.getFileHandle("fonts/"+name+".fnt", Files.FileType.Internal), reg, false);


 } else {
		Texture t = new Texture("fonts/"+name+".png");
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	 	// Only the top-left 512 by 512 pixels of the texture are used as the font page, whatever
	 	// the image size.
	 	reg = new TextureRegion(t, 0, 0, 512, 512);
	 	font = new BitmapFont(Gdx.files.getFileHandle("fonts/"+name+".fnt", Files.FileType.Internal), reg, false);
	 	regions.put(name, reg);
 }

 return font;

}


	/**
	 * Dispose textures from memory.
	 */

   public void dispose() {

	   for (String name : regions.keySet()) {
		   TextureRegion region = regions.get(name);
		   region.getTexture().dispose();
	   }

	   regions.clear();
	   // regions is null after this, so getFont must not be called on this instance again.
	   regions = null;
   }

 }

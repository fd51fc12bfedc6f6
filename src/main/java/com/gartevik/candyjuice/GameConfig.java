/*
 * Static holder for flags read from the internal game_config file and for scale factors derived
 * from the screen size. computeScale reloads the file, picks the supported size closest to the
 * screen, and scales it against a 480x800 base.
 */
package com.gartevik.candyjuice;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;

public class GameConfig {

	public static int[][] supportedSizes = new int[0][];
	public static int[] defaultSize = new int[]{480,800};
	public static boolean debugOn = true;
	public static boolean soundOn = true;
	public static float widthScale = 1.0f;
	public static float heightScale = 1.0f;
	public static float scale = 1.0f;
	public static float fitScale = 1.0f;
	
	public final static void updateScale() {
		computeScale(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/**
	 * Distance is the candidate's width plus height minus the screen's; candidates smaller than
	 * the screen cost 1.5 times as much, so at equal distance a larger one wins, and an exact tie
	 * goes to the later entry. On a 720x1280 screen, 480x800 scores 1.5*720=1080 and 800x1280
	 * scores 80, so the latter is picked, giving widthScale 1.667, heightScale 1.6 and scale
	 * 1.667. With no supported sizes, every value keeps its previous setting.
	 */
	public final static void computeScale(int w, int h) {
		loadConfig();
		
		float delta = 0;

		for (int i=0; i<supportedSizes.length; i++) {
			int dims[] = supportedSizes[i];
			
			float newDelta = (float)(dims[0] + dims[1] - w - h);
			float coeff = 1.0f;
			//check priority
			if(newDelta < 0) coeff = 1.5f;
			newDelta = coeff * Math.abs(newDelta);
			// The first candidate always sets delta, so it is always accepted, and later ones must
			// match or beat it.
			if (i == 0) delta = newDelta;
			if (delta >= newDelta) {
				heightScale = (float) dims[1] / 800.0f;
				widthScale = (float) dims[0] / 480.0f;
				defaultSize = dims;
				fitScale = Math.max(widthScale, heightScale);
				scale = fitScale;
				delta =  newDelta;
			}
		}
	}

	/**
	 * If the file can't be opened, a message is printed and every setting keeps its current value.
	 */
	public static void loadConfig() {
		FileHandle internal = Gdx.files.internal("game_config");
		BufferedReader reader;
		try {
			reader = new BufferedReader(internal.reader());
		} catch (Exception e) {
			System.out.println("Please take your config_template file and copy it under name game_config.");
			return;
		}
		parseConfig(reader);
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each non-empty line that does not start with # is split on '=', and unknown keys are
	 * ignored. supported_sizes takes a form like {480,800},{720,1280}: whitespace is stripped, the
	 * text is split on '},{', leftover braces are removed, and each pair is read as width,height.
	 * A line without '=' or with a non-numeric size throws an unchecked exception that the
	 * IOException catch does not handle.
	 */
	public static void parseConfig(BufferedReader reader) {
		String str;
		try {
			while ((str = reader.readLine()) != null) {
				if(str.length() == 0 || str.charAt(0)=='#') continue;
				String[] s = str.split("=");
				if (s[0].trim().equals("debug_on")) {
					debugOn = Boolean.parseBoolean(s[1].trim());
				} else if (s[0].trim().equals("sound_on")) {
					soundOn = Boolean.parseBoolean(s[1].trim());
				} else if (s[0].trim().equals("supported_sizes")) {
					String[] srcDims = s[1].replaceAll("\\s+", "").split("\\},\\{");
					int[][] dims = new int[srcDims.length][2];
					for (int i=0; i<srcDims.length; i++) {
						String[] dim = srcDims[i].replaceAll("\\{","").replaceAll("\\}","").split(",");
						dims[i][0] = Integer.parseInt(dim[0]);
						dims[i][1] = Integer.parseInt(dim[1]);
					}
					supportedSizes = dims;
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}

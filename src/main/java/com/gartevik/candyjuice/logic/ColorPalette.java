package com.gartevik.candyjuice.logic;

import com.badlogic.gdx.graphics.Color;

/**
 * Callers index with id - 1, so colour ids run from 1 to 8.
 */
public class ColorPalette {
	public static Color colors[] = {
			/* Red */new Color(.949f, .039f, .0627f, 1f),

			/* Orange */new Color(.968f, .655f, .098f, 1f),

	/* Blue */new Color(.0823f, .561f, .933f, 1f),

	/* Green */new Color(.368f, .698f, .098f, 1f),

	/* White */new Color(.93f, .81f, .8f, 1f),

	/* Magenta */new Color(.7f, .3f, .9f, 1f),

	/* Candy pink */new Color(.99f, .54f, .54f, 1f),

	/* Ocean wave */new Color(.52f, .75f, .87f, 1f)

	};
}

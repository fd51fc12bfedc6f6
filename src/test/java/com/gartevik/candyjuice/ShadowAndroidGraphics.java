/*
 * A Robolectric shadow that takes effect for tests whose configuration lists it; checkGL20 then
 * always returns true.
 */
package com.gartevik.candyjuice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's GPU: libGDX's AndroidGraphics checks for OpenGL ES 2.0 through EGL,
 * which Robolectric does not have.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}

/*
 * A single yes-or-no question the game asks of the host's ad settings.
 */
package com.gartevik.platform;

/** The host's ad settings that the game reads. */
public interface AdHost {
	boolean isExitConfirmed();
}

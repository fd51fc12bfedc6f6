/*
 * AdHost stub that reports the exit as never confirmed.
 */
package com.gartevik.stub;

import com.gartevik.platform.AdHost;

public class StubFlags implements AdHost {

	@Override
	public boolean isExitConfirmed() {
		return false;
	}

}

package com.gartevik.stub;

import com.gartevik.platform.AdHost;

public class StubFlags implements AdHost {

	@Override
	public boolean isEnabled() {
		return false;
	}

}

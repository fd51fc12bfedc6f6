package com.gartevik.stub;

import com.gartevik.platform.Channel;

public class StubChannel implements Channel{

	@Override
	public void connect() {
	}

	@Override
	public void disconnect() {
	}

	@Override
	public void startSession() {
	}

	@Override
	public void endSession() {
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void sendPacket(int typeId, byte[] message) {
	}

	@Override
	public void sendNamedPacket(int cmdId, String gameId, byte[] packet) {
		
	}

	@Override
	public void flushQueue() {
		
	}

	@Override
	public void recordValue(String tag, int value) {
		
	}

	@Override
	public void recordEvent(String tag) {
		
	}

	@Override
	public void recordScreen(String screenName) {
		
	}

	@Override
	public boolean isConnected() {
		return false;
	}
}

package com.google.android.gms.a;

/** Stand-in for a loaded cloud-save slot. */
public class j {
	private final int slot;
	private final byte[] data;

	j(int slot, byte[] data) {
		this.slot = slot;
		this.data = data;
	}

	public int e() {
		return slot;
	}

	public byte[] g() {
		return data;
	}
}

package com.google.android.gms.a;

/** Stand-in for a cloud-save load result: the slot, or the conflict when two copies differ. */
public class k {
	private final j slot;
	private final i conflict;

	k(j slot, i conflict) {
		this.slot = slot;
		this.conflict = conflict;
	}

	public i c() {
		return conflict;
	}

	public j b() {
		return slot;
	}
}

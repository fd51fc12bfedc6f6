package com.google.android.gms.a;

/** Stand-in for a cloud-save conflict: the slot, the conflict id and the two copies. */
public class i {
	private final int slot;
	private final String conflictId;
	private final byte[] local, server;

	i(int slot, String conflictId, byte[] local, byte[] server) {
		this.slot = slot;
		this.conflictId = conflictId;
		this.local = local;
		this.server = server;
	}

	public int e() {
		return slot;
	}

	public String f() {
		return conflictId;
	}

	public byte[] h() {
		return local;
	}

	public byte[] g() {
		return server;
	}
}

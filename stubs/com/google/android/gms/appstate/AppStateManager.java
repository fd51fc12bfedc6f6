package com.google.android.gms.appstate;

import com.gartevik.candyjuice.google.gsm.GameHelper;
import com.google.android.gms.common.api.PendingResult;

/** Stand-in for the Play Games cloud-save service: the slots live in the signed-in client. */
public class AppStateManager {
	/** A load result: the slot, or the conflict when two copies differ. */
	public static class StateResult {
		private final StateLoadedResult loaded;
		private final StateConflictResult conflict;

		StateResult(StateLoadedResult loaded, StateConflictResult conflict) {
			this.loaded = loaded;
			this.conflict = conflict;
		}

		public StateConflictResult getConflictResult() {
			return conflict;
		}

		public StateLoadedResult getLoadedResult() {
			return loaded;
		}
	}

	/** A loaded slot. */
	public static class StateLoadedResult {
		private final int stateKey;
		private final byte[] data;

		StateLoadedResult(int stateKey, byte[] data) {
			this.stateKey = stateKey;
			this.data = data;
		}

		public int getStateKey() {
			return stateKey;
		}

		public byte[] getLocalData() {
			return data;
		}
	}

	/** A conflict on a slot: the slot, the version to resolve and the two copies. */
	public static class StateConflictResult {
		private final int stateKey;
		private final String resolvedVersion;
		private final byte[] local, server;

		StateConflictResult(int stateKey, String resolvedVersion, byte[] local, byte[] server) {
			this.stateKey = stateKey;
			this.resolvedVersion = resolvedVersion;
			this.local = local;
			this.server = server;
		}

		public int getStateKey() {
			return stateKey;
		}

		public String getResolvedVersion() {
			return resolvedVersion;
		}

		public byte[] getLocalData() {
			return local;
		}

		public byte[] getServerData() {
			return server;
		}
	}

	/** Loads a slot. */
	public static PendingResult<StateResult> load(GameHelper.ApiClient client, int stateKey) {
		byte[] data = client.isConnected() ? client.slots.get(stateKey) : null;
		StateLoadedResult loaded = data == null ? null : new StateLoadedResult(stateKey, data);
		// The conflict part is always null here, so a conflict the service could report never
		// arises.
		return new PendingResult<StateResult>(new StateResult(loaded, null));
	}

	/** Writes a slot; null clears it. */
	public static void update(GameHelper.ApiClient client, int stateKey, byte[] data) {
		if (!client.isConnected()) return;
		if (data == null) client.slots.remove(stateKey);
		else client.slots.put(stateKey, data);
	}

	/** Resolves a conflict on a slot with the merged data. */
	public static void resolve(GameHelper.ApiClient client, int stateKey, String resolvedVersion, byte[] data) {
		// resolvedVersion is ignored here, while the service uses it to match the conflict it
		// resolves.
		update(client, stateKey, data);
	}
}

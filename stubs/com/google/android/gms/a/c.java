package com.google.android.gms.a;

import com.gartevik.candyjuice.google.gsm.GameHelper;
import com.google.android.gms.common.api.l;

/** Stand-in for the Play Games cloud-save service: the slots live in the signed-in client. */
public class c {
	/** Loads a slot. */
	public static l<k> a(GameHelper.ApiClient client, int slot) {
		byte[] data = client.isConnected() ? client.slots.get(slot) : null;
		return new l<k>(new k(data == null ? null : new j(slot, data), null));
	}

	/** Writes a slot; null clears it. */
	public static void a(GameHelper.ApiClient client, int slot, byte[] data) {
		if (!client.isConnected()) return;
		if (data == null) client.slots.remove(slot);
		else client.slots.put(slot, data);
	}

	/** Resolves a conflict on a slot with the merged data. */
	public static void a(GameHelper.ApiClient client, int slot, String conflictId, byte[] data) {
		a(client, slot, data);
	}
}

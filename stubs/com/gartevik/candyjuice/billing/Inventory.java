package com.gartevik.candyjuice.billing;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the billing inventory: what the player owns. */
public class Inventory {
	private final List<Purchase> purchases = new ArrayList<>();

	public List<Purchase> getAllPurchases() {
		return purchases;
	}
}

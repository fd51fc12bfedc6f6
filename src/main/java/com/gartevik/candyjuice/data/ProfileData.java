package com.gartevik.candyjuice.data;

import com.gartevik.candyjuice.ads.AdController;

/**
 * Plain holder. The text fields default to empty strings, and it carries an AdController
 * reference.
 */
public class ProfileData {
    public String title = "";
    public String subtitle = "";
    public String summary = "";
    public AdController manager;
}

/*
 * Plain holder of three strings, each empty by default, and an AdController reference.
 */
package com.gartevik.candyjuice.data;

import com.gartevik.candyjuice.ads.AdController;

public class ProfileData {
    public String udid = "";
    public String model = "";
    public String version = "";
    public AdController adController;
}

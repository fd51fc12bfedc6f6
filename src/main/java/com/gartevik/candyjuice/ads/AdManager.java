/*
 * Process-wide singleton that holds the installed and latest published version numbers.
 * setForceUpdate compares them and asks the activity for either the forced update prompt or the
 * optional upgrade prompt.
 */
package com.gartevik.candyjuice.ads;

import com.gartevik.candyjuice.CandyActivity;

public class AdManager {
    private static AdManager instance;
    public int latestVersion;
    public int currentVersion;
    public Boolean forceUpdate = false;
    public CandyActivity activity;

    private AdManager() {

    }

    public void setActivity(CandyActivity activity) {
        this.activity = activity;
    }

    /**
     * Prompts only when currentVersion is below latestVersion, and activity must be set before
     * then.
     */
    public void setForceUpdate(Boolean force) {
        forceUpdate = force;
        if (currentVersion < latestVersion) {
            if (forceUpdate)
                activity.showUpdatePrompt();
            else
                activity.showUpgradePrompt();
        }
    }

    public synchronized static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }
}

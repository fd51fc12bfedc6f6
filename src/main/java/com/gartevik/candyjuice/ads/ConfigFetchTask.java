/*
 * Background task that reports this device to the config server and applies the reply to the ad
 * controller and AdManager. The caller passes one ProfileData holding udid, model, version and the
 * AdController. The whole GET response is read, its line breaks are removed, and the text is split
 * into key=value pairs separated by "&". Recognised keys set the ad provider, flags, ad unit keys
 * and the prime ad percentage, and some of them at once schedule banner or interstitial reloads on
 * the UI thread. If a positive version was seen, the update check runs at the end.
 */
package com.gartevik.candyjuice.ads;

import android.os.AsyncTask;

import com.gartevik.candyjuice.data.ProfileData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ConfigFetchTask extends AsyncTask {
    private AdController adController;


    @Override
    protected Object doInBackground(Object... params) {
        // Only the first ProfileData is used, and the task always returns null.
        return loadConfig((ProfileData[]) params);
    }

    protected Void loadConfig(ProfileData... datas) {
        String udid = datas[0].udid;
        String model = datas[0].model;
        String version = datas[0].version;
        adController = datas[0].adController;
        try {
            HttpClient httpclient2 = new DefaultHttpClient();
            // The server base comes from the candyjuice.server system property, or a built-in
            // default. The model is URL-encoded with an "Android " prefix, and rnd adds a fresh
            // random number to every request.
            String url = System.getProperty("candyjuice.server", "https://abc.com") + "/ios/event.php?app_id=36" + "&udid="
                    + udid + "&model=" + URLEncoder.encode("Android " + model)
                    + "&version=" + version + "&rnd=" + Math.random();


            HttpGet httpget2 = new HttpGet(url);
            HttpResponse response2 = null;

            response2 = httpclient2.execute(httpget2);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response2.getEntity().getContent()));

            StringBuffer sb = new StringBuffer("");
            String line = "";
            // Lines are joined with the platform separator, but "\n" and "\r" are stripped next,
            // so pairs must be separated by "&" even across lines. For example, "a=1&\nb=2"
            // becomes "a=1&b=2".
            String NL = System.getProperty("line.separator");
            while ((line = reader.readLine()) != null) {
                sb.append(line + NL);
            }
            reader.close();
            String content = sb.toString();
            content = content.replaceAll("\n", "");
            content = content.replaceAll("\r", "");
            // Stays false unless force_update=1 appears, and it is used only if a version pair was
            // also seen.
            Boolean ForceUpdate = false;
            if (content.length() > 0) {
                String[] split = content.split("&");
                int newVersion = 0;
                for (int i = 0; i < split.length; i++) {
                    // Each pair is split on "=". A pair with no "=" throws
                    // ArrayIndexOutOfBoundsException, and a non-numeric value for a numeric key
                    // throws NumberFormatException. Either one stops parsing, and the settings
                    // applied so far stay in place.
                    String[] split2 = split[i].split("=");
                    String key = split2[0];
                    String value = split2[1];

                    if (key.equalsIgnoreCase("ad_type")) {
                        adController.adProvider = value.trim();
                    }
                    if (key.equalsIgnoreCase("version")) {
                        // Also written to AdManager right away, before the update check that runs
                        // after the loop.
                        newVersion = Integer.valueOf(value.trim());
                        AdManager.getInstance().latestVersion = newVersion;
                    }

                    if (key.equalsIgnoreCase("force_update")) {
                        int forceUpdateVal = Integer.valueOf(value.trim());
                        if (forceUpdateVal == 1) {
                            ForceUpdate = true;
                        } else {
                            ForceUpdate = false;
                        }
                    }
                    if (key.equalsIgnoreCase("directory_exit")) {
                        int dir = Integer.valueOf(value.trim());
                        if (dir == 1) {
                            adController.directoryExit = true;
                        } else {
                            adController.directoryExit = false;
                        }
                    }
                    if (key.equalsIgnoreCase("hide_ad")) {
                        int dir = Integer.valueOf(value.trim());
                        if (dir == 1) {
                            adController.hideAd = true;
                        } else {
                            adController.hideAd = false;
                        }
                    }

                    if (key.equalsIgnoreCase("hide_ad_buddiz")) {
                        int dir = Integer.valueOf(value.trim());
                        if (dir == 1) {
                            adController.hideAdBuddiz = true;
                        } else {
                            adController.hideAdBuddiz = false;
                        }
                    }
                    // The key is matched as "samll_ad_size", ignoring case. onSmallAdSizeChanged
                    // is called for either value.
                    if (key.equalsIgnoreCase("samll_ad_size")) {
                        int dir = Integer.valueOf(value.trim());
                        if (dir == 1) {
                            adController.smallAdSize = true;
                        } else {
                            adController.smallAdSize = false;
                        }
                        adController.onSmallAdSizeChanged();
                    }

                    if (key.equalsIgnoreCase("admobe_key")) {
                        // The new banner key is stored before reloadBanner, so the reload posted
                        // to the UI thread builds the AdView with it.
                        adController.admobKey = value.trim();

                        adController.reloadBanner();
                    }
                    if (key.equalsIgnoreCase("i_admobe_key")) {
                        // Stored first so that InterstitialReloadRunnable builds the new
                        // interstitial with this key.
                        adController.interstitialKey = value.trim();

                        adController.reloadInterstitial();
                    }


                    if (key.equalsIgnoreCase("prime_ad_percentage")) {
                        // Uses parseInt, so a non-numeric value throws and stops parsing as
                        // described above.
                        adController.primeAdPercentage = Integer.parseInt(value.trim());
                    }


                }
                // The update check runs once after all the pairs, so force_update may come before
                // or after version. A missing or zero version skips the check.
                if (newVersion > 0) {
                    AdManager.getInstance().setForceUpdate(ForceUpdate);
                }
            }
        } catch (Exception e) {
            // Network, parse and number errors are only printed, and the task still returns null.
            e.printStackTrace();

        }
        return null;
    }

}

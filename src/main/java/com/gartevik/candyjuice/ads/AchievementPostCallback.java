/*
 * Logs the outcome of an achievement post made through the Facebook SDK under the "FB" tag. A
 * failure logs its error message and a success logs a short note; nothing is retried or reported
 * back to the runnable that sent the request.
 */
package com.gartevik.candyjuice.ads;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

class AchievementPostCallback implements Request.Callback {
    final AchievementPostRunnable runnable;


    AchievementPostCallback(AchievementPostRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCompleted(Response response) {
        FacebookRequestError error = response.getError();
        if (error != null) {
            Log.e("FB", "Posting Achievement failed: " + error.getErrorMessage());
        } else {
            Log.i("FB", "Achievement posted successfully");
        }
    }

}

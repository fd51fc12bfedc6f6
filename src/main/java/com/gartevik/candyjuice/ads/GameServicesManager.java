/*
 * Connects the game to a GameHelper-based sign-in and cloud-state service and to a Facebook login
 * flow. The constructor sets up the helper with this object as listener; startHelper, stopHelper
 * and onActivityResult forward lifecycle events to it. Achievement, upload and UI requests are
 * checked against isSignedIn and then posted to the UI thread as runnables. On sign-in, state
 * slots 0 to 2 are loaded and each result goes through SignInResultCallback into handleSnapshot or
 * handleConflict, which merge it into the game's data.
 */
package com.gartevik.candyjuice.ads;

import android.content.Intent;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.ResultCallback;
import com.gartevik.candyjuice.CandyActivity;
import com.gartevik.candyjuice.google.gsm.GameHelper;
import com.gartevik.candyjuice.screens.MainMenuScreen;
import com.gartevik.candyjuice.game.MenuScreen;
import com.gartevik.platform.Channel;

public class GameServicesManager implements Channel, GameHelper.GameHelperListener {

    GameHelper gameHelper;
    CandyActivity activity;
    PreferenceStore settings;
    /**
     * One callback instance serves all three loads in onSignInSucceeded.
     */
    ResultCallback<AppStateManager.StateResult> resultCallback = new SignInResultCallback(this);

    public GameServicesManager(CandyActivity activity) {
        com.google.android.gms.games.g.a().a(false);
        this.activity = activity;

        gameHelper = new GameHelper(this.activity, 5);

        gameHelper.setup(this);

        settings = this.activity.preferences;

        // activity.preferences must exist before this constructor runs. Connecting on start
        // follows the stored googleAutoSignIn flag, which defaults to true and is set true again
        // by SignInResultCallback after each load.
        gameHelper.setConnectOnStart(settings.isGooglePlusLoggedIn());

    }

    public void signInIfNeeded() {

            // Only fbAutoSignIn is checked. When it is set, fbLogin posts
            // FacebookSessionRunnable.
            if(settings.isFacebookLoggedIn()){
                 fbLogin();
            }
    }

    public void startHelper() {
        gameHelper.onStart(activity);
    }

    public void stopHelper() {
        gameHelper.onStop();
    }

    public void onActivityResult(int request,int response,Intent data) {
        gameHelper.onActivityResult(request,response,data);
    }

    @Override
    public void unlockAchievement(String id) {

        // Unlocks are dropped, not queued, while signed out.
        if(isSignedIn()){
            activity.runOnUiThread(new GamesUnlockRunnable(this,id));
        }

    }

    @Override
    public void incrementAchievement(String id,int steps) {
         // A step count of zero is never sent, and nothing is sent while signed out.
         if(isSignedIn() && steps!=0){
             if(id.equals("CgkI_bK53cwSEAIQEQ"))
                   activity.runOnUiThread(new GamesIncrementRunnable(this,id,steps));
             else
                   activity.runOnUiThread(new GamesIncrementRunnable(this,id,steps));
          }
    }

    @Override
    public boolean showAchievements() {

        boolean signedIn = false;
        if(isSignedIn()){
            signedIn = true;
            activity.runOnUiThread(new GamesShowAchievementsRunnable(this));
         }
        return signedIn;
    }

    @Override
    public void resolveConflict(int typeId,String conflictId,byte[] data) {
          // Runs on the caller's thread instead of being posted like the other service calls.
          if(isSignedIn()){
            AppStateManager.resolve(gameHelper.getApiClient(),typeId,conflictId,data);
          }
    }

    @Override
    public void reset() {
        if(isSignedIn()){
            // Clears slots 0 through 3 by writing null data to each, one more slot than
            // onSignInSucceeded loads.
            for(int i=0;i< 4;i++)
                AppStateManager.update(gameHelper.getApiClient(),i,null);
        }
    }

    @Override
    public boolean isConnected() {
        return isSignedIn();
    }

    public void handleSnapshot(AppStateManager.StateLoadedResult snapshot) {

        // Each link is checked for null, so a snapshot that arrives before game data or its
        // cloudSave exists is ignored rather than merged.
        if(activity.game!=null&&activity.game.data!=null&&activity.game.data.cloudSave!=null){
           activity.game.data.mergeSaveData(snapshot.getStateKey(), snapshot.getLocalData());
         }
    }

    public void handleConflict(AppStateManager.StateConflictResult conflict) {
        if(activity.game!=null&&activity.game.data!=null&&activity.game.data.cloudSave!=null){
           // Passes the resolved version with both local and server data so mergeAndUpload can
           // combine them and send the result back.
           activity.game.data.mergeAndUpload(conflict.getStateKey(),conflict.getResolvedVersion(),conflict.getLocalData(),conflict.getServerData());
         }
    }


    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {


        // Uploads use type 0 for level data in DataBaseSaveTask and type 1 for achievements in
        // StringSaveTask; slot 2 is loaded here as well.
        AppStateManager.load(gameHelper.getApiClient(),0).setResultCallback(resultCallback);
        AppStateManager.load(gameHelper.getApiClient(),1).setResultCallback(resultCallback);
        AppStateManager.load(gameHelper.getApiClient(),2).setResultCallback(resultCallback);
        System.out.println("sign in succeeded");



        // The flag is stored here only when game data with a cloud save exists, while
        // SignInResultCallback stores it on every load result.
        if(activity.game!=null&&activity.game.data!=null&&activity.game.data.cloudSave!=null){
         settings.setGoogleAutoSignIn(true);

            // The cast assumes a MainMenuScreen always holds a MenuScreen.
            if(activity.game.screen instanceof MainMenuScreen)
                ((MenuScreen) activity.game.screen.stage).hideGplusLogin();


        }

    }

    @Override
    public void gpLogin() {
        try{
        // Any exception from posting the runnable is caught and ignored, here and in gpLogout.
        activity.runOnUiThread( new GamesSignInRunnable( this ) );
        }catch(Exception e) {

        }
    }

    @Override
    public void gpLogout() {


        try{
        activity.runOnUiThread( new GamesSignOutRunnable( this ) );
        }catch(Exception e) {

        }
    }

    public boolean isSignedIn() {
        // isConnected and every sign-in check in this class go through the helper, so they always
        // agree.
        return gameHelper.isSignedIn();
    }

    @Override
    public void upload(int messageType, byte data[]) {

        if(isSignedIn()){
        activity.runOnUiThread( new GamesSaveDataRunnable(this,messageType,data) );
        }

    }

    @Override
    public void fbLogin() {
         // fbLogin checks no flag itself; signInIfNeeded checks fbAutoSignIn before calling it.
         activity.runOnUiThread(new FacebookSessionRunnable(this));
    }

    @Override
    public void fbLogout() {

        // Only the stored flag is cleared and the menu's Facebook login shown again; no logout
        // runnable is posted.
        settings.setFbAutoSignIn(false);

            if(activity.game.screen instanceof MainMenuScreen)
                ((MenuScreen) activity.game.screen.stage).showFbLogin();
    }

    @Override
    public void postFacebookAchievement(String message) {

                System.out.println("PUBLISH ACHIEVE ID="+message);
                // Posting is not gated by isSignedIn or the Facebook flag.
                activity.runOnUiThread( new AchievementPostRunnable( this, message) );


    }
}

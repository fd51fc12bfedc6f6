/*
 * Handles each cloud-state load started on sign-in. It stores the Google auto sign-in flag, hides
 * the main menu's Google login button, and passes the loaded data or the conflict to
 * GameServicesManager.
 */
package com.gartevik.candyjuice.ads;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.ResultCallback;
import com.gartevik.candyjuice.screens.MainMenuScreen;
import com.gartevik.candyjuice.game.MenuScreen;

class SignInResultCallback implements ResultCallback<AppStateManager.StateResult> {

    final GameServicesManager gameServices;

    SignInResultCallback(GameServicesManager gameServices) {
        this.gameServices = gameServices;
    }

    @Override
    public void onResult(AppStateManager.StateResult result) {
        // Runs once per result, so with three loads the flag is committed up to three times.
        gameServices.settings.setGoogleAutoSignIn(true);


        if(gameServices.activity.game.screen!=null&&gameServices.activity.game.screen instanceof MainMenuScreen){
               // Any exception from the cast or the hide call is caught and ignored, unlike the
               // unguarded cast in onSignInSucceeded.
               try{
                ((MenuScreen) gameServices.activity.game.screen.stage).hideGplusLogin();
                }catch(Exception e) {

                }
        }

        AppStateManager.StateConflictResult conflict = result.getConflictResult();

        AppStateManager.StateLoadedResult snapshot = result.getLoadedResult();

            // When both are present, only the snapshot is handled; the conflict is used only
            // when snapshot is null.
            if(snapshot!=null){
                gameServices.handleSnapshot(snapshot);
            }
            else if(conflict!=null){
                gameServices.handleConflict(conflict);
            }

    }
}

package com.gartevik.candyjuice.ads;

import com.gartevik.candyjuice.screens.MainMenuScreen;
import com.gartevik.candyjuice.game.MenuScreen;

/**
 * Receives each of the results requested in onSignInSucceeded.
 */
class SignInResultCallback implements com.google.android.gms.common.api.n<com.google.android.gms.a.k> {

    final GameServicesManager gameServices;

    SignInResultCallback(GameServicesManager gameServices) {
        this.gameServices = gameServices;
    }

    @Override
    public void a(com.google.android.gms.a.k snapshotResult) {
        // Runs on every result, so the flag is committed once per result.
        gameServices.settings.setGoogleAutoSignIn(true);


        // A failing stage cast is swallowed, so the result is still handled below.
        if(gameServices.activity.game.screen!=null&&gameServices.activity.game.screen instanceof MainMenuScreen){
               try{
                ((MenuScreen) gameServices.activity.game.screen.stage).initSideHud();
                }catch(Exception e) {

                }
        }

        com.google.android.gms.a.i leaderboard = snapshotResult.c();

        com.google.android.gms.a.j snapshot = snapshotResult.b();

            // When both are present, only the snapshot is handled; the leaderboard is used only
            // when snapshot is null.
            if(snapshot!=null){
                gameServices.handleSnapshot(snapshot);
            }
            else if(leaderboard!=null){
                gameServices.handleLeaderboard(leaderboard);
            }

    }
}

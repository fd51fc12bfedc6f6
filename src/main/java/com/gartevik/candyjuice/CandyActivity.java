/*
 * Android host activity that embeds the libGDX game in a full-screen portrait layout alongside
 * ads, analytics, game services, billing and a crash reporter. onCreate first picks where the
 * database lives, then reads the version code, starts a background config fetch with a device
 * profile, and finally builds the game view, game services and ads in that order. Work from other
 * threads reaches the UI through runOnUiThread runnables and a Handler keyed by message codes.
 * Back presses and dialog answers travel the other way through Gdx.app.postRunnable. Lifecycle
 * callbacks forward to game services, the current screen and the billing helper, the last only
 * when it exists.
 */
package com.gartevik.candyjuice;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.thoseharvestalways.voyage.R;
import com.umeng.analytics.MobclickAgent;
import com.gartevik.candyjuice.ads.AdController;
import com.gartevik.candyjuice.ads.AdManager;
import com.gartevik.candyjuice.ads.ConfigFetchTask;
import com.gartevik.candyjuice.ads.GameServicesManager;
import com.gartevik.candyjuice.ads.PreferenceStore;
import com.gartevik.candyjuice.billing.BillingUtil;
import com.gartevik.candyjuice.data.CandyDatabaseHelper;
import com.gartevik.candyjuice.data.ProfileData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CandyActivity extends AndroidApplication {
    public int versionCode;
    public CandyGame game;
    public GameServicesManager gameServices;
    public AdController adController;
    public RelativeLayout rootLayout;
    private com.gartevik.candyjuice.ads.ActivityBridge extras;
    /**
     * Null until BillingInitRunnable runs on the UI thread, and set back to null in onDestroy;
     * callers of buyProduct must wait until it is set.
     */
    BillingUtil billing;
    /**
     * Assigned in initDatabase, which runs before anything else in onCreate, either to a file on
     * external storage or to the app's internal database name.
     */
    public CandyDatabaseHelper database = null;

    public PreferenceStore preferences;
    public AlertDialog.Builder dialogBuilder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initDatabase();
        
        preferences = new PreferenceStore(this);
        adController = new AdController(this);
        extras = new com.gartevik.candyjuice.ads.ActivityBridge(this);
        
        // Falls back to 1 when the package lookup fails, so the ad manager and the crash reporter
        // always receive a number.
        int versionCode;
        try {
        	versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
			versionCode = 1;
		}
        this.versionCode = versionCode;
        AdManager.getInstance().setActivity(this);
        AdManager.getInstance().currentVersion = versionCode;
        
        // Installed after the version is known so every report carries it; the null log directory
        // means reports are only posted and never written to a file.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(null, System.getProperty("candyjuice.server", "https://reports.example") + "/ios/error_reporter.php?app_id=YOUR_APP_ID", versionCode));
        
        dialogBuilder = new AlertDialog.Builder(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Determine the ANDROID_ID
        String androidId = Secure.getString(getContentResolver(), Secure.ANDROID_ID); 
        // Device model
        String model = android.os.Build.MODEL;
        
        // The profile bundles the device id, model and version string with the ad controller so
        // the background ConfigFetchTask has all of them.
        ProfileData profile = new ProfileData();
        profile.udid = androidId;
        profile.model = model;
        profile.version = Integer.toString(versionCode);
        profile.adController = adController;
        new ConfigFetchTask().execute(new ProfileData[]{profile});

        // Android requires window features to be requested before content is set, which happens at
        // the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		rootLayout = new RelativeLayout(this);
		
		tracker = GoogleAnalytics.getInstance(this).getTracker(getString(R.string.ga_trackingId));
		GoogleAnalytics.getInstance(this).setDefaultTracker(tracker);
        
		// The game gets the bridge as its Engine, so its tracking, store, ad and dialog calls go
		// through that object rather than the do-nothing stub.
		game = new CandyGame(extras);
		View gameView = initializeForView(game, new AndroidApplicationConfiguration());
		rootLayout.addView(gameView);
		gameServices = new GameServicesManager(this);
		
        adController.setUpAds();
        setContentView(rootLayout);
    }
    
    /**
     * Moves billing creation onto the UI thread through BillingInitRunnable instead of running it
     * on the calling thread.
     */
    public void onGameInit() {
        runOnUiThread(new BillingInitRunnable(this));
    }
    
    /**
     * These codes must match the literals 2, 3 and 4 that MainHandler.handleMessage switches on.
     */
    private final int MSG_SHOW_UPDATE = 2;
    private final int MSG_SHOW_UPGRADE = 3;
    private final int MSG_REFRESH = 4;
    
    /**
     * Created while the activity is being constructed, so the handler is bound to that thread's
     * looper; messages sent from any thread are handled there.
     */
    protected Handler handler = new MainHandler(this);

	private Tracker tracker;
    
	/**
	 * If the internal database can't be opened read-only (for example when the file doesn't exist
	 * yet), a helper is made on external storage when it is mounted, otherwise under the internal
	 * name. If it opens and external storage is mounted, the file is copied in 1 KB chunks to the
	 * external folder, the internal copy is deleted and the helper points at the copy. If the copy
	 * throws, the helper stays on the internal database.
	 */
	private void initDatabase(){
		String databasePath = this.getDatabasePath("candyDb").getPath();
		String folder = Environment.getExternalStorageDirectory()+File.separator+"com.zg.uut.dev"+File.separator+"db"+File.separator;
		
		SQLiteDatabase db = null;
		
		try{
			db  = SQLiteDatabase.openDatabase(databasePath, null,  SQLiteDatabase.OPEN_READONLY);
		}
		catch(SQLiteException e){
			File file = new File(folder);
			if (!file.exists()) {
				file.mkdirs();
			}
			
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				database = new CandyDatabaseHelper(this, folder + "newCandyDb.db");
			} else {
				database = new CandyDatabaseHelper(this, "candyDb"); 
			}
		}
		
		if(db != null){
			db.close();
			
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				database = new CandyDatabaseHelper(this, "candyDb"); 
			} else {
				// Starts true and is cleared only by the catch below, so the internal database is
				// deleted only after the whole copy has succeeded.
				boolean error = true;
				try{
					File file = new File(folder);
					
					if (!file.exists()) {
						file.mkdirs();
					}
					InputStream in = new FileInputStream(new File(databasePath));
					OutputStream out = new FileOutputStream(folder + "newCandyDb.db");
					byte[] buffer = new byte[1024];
					int length;
					// Loops until read returns -1 at end of file, writing only the bytes actually
					// read on each pass.
					while ((length = in.read(buffer)) > 0){
						out.write(buffer, 0, length);
					}
					out.flush();
					out.close();
					in.close();
				} catch(Exception e){
					error = false;
					database = new CandyDatabaseHelper(this, "candyDb");
				}
				
				// If all good, delete old and replace
				if(error){
					this.deleteDatabase("candyDb");
					System.out.println("Deleting OLD DB");
					database = new CandyDatabaseHelper(this, folder + "newCandyDb.db");
				}
			}
		}
	}

    @Override
    protected void onStart() {
    	gameServices.startHelper();
    	super.onStart();
    }
    
    @Override
	public void onStop() {
		super.onStop();
		gameServices.stopHelper();
	}

	/**
	 * Each cleanup step is wrapped on its own so that a failure in one, such as a null game field,
	 * does not skip the steps after it.
	 */
	public void exitGame() {
		try {
			game.data.saveAll();
		} catch (Exception e){}
		try {
			game.fonts.dispose();
		} catch (Exception e){}
		try {
			game.loadingScreen.disposeResources();
		} catch (Exception e){}
		adController.exitDialog.dismiss();
		this.finish();
	}
	
    /**
     * Game disposals are isolated from each other; billing is nulled afterwards so a late
     * onActivityResult skips it.
     */
    @Override
    protected void onDestroy() {
    	try {
			game.assets.disposeAll();
		} catch (Exception e){}
    	try {
			game.loadingScreen.disposeResources();
		} catch (Exception e){}
    	try {
			game.fonts.dispose();
		} catch (Exception e){}
    	adController.destroy();
    	if(billing != null){
    		try {
    			billing.dispose();
    		} catch (Exception e){}
    	}
    	billing = null;
    	
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        // The screen stays null until CandyGame.create has run on the render thread, so early
        // lifecycle calls must check it.
        if(game.screen != null){
        	game.screen.pause();
        }
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        if(game.screen != null){
        	game.screen.setActive(true);
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Game services always see the result, while billing sees it only once it has been
    	// created.
    	gameServices.onActivityResult(requestCode, resultCode, data);
    	if(billing != null){
    		billing.handleActivityResult(requestCode, resultCode, data);
    	}
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
    	if(game == null ){
			return super.onKeyDown(keyCode, e);
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if(game == null || game.screen == null ){
				return super.onKeyDown(keyCode, e);
			}
			// The screen is touched on the render thread rather than here on the UI thread;
			// returning true keeps the default Back handling from running.
			Gdx.app.postRunnable(new BackPressRunnable(this));
			return true;
		default:
			return super.onKeyDown(keyCode, e);
		}
	}

	/**
	 * These only post a message code, so they can be called from the render thread; MainHandler
	 * then does the UI work on its own thread.
	 */
	public void showUpgradePrompt() {
		handler.sendEmptyMessage(MSG_SHOW_UPGRADE);
	}
	
	public void showUpdatePrompt() {
		handler.sendEmptyMessage(MSG_SHOW_UPDATE);
	}

	public void refreshGame() {
		handler.sendEmptyMessage(MSG_REFRESH);
	}

	public void buyProduct(String sku) {
		runOnUiThread(new BuyItemRunnable(this, sku));
	}
	
}

package com.galvavia.yayaandbird;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Full-screen portrait activity. It works out a scale factor against a 320x480 layout and hosts
 * the GL view plus a banner ad.
 */
public class MainActivity extends Activity {
	
	private static final String TAG = "Yaya And Bird!";	
	private AdView mAds;	
	private float AspectRatioX=1.0f;
	private float AspectRatioY=1.0f;		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setVolumeControlStream(AudioManager.STREAM_MUSIC);			
		requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
		this.getWindow().setFlags(	WindowManager.LayoutParams.FLAG_FULLSCREEN,		 //Remove notification bar
								WindowManager.LayoutParams.FLAG_FULLSCREEN);     
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //make portrait
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); //calling activity manager
		ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
		
		// reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 means 2.0. Only
		// the log line and the toast depend on this.
		final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000; //checking if the device supports opengl 2.0 or greater
		if(supportsEs2){
			Log.i(TAG, "Supports opengl 2.0");
			Toast.makeText(getApplicationContext(),"Welcome Yaya And Bird, A non-stop journey!..", Toast.LENGTH_LONG).show();
		}else{
			Log.i(TAG, "Supports opengl 1.0");				
		}
		//determine screen resolution
		Display checkdisplay = getWindowManager().getDefaultDisplay(); //creating device instance for defaulting 
		int WidthSize = checkdisplay.getWidth(); //getting width
		int HeightSize = checkdisplay.getHeight(); //getting height
		
		// Scale factors are taken against a 320x480 design. For example, 720x1280 gives 2.25 and
		// about 2.667.
		AspectRatioX = ((float) WidthSize / 320); //width aspect ratio
		AspectRatioY = ((float) HeightSize / 480); //height aspect ratio		
																						
		float FinalAspect = 1.0f; //returns the final aspect ratio
		// The smaller factor is used so the scaled layout fits both dimensions, giving 2.25 in the
		// example above.
		if(AspectRatioX < AspectRatioY){
			FinalAspect = AspectRatioX;
		}else{
			FinalAspect = AspectRatioY;
		}
		// This affects only the thread running onCreate; GLSurfaceView draws on its own thread.
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY); //Set highest priority		
		//create view using m view for access of GL.	
		MyView mView = new MyView(this, this, WidthSize, HeightSize, FinalAspect);
		// The layout must be set before findViewById, which otherwise finds neither RLayout nor
		// BLayout.
		setContentView(R.layout.mainlayout); //adding the main layout
		
		mAds = new AdView(this); //creating adview for android advertisement	
		
		mAds.setAdSize(AdSize.SMART_BANNER); //setting the ad size to smart banner
		mAds.setAdUnitId("YOUR_AD_UNIT_ID"); //setting my ad's unit id
				
		AdRequest mRequest = new AdRequest.Builder().build(); //build the the request information of the advertisement.
		       
		//this block of codes below adds the game view and the ads on to the layouts of the main layout.
		
		//get the relative layout
		RelativeLayout layout = findViewById(R.id.RLayout);   
		layout.setBackgroundColor(Color.BLACK); //set initial or default base color to black 
		layout.addView(mView); //adding my custom opengl/es surface view.           
		//set render mode to render continuously
		 mView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		
		LinearLayout Blayout = findViewById(R.id.BLayout);		
		Blayout.setBackgroundColor(Color.BLACK);		
		Blayout.addView(mAds);  //add to layout the advertisement
		mAds.loadAd(mRequest); //load the advertisement
	}
	
	//this block handles when the back button is press on android device
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false; //it maybe consume or not
			if (keyCode == KeyEvent.KEYCODE_BACK) { //if back button is press consume
				// Ends the whole process with status 1. Because System.exit does not return
				// normally, the assignment below never runs.
				System.exit(1);
				consume = true;
			} else {
				consume = false;
			}
		return consume;
	}	
}

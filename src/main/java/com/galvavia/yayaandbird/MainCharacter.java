/*
 * Runs the player's fall-and-jump motion. Each play call adds gravity to an acceleration and moves
 * mY by the resulting speed, while jump swaps in a negative acceleration to push mY upward. Every
 * call advances the Animation one frame. A separate GameObject tracks the same point for callers
 * of getCharacter but is drawn only by Stop.
 */
package com.galvavia.yayaandbird;

import android.app.Activity;
import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class MainCharacter {
	private float mX = 50.0f;
	private float mY = 50.0f;
	private float mWidth = 0;
	private float mHeight = 0;
	private int isPlay = 1;
	private float v0 = 0.5f;
	private float a0 = 0.5f;
	private float time = 0.5f;
	private float acc = a0 + 0.5f;
	/**
	 * Recomputed in the constructor once time is scaled by the aspect ratio.
	 */
	private float v = v0 + acc * time;
	
	private GameObject mCharO;
	private String[] mCharFiles;
	private Animation mChar;
	private Context mContext;	
	private GL10 myGl;
	private float mAspectRatio=1.0f;
	private MySounds mSounds;
	private float mJump = -10f;
	private Activity mActivity;
	
	public MainCharacter(GL10 gl, Context tContext, float tAspectRatio){
		mAspectRatio = tAspectRatio;
		time*=mAspectRatio;
		// With a ratio of 1, time is 0.5 and v starts at 0.5 + 1.0 * 0.5 = 1.
		v = v0 + acc * time;
		mContext = tContext;
		myGl = gl;			
		
		// The first four images appear twice each, so each of them stays on screen for two calls.
		mCharFiles = new String[10];
		mCharFiles[0] = "character/yayadub0.png";
		mCharFiles[1] = "character/yayadub0.png";
		mCharFiles[2] = "character/yayadub1.png";
		mCharFiles[3] = "character/yayadub1.png";
		mCharFiles[4] = "character/yayadub2.png";
		mCharFiles[5] = "character/yayadub2.png";
		mCharFiles[6] = "character/yayadub3.png";
		mCharFiles[7] = "character/yayadub3.png";
		mCharFiles[8] = "character/yayadub4.png";
		mCharFiles[9] = "character/yayadub5.png";	
		mChar = new Animation(mCharFiles,gl,mContext,mAspectRatio);
		mCharO = new GameObject(mContext, gl, mX * mAspectRatio, mY * mAspectRatio, "character/yayadub4.png",mAspectRatio);
	}	
	
	/**
	 * Must run before jump, which calls PlaySound on mSounds.
	 */
	public void ActivateSound(Activity tact){		
		String[] tStringSound= new String[1];
    	tStringSound[0] = "sounds/charjump.mp3";    	
    	mSounds = new MySounds(tact, tStringSound);
	}
	
	//get x of anim character
	public float getX(){
		return mX;
	}
	
	//get y of anim character
	public float getY(){
		return mY;
	}
	
	public float getWidth(){
		return mWidth;
	}
	
	public float getHeight(){
		return mHeight;
	}	
	
	public GameObject getCharacter(){
		return mCharO;
	}
	
	public void Stop(){
		isPlay = 0;
		mCharO.displayObj();
	}
	
	public void play(){
		if(isPlay==1){
			// Acceleration grows by 0.5 per call, so the fall speeds up; at a ratio of 1 the first
			// call gives v = 0.5 + 1.5 * 0.5 = 1.25.
			acc = (acc + a0);
			v = v0 + acc * time;
			mY = mY+v;
			// mX is multiplied by the ratio here, but mY is used as it is.
			mChar.positionXYLookupDisabled(mX * mAspectRatio, mY);
			mCharO.setX(mX * mAspectRatio);
			mCharO.setY(mY);
		}
	}
	
	public void jump(){
		if(isPlay==1){
			mSounds.PlaySound(1);
			acc = a0;
			// Gives a negative acceleration: at a ratio of 1, v = 0.5 - 9.5 * 0.5 = -4.25. Later
			// play calls add 0.5 each until the character falls again.
			acc = acc + mJump;
			v = v0 + acc * time;
			mY = mY+v;
			mChar.positionXYLookup(mX * mAspectRatio, mY);
			mCharO.setX(mX * mAspectRatio);
			mCharO.setY(mY);
		}
	}
}

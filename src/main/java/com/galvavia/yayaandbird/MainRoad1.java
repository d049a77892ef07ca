/*
 * Scrolls a single road image set at 394 scaled units down. Each Play call moves it left by v,
 * which is 4 at a ratio of 1, and sets it back to x 0 once it has moved a full scaled screen width
 * left. Stop freezes it but still draws it.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class MainRoad1 
{
	private float v0=1;
	private float acc=3.0f;
	private float time=1.0f;
	private float v;
	
	private GameObject mRoad;
	private float ScreenWidth = 320;
	private float ScreenHeight = 480;
	private boolean isPlaying = true;
	
	private GL10 myGL;
	private Context myContext;
	private float mAspectRatio;
	
	public MainRoad1(GL10 gl, Context tContext, float tAspectRatio){
		myGL = gl;
		myContext = tContext;
		mAspectRatio = tAspectRatio;		
		time*=mAspectRatio;
		v = v0 + acc * time;
		ScreenWidth *= mAspectRatio;
		ScreenHeight *= mAspectRatio;
		mRoad = new GameObject(myContext, myGL, 0, 0, "road/road.png", mAspectRatio);
		mRoad.position(0 * mAspectRatio, 394 * mAspectRatio);
	}
	
	public void Play(){
		if(isPlaying){
			// Checked before the move, so x can go one step below -ScreenWidth before the reset.
			if(mRoad.getX() <= -ScreenWidth){							
				mRoad.setX(0);
			}
			mRoad.position(mRoad.getX() - v, mRoad.getY());		
		}
	}
	
	public void Continue(){
		isPlaying = true;
	}
	
	public void Stop(){
		isPlaying = false;
		mRoad.displayObj();
	}
	
	public GameObject getObject(){
		return mRoad;
	}
}

/*
 * Plays a frame-by-frame animation in which each frame image is its own GameObject. Each
 * positioning call first moves the shared index animateMarker forward by one, wrapping to 0. It
 * then draws that frame at the requested point and parks every other frame off-screen at a y of
 * -2000 times the aspect ratio, so the caller must call once per rendered frame for the images to
 * change.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class Animation 
{
	private float mAspectRatio;
	private GameObject[] mAnimateObj = new GameObject[200];
	private int	animateMarker = 0;
	private GL10 mGL;
	private Context mContext;
	
	public Animation(String[] FileNames, GL10 gl, Context tContext, float tAspectRatio)
	{		
		mAspectRatio = tAspectRatio;
		mContext = tContext;		
		mGL = gl;				
		
		//instantiate animation objects
		mAnimateObj = new GameObject[FileNames.length];
		for(int i=0;i<mAnimateObj.length;i++){

			mAnimateObj[i] = new GameObject(mContext, mGL, 0, 0, FileNames[i], mAspectRatio);
		}	
			
		// With 10 files the marker moves from 0 to 1 here; with a single file it stays at 0.
		if(animateMarker == mAnimateObj.length - 1 ){
			animateMarker = 0;
		}else{
			animateMarker++;
		}
		
		// Both branches park the frame at the off-screen point, so no frame shows until the first
		// positioning call.
		for(int i=0;i<mAnimateObj.length;i++){												
			if(i != animateMarker){
				mAnimateObj[i].positionXYLookUpM30( -2000 * mAspectRatio ,-2000 * mAspectRatio, true);
			}else{
				mAnimateObj[animateMarker].positionXYLookUpM30( -2000 * mAspectRatio ,-2000 * mAspectRatio, true);
			}						
		}	
	}
	
	public void positionXY(float x1, float y1){
		//call this function inside the loop	
		
		if(animateMarker == mAnimateObj.length - 1 ){
			animateMarker = 0;
		}else{
			animateMarker++;
		}
			
		for(int i=0;i<mAnimateObj.length;i++){				
			
			if(i != animateMarker){
				// The other frames keep x1 but drop to the off-screen y, so only the marker frame
				// is seen.
				mAnimateObj[i].position(x1, -2000 * mAspectRatio);
			}else{
				mAnimateObj[animateMarker].position(x1, y1);
			}
		}		
	}
	
	/**
	 * Every frame is drawn with the look-up tilt, which resets each frame's angle on each call.
	 */
	public void positionXYLookup(float x1, float y1){
		//call this function inside the loop		
		
		if(animateMarker == mAnimateObj.length - 1 ){
			animateMarker = 0;
		}else{
			animateMarker++;
		}
			
		for(int i=0;i<mAnimateObj.length;i++){												
			
			if(i != animateMarker){
				mAnimateObj[i].positionXYLookUpM30(x1,-2000 * mAspectRatio, true);
			}else{
				mAnimateObj[animateMarker].positionXYLookUpM30(x1, y1, true);
			}						
		}		
	}
	
	public void positionXYLookupDisabled(float x1, float y1){
		//call this function inside the loop		
		
		if(animateMarker == mAnimateObj.length - 1 ){
			animateMarker = 0;
		}else{
			animateMarker++;
		}
			
		for(int i=0;i<mAnimateObj.length;i++){												
			
			if(i != animateMarker){
				// With lookup off, every frame's angle rises by its velocity on each call until it
				// reaches 50, so the tilt builds up over the calls.
				mAnimateObj[i].positionXYLookUpM30(x1,-2000 * mAspectRatio, false);
			}else{
				mAnimateObj[animateMarker].positionXYLookUpM30(x1, y1, false);
			}						
		}		
	}	
	
	/**
	 * These read frame 0 only. After the positioning calls, its y is the parked value unless index 0
	 * is the current marker.
	 */
	public float getX(){
		return mAnimateObj[0].getX();
	}
	
	public float getY(){
		return mAnimateObj[0].getY();
	}
	
	public float getWidth(){
		return mAnimateObj[0].getWidth();
	}
	
	public float getHeight(){
		return mAnimateObj[0].getHeight();
	}
}

/*
 * Holds the background image as one GameObject and redraws it in place on each play call. The
 * getters report this class's own fields, which nothing here updates, not the image's position or
 * size.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class GameBackground {
	private float mX = 0f;
	private float mY = 0f;
	private float mWidth = 0;
	private float mHeight = 0;
	private int isPlay = 1;
	
	private GameObject mBg;
	private Context mContext;	
	private GL10 myGl;
	private float mAspectRatio=1.0f;
	private float mJump = -13f;
	
	public GameBackground(GL10 gl, Context tContext, float tAspectRatio){		
		mAspectRatio = tAspectRatio;
		mContext = tContext;
		myGl = gl;		
		mBg = new GameObject(mContext, gl, 0, 0, "gamebackground/aldubbackground.png",mAspectRatio);
	}
	
	public float getX(){
		return mX;
	}
	
	public float getY(){
		return mY;
	}
	
	public float getWidth(){
		return mWidth;
	}
	
	public float getHeight(){
		return mHeight;
	}	
	
	public void play(){
		if(isPlay==1){
				// Redraws at its current spot; the background never moves.
				mBg.position(mBg.getX(), mBg.getY());
		}
	}
}

/*
 * Holds one sprite placed just above the screen's top edge, which the renderer passes to its
 * top-position collision check.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class OuterSpace {

	private float ScreenWidth = 320f;
	private float ScreenHeight = 480f;
	private GameObject mOuterSpace;
	private GL10 myGL;
	private Context myContext;
	private float mAspectRatio;
	
	public OuterSpace(GL10 gl, Context tContext,float tAspectRatio){
		myGL = gl;
		myContext = tContext;
		this.mAspectRatio = tAspectRatio;
		ScreenWidth*=mAspectRatio;
		ScreenHeight*=mAspectRatio;
		//Create
		mOuterSpace = new GameObject( myContext , myGL , 0 , 0 , "road/road.png" , mAspectRatio);
		// A negative y puts the sprite above the screen, leaving only its bottom 2 scaled pixels
		// visible.
		mOuterSpace.setY(-mOuterSpace.getHeight() + 2*mAspectRatio);
	}//end OuterSpace
	
	public GameObject getObject(){
		return mOuterSpace;
	}//end getObject
	
}//end OuterSpace

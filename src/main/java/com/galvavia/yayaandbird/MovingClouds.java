/*
 * Scrolls a row of cloud sprites leftward as a background layer. Construction scales sizes and
 * speed by the aspect ratio and seeds four clouds. Each Play call spawns a cloud at the right edge
 * once the newest one has moved far enough, shifts all clouds left by v, then frees the slots of
 * clouds past the cull line. Stop freezes the layer and only redraws the clouds in place until
 * Continue is called.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class MovingClouds
{
	
	private float v0 = 0.1f;
	private float acc = 0.1f;
	private float time =  1f;
	/**
	 * Recomputed in the constructor after time is scaled: aspect ratio 2 gives 0.1 + 0.1*2 = 0.3
	 * pixels per Play call.
	 */
	private float v = v0 + (acc*time);
	private GameObject[] mBlocks = new GameObject[100];
	private float ScreenWidth = 320f;
	private float ScreenHeight = 480f;
	private float Distance = 250f;
	private float currentDistance = 1;
	private float distinc = 1f; 
	private boolean isPlaying = true;
	private float BasePosition = 1f;
	private GameObject LastObjectOccurence = null;
	private float LastObjectPosition = 1f;
	private GL10 myGL;
	private Context myContext;
	private float mAspectRatio;

	public MovingClouds(GL10 gl, Context tContext,float tAspectRatio)
	{
		myGL = gl;
		myContext = tContext;
		this.mAspectRatio = tAspectRatio;
		time*=mAspectRatio;
		v = v0 + (acc*time);
		ScreenWidth*=mAspectRatio;
		ScreenHeight*=mAspectRatio;
		BasePosition = 136f*mAspectRatio;
		NewIntances();
	}//end C
	
	public void NewIntances()
	{
		// Seeds are chained Distance apart, and that gap is not scaled: width 100 at ratio 1 gives
		// x = -20, then 330.
		float markInc = -20*mAspectRatio;
		for(int i = 0; i < 4;i++)
		{
			currentDistance = 0;
			LastObjectOccurence = addBlock(markInc);
			LastObjectPosition = LastObjectOccurence.getX();
			markInc = LastObjectOccurence.getX() + LastObjectOccurence.getWidth() + Distance;
		}//end for
	}//end NewIntances
	
	public void Play()
	{
		if(isPlaying)
		{
			// Spawn test on the newest cloud: with width 100 at ratio 1, a new cloud is added once
			// its x drops below 320 - 250 - 100 = -30.
			if(LastObjectOccurence.getX()+LastObjectOccurence.getWidth()+(Distance*mAspectRatio) < ScreenWidth)
			{
				LastObjectOccurence = addBlock(ScreenWidth);
				LastObjectPosition = LastObjectOccurence.getX();
			}//end if			
			//move by the velocity
			updateObjectPosition();
			deleteNegativeBlocks();
		}//end if
	}//end Play
	
	public void Continue()
	{
		isPlaying = true;
	}
	
	public void Stop()
	{
		isPlaying = false;
		displayBlocks();
	}
	
	private GameObject addBlock(float x)
	{
		// Takes the first free slot and returns null when all 100 slots are filled.
		for(int i = 0; i < mBlocks.length; i++){
			if(mBlocks[i]==null){
				mBlocks[i] = new GameObject( myContext , myGL , 1 , 0 , "gamebackground/cloud.png" , mAspectRatio);
				mBlocks[i].setX(x);
				mBlocks[i].setY(BasePosition-mBlocks[i].getHeight());
				return mBlocks[i];
			}//end if
		}//end for
		return null;
	}//end addBlock
	
	private void displayBlocks()
	{
		for(int i = 0; i < mBlocks.length; i++)
			if(mBlocks[i]!=null)
				mBlocks[i].displayObj();
	}//end displayBlocks
	
	private void updateObjectPosition()
	{
		for(int i = 0; i < mBlocks.length; i++)
		{
			if(mBlocks[i]!=null)
			{
				float newX = mBlocks[i].getX();
				newX = newX - v;
				mBlocks[i].position(newX,mBlocks[i].getY());
			}//end if
		}//end for
	}//end updateObjectPosition
	
	private void deleteNegativeBlocks()
	{
		for(int i = 0; i < mBlocks.length; i++)
			if(mBlocks[i]!=null)
				if(mBlocks[i].getX() < -300*mAspectRatio)
					mBlocks[i] = null;
	}
	
	public GameObject[] getObjects()
	{
		return mBlocks;
	}//end getObjects
	
}//end class

/*
 * Scrolls a strip of house sprites leftward, faster and packed more tightly than the cloud layer.
 * The constructor scales screen size and speed by the aspect ratio and lays four houses end to
 * end. Every Play call adds a house at the right edge when the gap behind the newest one opens,
 * moves each house left by v, and nulls out houses beyond the left cull line so their slots can be
 * reused.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class MovingHouses
{
	
	private float v0 = 1f;
	private float acc = 1.5f;
	private float time =  1f;
	private float v = v0 + (acc*time);
	private GameObject[] mBlocks = new GameObject[100];
	private float ScreenWidth = 320f;
	private float ScreenHeight = 480f;
	private float Distance = 20f;
	private float currentDistance = 1;
	private float distinc = 1f; 
	private boolean isPlaying = true;
	private float BasePosition = 1f;
	private GameObject LastObjectOccurence = null;
	private float LastObjectPosition = 1f;
	private GL10 myGL;
	private Context myContext;
	private float mAspectRatio;

	public MovingHouses(GL10 gl, Context tContext,float tAspectRatio)
	{
		myGL = gl;
		myContext = tContext;
		this.mAspectRatio = tAspectRatio;
		time*=mAspectRatio;
		// With aspect ratio 1 this is 1 + 1.5*1 = 2.5 pixels per Play call.
		v = v0 + (acc*time);
		ScreenWidth*=mAspectRatio;
		ScreenHeight*=mAspectRatio;
		// Every house gets this y unchanged, unlike the clouds, which subtract their own height.
		BasePosition = 322f*mAspectRatio;
		NewIntances();
	}//end C
	
	public void NewIntances()
	{
		float markInc = -20*mAspectRatio;
		for(int i = 0; i < 4;i++)
		{
			currentDistance = 0;
			LastObjectOccurence = addBlock(markInc);
			LastObjectPosition = LastObjectOccurence.getX();
			// Seeds start at -20 scaled pixels, and each one begins 20 pixels past the previous
			// house's right edge.
			markInc = LastObjectOccurence.getX() + LastObjectOccurence.getWidth() + Distance;
		}//end for
	}//end NewIntances
	
	public void Play()
	{
		if(isPlaying)
		{
			// Spawn test: a house 100 wide at ratio 1 triggers a new one once its x falls below
			// 320 - 20 - 100 = 200.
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
		for(int i = 0; i < mBlocks.length; i++){
			if(mBlocks[i]==null){
				mBlocks[i] = new GameObject( myContext , myGL , 1 , 0 , "gamebackground/housesbackground.png" , mAspectRatio);
				mBlocks[i].setX(x);
				mBlocks[i].setY(BasePosition);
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
		// Houses past -300 scaled pixels are dropped, which frees their slots for addBlock.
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

/*
 * Builds a road from tiles of one image set at a fixed height. It lays five tiles end to end at
 * the start. On each Play call it adds a tile at the right screen edge once the newest tile's
 * right end is on screen, then scrolls every tile left by v. Tiles more than 300 scaled units off
 * the left edge are cleared.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class MainRoad 
{
	private float v0=1;
	private float acc=2.5f;
	private float time=1.0f;
	private float v;
	
	private GameObject[] mBlocks = new GameObject[100];
	private float ScreenWidth = 320;
	private float ScreenHeight = 480;
	private float Distance = 0;
	private float currentDistance = 1f;
	private float distinc = 1;
	private boolean isPlaying = true;
	private GL10 myGL;
	private Context myContext;
	private float mAspectRatio;
	private float BasePosition = 1f;
	private GameObject LastObjectOccurence = null;
	private float LastObjectPosition = 1f;
	
	public MainRoad(GL10 gl, Context tContext, float tAspectRatio){
		myGL = gl;
		myContext = tContext;
		mAspectRatio = tAspectRatio;
		
		time*=mAspectRatio;
		v = v0 + acc * time;
		ScreenWidth *= mAspectRatio;
		ScreenHeight *= mAspectRatio;
		// The road's y: 394 times the aspect ratio.
		BasePosition *= 394 * mAspectRatio;
		
		NewIntances();
	}
	
	public void NewIntances(){
		// The first tile starts one scaled unit in; each next tile starts at the previous tile's x
		// plus its width plus Distance, which is 0 here.
		float markInc = 0 + (1 * mAspectRatio);
		for(int i = 0;i<5;i++){				
			currentDistance = 0;
			
			LastObjectOccurence = addBlock(markInc);
			LastObjectPosition = LastObjectOccurence.getX();
			
			markInc = LastObjectOccurence.getX() + LastObjectOccurence.getWidth() + Distance;
		}
	}
	
	public void Play(){
		if(isPlaying){			
			// With Distance 0 this checks whether the newest tile's right end has moved more than
			// 4 scaled units left of the screen edge.
			if(LastObjectOccurence.getX() + LastObjectOccurence.getWidth() + ((Distance - 4) * mAspectRatio) < ScreenWidth){										
				LastObjectOccurence = addBlock(ScreenWidth);
				LastObjectPosition = LastObjectOccurence.getX();
			}
			// At a ratio of 1 every tile moves 1 + 2.5 * 1 = 3.5 units per call.
			updateObjectPosition();		
			deleteNegativeBlocks();
		}
	}
	
	public void Continue(){
		isPlaying = true;
	}
	
	public void Stop(){
		isPlaying = false;
		displayBlocks();
	}
	
	/**
	 * Returns the new tile so the caller can track the newest one; returns null when all 100 slots
	 * are in use.
	 */
	private GameObject addBlock(float x){
		for(int i = 0;i<mBlocks.length;i++){
			if(mBlocks[i] == null){
				mBlocks[i] = new GameObject(myContext,myGL,1,0,"road/road.png", mAspectRatio);						
				mBlocks[i].setX(x);				
				mBlocks[i].setY(BasePosition);
				return mBlocks[i];
			}else{
				continue;
			}
		}
		return null;
	}
	
	private void displayBlocks(){
		for(int i=0;i<mBlocks.length;i++){
			if(mBlocks[i]!=null){
				mBlocks[i].displayObj();				
			}
		}
	}
	
	private void updateObjectPosition(){
		for(int i=0;i<mBlocks.length;i++){
			if(mBlocks[i]!=null){
				float newX = mBlocks[i].getX();				
				newX -= v;
				mBlocks[i].position(newX, mBlocks[i].getY());
			}
		}
	}
	
	private void deleteNegativeBlocks(){
		for(int i = 0;i<mBlocks.length;i++){
			if(mBlocks[i] != null){	
				// Frees the slot for reuse by addBlock.
				if(mBlocks[i].getX() < -300 * mAspectRatio){
					mBlocks[i] = null;
				}
			}
		}
	}
	
	public GameObject[] getObjects(){
		return mBlocks;
	}
}

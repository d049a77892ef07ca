/*
 * Spawns obstacle blocks in top and bottom pairs at the right edge of the screen and scrolls them
 * left on each Play call. Each pair gets a random vertical offset. Blocks that pass the left edge
 * are dropped from a fixed pool of 100 slots. Stop freezes movement but still draws every block
 * where it stands.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class BlockObjects {
	private float v0=1;
	private float acc=2.5f;
	private float time=1.0f;
	private float v;
	
	private GameObject[] mBlocks = new GameObject[100];
	private float ScreenWidth = 320;
	private float ScreenHeight = 480;
	private float Distance = 40;
	private float currentDistance = 1f;
	private float distinc = 1;
	private boolean isPlaying = true;
	private float[] NumbersRandom = new float[6];
	private GL10 myGL;
	private Context myContext;
	private float mAspectRatio;
	private Random NumRandomizer = new Random();
	
	public BlockObjects(GL10 gl, Context tContext, float tAspectRatio){
		myGL = gl;
		myContext = tContext;
		mAspectRatio = tAspectRatio;
		time*=mAspectRatio;
		// Speed grows with the aspect ratio: at a ratio of 2, time is 2 and v = 1 + 2.5 * 2 = 6
		// per Play call.
		v = v0 + acc * time;
		ScreenWidth *= mAspectRatio;
		ScreenHeight *= mAspectRatio;
		NumbersRandom[0] = 20; 
		NumbersRandom[1] = 50; 
		NumbersRandom[2] = 90; 
        NumbersRandom[3] = 120; 
        NumbersRandom[4] = 150; 
        NumbersRandom[5] = 160; 
	}
	
	public void Play(){
		if(isPlaying){			
			// currentDistance grows by 1 per call, so at a ratio of 2 (threshold 80) a new pair
			// appears every 81 Play calls.
			if(currentDistance > (Distance*mAspectRatio)){										
				// Both blocks of a pair share one offset, so the gap between them stays the same
				// while the pair moves up or down together.
				int rndtmp = NumRandomizer.nextInt(NumbersRandom.length);

				currentDistance = 0;
				addBlock(1, NumbersRandom[rndtmp]);
				addBlock(2, NumbersRandom[rndtmp]);			
			}		
			updateObjectPosition();		
			deleteNegativeBlocks();
			currentDistance += distinc;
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
	 * Fills the first empty slot; when all 100 slots are taken, no block is added.
	 */
	private void addBlock(int pos, float additives){
		for(int i = 0;i<mBlocks.length;i++){
			if(mBlocks[i] == null){
				mBlocks[i] = new GameObject(myContext,myGL,1,0,"blocks/blocks.png", mAspectRatio);						
				// Starts one block-width past the right screen edge, so the block slides in from
				// off-screen.
				mBlocks[i].setX(ScreenWidth + mBlocks[i].getWidth());
				
				if(pos == 1){
					mBlocks[i].setY(0 - mBlocks[i].getHeight() + (mAspectRatio * additives));
				}else if(pos == 2){
					// The bottom block sits 52 scaled units above the screen bottom before the
					// same offset is added.
					mBlocks[i].setY(ScreenHeight - mBlocks[i].getHeight() - 52 * mAspectRatio + (mAspectRatio * additives));
				}
				
				break;
			}else{
				continue;
			}
		}
	}
	
	private void displayBlocks(){
		for(int i=0;i<mBlocks.length;i++){
			if(mBlocks[i] != null){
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
				// Clears the slot so addBlock can reuse it.
				if(mBlocks[i].getX() < -100 * mAspectRatio){
					mBlocks[i] = null;
				}
			}
		}
	}
	
	public GameObject[] getObjects(){
		// Returns the live pool itself, null slots included, so callers must skip nulls.
		return mBlocks;
	}
}

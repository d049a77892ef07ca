/*
 * Drives the start menu. It lays out a banner, a play button and a high-score button, hit-tests
 * touches against them, and shows the saved high score for a fixed number of frames. State is kept
 * in int flags. isMainUI selects the menu, isBackScoreBoard selects the score view, and
 * isStartGame becomes 1 when Play is tapped. The caller reads that flag through isStartGame or
 * checkStartGame. play is meant to be called once per frame. The click methods only change flags,
 * and only while the menu is showing.
 */
package com.galvavia.yayaandbird;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import javax.microedition.khronos.opengles.GL10;

public class myUI {
	 private Context myContext;
     private GL10 myGL;
     private Activity mActivity;
     private GameObject Mainbanner;
     private GameObject PlayButton;
     private float mMainbannerX;
     private float mPlayX;
     private GameObject HiScoreButton;
     private float mHighScoreX;
     private GameObject WelcomeScreen;
     private GameObject HiScoreBox;
     private float mHighScoreViewX;
     private float mWelcomeX;
     private Numbers displayScore;
     private AssetManager myAssets;
     private GameObject Background;
     private MediaPlayer mpBG;
     private MyMusicPlayer mMusic;
     private int isStartGame = 0;
     /**
      * The number of play calls the score view stays up before the menu returns.
      */
     private int timemax = 200;
     private int timedelayhiscore = 0;
     private int HighScore = 0;
     private int isViewHighScore = 0;
     private float AspectRatio = 1.0f;
     private float ySpacer = 0.0f;
     private float xSpacer = 0.0f;
     private int isMainUI = 1;
     private int isBackScoreBoard = 0;
     private int isPlay = 1;
     private  float mCurrentScreenX;
	 private  float mCurrentScreenY;
     
	public myUI(Activity activ,Context contex,GL10 gl,float ScreenX,float ScreenY,float tAspectRatio)
	{
		myContext = contex;
		
		AspectRatio = tAspectRatio;
		// Vertical gap between stacked menu items, 20 at aspect ratio 1.
		ySpacer += 20.0f * AspectRatio;
		xSpacer += 30.0f * AspectRatio;
		
		mCurrentScreenX = ScreenX;
		mCurrentScreenY = ScreenY;
		
		myGL = gl;
		
		mActivity = activ;
		
		// All four items start at the screen's horizontal centre with Y at the screen height; play
		// moves them into place.
		Mainbanner = new GameObject(myContext,myGL,mCurrentScreenX/2.0f,mCurrentScreenY,"ui/mainbanner.png",AspectRatio); //$NON-NLS-1$
		
		PlayButton = new GameObject(myContext,myGL,mCurrentScreenX/2.0f,mCurrentScreenY,"ui/playbutton.png",AspectRatio); //$NON-NLS-1$
		
		HiScoreButton = new GameObject(myContext,myGL,mCurrentScreenX/2.0f,mCurrentScreenY,"ui/hiscoreb.png",AspectRatio); //$NON-NLS-1$
		
		HiScoreBox = new GameObject(myContext,myGL,mCurrentScreenX/2.0f,mCurrentScreenY,"ui/hiscoreview.png",AspectRatio); //$NON-NLS-1$
		
		// The left edge that centres each item is its X minus half its width. If getX reports 240
		// and the width is 200, the left edge is 140.
		mMainbannerX = Mainbanner.getX() - (Mainbanner.getWidth()/2.0f);
		mPlayX = PlayButton.getX() - (PlayButton.getWidth()/2.0f);
		mHighScoreX =  HiScoreButton.getX() - (HiScoreButton.getWidth()/2.0f);
		mHighScoreViewX = HiScoreBox.getX() - (HiScoreBox.getWidth()/2.0f);
		
		myAssets = mActivity.getAssets();
		
		displayScore = new Numbers(myContext,myGL,mCurrentScreenX,mCurrentScreenY * AspectRatio,AspectRatio);
		// The digits start 80 times AspectRatio left of the centre line and 80 times AspectRatio
		// from the top.
		displayScore.setXY((mCurrentScreenX/2.0f)-(80.0f * AspectRatio), 80.0f * AspectRatio);
	}
	
	public void setHighScore(int score)
	{
		HighScore = score;
	}
	
	public int getHighScore()
	{
		return HighScore;
	}
	
	public int isStartGame()
	{
		return isStartGame;
	}
	
	public void setStartGame(int start)
	{
		isStartGame = start ;
	}
	
	public void play()
	{
		float nextobjposY;
		if (isPlay == 1)
		{
		if (isMainUI == 1)
		{
		// stack the banner and buttons vertically
		nextobjposY = ySpacer;
			
		Mainbanner.setX(mMainbannerX);
		Mainbanner.translateY(nextobjposY);
		

		// Each item starts below the previous one, after its height plus a gap. At ratio 1 with a
		// 100-high banner, the play button sits at 140. With a 60-high play button, the high-score
		// button sits at 220.
		nextobjposY = nextobjposY + Mainbanner.getHeight()+ySpacer;
		PlayButton.position(mPlayX, nextobjposY);

		
		nextobjposY = nextobjposY + PlayButton.getHeight()+ySpacer;
		HiScoreButton.position(mHighScoreX,nextobjposY);
		
		nextobjposY = nextobjposY + HiScoreButton.getHeight()+ySpacer;
		
		}
		else
		{	
			// After Play is tapped, both isMainUI and isBackScoreBoard are 0, so nothing is
			// positioned here.
			if (isBackScoreBoard == 1)
			{
				HiScoreBox.position(mHighScoreViewX,ySpacer);
				displayScore.displayNumber(HighScore);
				// show the high score for a while, then go back to the main menu
				if (timedelayhiscore > timemax)
				{
					// The counter goes from 0 to 201 over 201 calls, so the 202nd call switches
					// back to the menu and resets the counter for the next visit.
					isBackScoreBoard = 0;
					isMainUI = 1;
					timedelayhiscore = 0;
				}
				else
				{
					timedelayhiscore++;
				}
			}
		}
		}
	}
	
	/**
	 * Returns the same flag as isStartGame().
	 */
	public int checkStartGame()
	{
		return isStartGame;
	}
	
	public void ClickPlay(float pointX,float pointY)
	{
		float y1,x1,tWidth,tHeight;
		if (isPlay == 1)
		{
		if (isMainUI == 1)
        {
		y1 = PlayButton.getY();
		x1 = PlayButton.getX();
		
		tWidth = PlayButton.getWidth();
		tHeight = PlayButton.getHeight();
		// The strict comparisons mean a touch exactly on an edge misses. The point must be in the
		// same coordinates as the GameObject positions.
		if ((pointX > x1 &&
			 pointX < (x1+tWidth)) &&
		    (pointY > y1 &&
	         pointY < (y1+tHeight)))
	    {
		// Leaving the menu disables both click handlers. Only the score view's timeout in play
		// sets isMainUI back to 1.
		isMainUI = 0;
		isBackScoreBoard = 0;
	    	
	    isStartGame = 1; //Start the Game now
	    
	    }
	   }
		}
	}
	
	public void ClickViewHighScore(float pointX,float pointY)
	{
		float y1,x1,tWidth,tHeight;
		if (isPlay == 1)
		{
		if (isMainUI == 1)
        {
		y1 = HiScoreButton.getY();
		x1 = HiScoreButton.getX();
		
		tWidth = HiScoreButton.getWidth();
		tHeight = HiScoreButton.getHeight();
		if ((pointX > x1 &&
			 pointX < (x1+tWidth)) &&
		    (pointY > y1 &&
	         pointY < (y1+tHeight)))
	    {
			  // Switches to the score view; play shows it, then returns to the menu after timemax
			  // calls.
			  isBackScoreBoard = 1;
			  isMainUI = 0;
	    
	    }
	   }
		}
	}
}

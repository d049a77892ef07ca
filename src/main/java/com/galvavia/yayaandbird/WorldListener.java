/*
 * Applies the game's rules each frame by checking the character against the road, the top obstacle
 * and an array of objects. It keeps the score, the life points and the saved high score, which
 * lives in the "Scoreboard" preferences under "Highscore". Two 0/1 flags hold the outcome. Dead is
 * set by any fatal hit and stops further scoring and collision checks. GameOver is set only by the
 * road check and guards the high-score save. Each check ends by passing Points to
 * mScore.displayNumber.
 */
package com.galvavia.yayaandbird;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import javax.microedition.khronos.opengles.GL10;

public class WorldListener {
	private Context mContext;
	private int HighScore;
	private int Points;
	private int LifePoints;
	private int passedObjects;
	private MySounds mySound;
	/**
	 * Neither GameOver nor Dead is reset in this class; they start at 0 in the constructor.
	 */
	private int GameOver;
	private int Dead;
	private Numbers mScore;

	public WorldListener(Activity tActivity,Context tContext,GL10 gl,float tAspectRatio)
	{
		GameOver = 0;
		Dead = 0;
		Points = 0;
		LifePoints = 0;
		passedObjects = 0;
		HighScore = 0;
		
		String [] arraySounds = {"sounds/mycollide.mp3","sounds/mypoints.mp3"}; //$NON-NLS-1$ //$NON-NLS-2$
		mContext = tContext;
		mySound = new MySounds(tActivity,arraySounds);
		mScore = new Numbers(tContext,gl,320.0f*tAspectRatio,480.0f*tAspectRatio,tAspectRatio);
		
		SharedPreferences mySettings = mContext.getSharedPreferences("Scoreboard", Context.MODE_PRIVATE); //$NON-NLS-1$
	    // Reads the stored best score, or 0 when nothing has been stored yet.
	    HighScore = mySettings.getInt("Highscore", 0); //$NON-NLS-1$
	    
	}
	
	public void checkRoadCollision(GameObject tRoad,GameObject tChar)
	{
		float Y = tRoad.getY();
		float CharY = tChar.getY();
		
		
		// A character Y greater than the road's Y counts as reaching the road.
		if (CharY > Y)
		{
			// The GameOver guard makes the save and the sound happen once, even though this check
			// runs every frame.
			if (GameOver == 0)
			{
				// Only a strictly better score is written. Points 7 over HighScore 5 stores 7,
				// while a tie at 5 leaves the stored value alone.
				if (Points > HighScore)
				{
					SharedPreferences mySettings = mContext.getSharedPreferences("Scoreboard", Context.MODE_PRIVATE); //$NON-NLS-1$
					//Create object Editor
				    SharedPreferences.Editor editor = mySettings.edit();
					//store
				    editor.putInt("Highscore", Points); //$NON-NLS-1$
				    // commit writes the preference synchronously before returning.
				    editor.commit();
				    HighScore = Points;
				}

				GameOver = 1;
				Dead = 1;
				mySound.PlaySound(1);
			}
		}
		mScore.displayNumber(Points);
		
	}
	
	public void checkTopPosition(GameObject tTop,GameObject tChar)
	{
		float Y = tTop.getY();
		// Y2 is the top object's far edge, its Y plus its height. A character Y below Y2 means the
		// character is inside it.
		float Y2 = Y + tTop.getHeight();
		
		float CharY = tChar.getY();
		if (CharY < Y2)
		{
			// This marks the character Dead without setting GameOver.
			if (Dead == 0)
			{
				Dead = 1;
				mySound.PlaySound(1);
			}
		}
		
		mScore.displayNumber(Points);
	}
	
	
	public void checkObjectCollisions(GameObject[] tObjects,GameObject tChar)
	{
		float X,Y,X1,X2,OWidth,OHeight,TWidth,THeight;
		
		// Scoring runs first, so passes made this frame still count before a collision in the same
		// frame sets Dead.
		checkObjectScores(tObjects,tChar);

		
		
		for (int i = 0; i < tObjects.length ; i++)
		{
			if (tObjects[i] != null)
			{
				if (Dead == 0)
				{
				 OWidth = tObjects[i].getWidth();
				 OHeight= tObjects[i].getHeight();
				 X = tObjects[i].getX();
				 Y = tObjects[i].getY();
				 
				 TWidth = tChar.getWidth();
				 THeight = tChar.getHeight();
				 X1 = tChar.getX();
				 X2 = X1 + TWidth;
				 // Example: a character at X1 10 with width 20 gives X2 30. An object at X 25 with
				 // width 10 overlaps on x because 10 < 35 and 30 > 25. Strict comparisons mean
				 // boxes that only touch at an edge do not collide.
				 float Y1= tChar.getY();
				 float Y2 = Y1 + THeight;
				 
				 // bounding box overlap test
				 if ((X1 < (X+OWidth) && (X2 > X)) &&
				 	 (Y1 < (Y+OHeight) && (Y2 > Y)))
				 {
					// With no life points left, any overlap is fatal. Otherwise one point is lost
					// and the object is tagged, and later frames of the same overlap are checked
					// against that tag.
					if (LifePoints <1 )
					{
						 Dead = 1;
					     mySound.PlaySound(1);
					}
					else
					{
						  if (tObjects[i].getTag() != "isCollide") //$NON-NLS-1$
						  {
							  LifePoints--;
							  mySound.PlaySound(1);
							  tObjects[i].setTag("isCollide"); //$NON-NLS-1$
						  }
					}
				 }
				}
				
			}
		}
		mScore.displayNumber(Points);
	}
	
	
	private void checkObjectScores(GameObject[] tObjects,GameObject tChar)
	{
		float RPX,RPWidth;
		
		for (int i = 0; i < tObjects.length ; i++)
		{
			if (tObjects[i] != null)
			{
				if ( Dead == 0 )
				{
				  RPWidth = tObjects[i].getWidth();
				  RPX = tObjects[i].getX();
				  
				  // Past an object's right edge, the first frame tags it and bumps passedObjects. A
				  // later frame with passedObjects at 2 adds one point and resets it, so two objects
				  // passed earn one point.
				  if (tChar.getX() > (RPX + RPWidth))
				  {
						if ( (tObjects[i].getTag() != "hasPoints") ) //$NON-NLS-1$
						{
							passedObjects++;
							tObjects[i].setTag("hasPoints"); //$NON-NLS-1$
						}
						else
						{
							// This test runs only when the loop reaches an object already tagged
							// as passed.
							if (passedObjects == 2)
							{
								passedObjects = 0;
								Points = Points + 1;
								mySound.PlaySound(2);
							}
						}
				  }
				}
			}
		}
		mScore.displayNumber(Points);
	}
	
	public int getHighScore()
	{
		return HighScore;
	}
	
	public  int getGameOver()
	{
		return GameOver;
	}
	public  int getDead()
	{
		return Dead;
	}
}

/*
 * Draws a non-negative integer as a row of digit sprites. The constructor loads one sprite per
 * digit and takes the width of the 1 sprite as the step for every digit. displayNumber then walks
 * the decimal digits left to right, moving the matching shared sprite to the next slot and drawing
 * it there. The position set through setX, setY or setXY is read on each call.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class Numbers {
	
	private float spacefactor = 10;
	private float x = 0 , y = 0;
	private float mScreenX , mScreenY;
	private GameObject one;
	private GameObject two;
	private GameObject three;
	private GameObject four;
	private GameObject five;
	private GameObject six;
	private GameObject seven;
	private GameObject eight;
	private GameObject nine;
	private GameObject zero;
	private GL10 myGL;
	private Context myContext;
	private float widthfactor;
	private float heightfactor;
	private float AspectRatio = 1;
	/**
	 * Left offset added before the first digit.
	 */
	private float xratio = 20;
	
	public Numbers(Context contex,GL10 gl,float ScreenX,float ScreenY, float tAspectRatio)
	{
		myGL = gl;
		myContext = contex;
		this.AspectRatio = tAspectRatio;
		//get dimension of screen
		mScreenX = ScreenX;
		mScreenY = ScreenY;
		
		//Load all numbers
		float xfactorinc = xratio;
		one = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/1.png" , AspectRatio);
		// Every slot advances by this width, so digits are laid out as if each were as wide as the
		// 1 sprite.
		widthfactor = one.getWidth();
		heightfactor = one.getHeight();
		xfactorinc += (widthfactor + spacefactor);
		two = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/2.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		three = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/3.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		four = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/4.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		five = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/5.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		six = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/6.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		seven = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/7.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		eight = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/8.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		nine = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/9.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		zero = new GameObject( myContext, myGL, xfactorinc, 0 , "numbers/0.png" , AspectRatio);
		xfactorinc += (widthfactor + spacefactor);
		
	}//end C
	
	public void setX(float x1){x = x1;}
	public float getX(){return x;}
	public void setY(float y1){y = y1;}
	public float getY(){return y;}
	public void setXY(float x1,float y1){x=x1;y=y1;}
	
	
	public void displayNumber(int number)
	{
		String numtoString = String.valueOf(number);
		// Example: x = 0 and number 305 with a 1 sprite 12 wide draws 3 at 20, 0 at 42 and 5 at
		// 64.
		float xfactorinc = x+xratio;
		for(int index = 0; index < numtoString.length(); index++)
		{
			// One sprite per digit is reused, so a repeated digit, as in 11, is moved and drawn
			// once for each occurrence. A minus sign is not a digit and parseInt rejects it, so
			// number must not be negative.
			GameObject tempgameobj = getNumberObject(Integer.parseInt(numtoString.substring(index, index+1)));
			tempgameobj.setX(xfactorinc);
			tempgameobj.setY(y);
			tempgameobj.displayObj();
			xfactorinc += (widthfactor + spacefactor);
		}//end for
	}//end displayNumber
	
	
	private GameObject getNumberObject(int number)
	{
		// Accepts only single-character values 0 to 9; anything longer, including -1 to -9, falls
		// through to null.
		if(String.valueOf(number).length() < 2)
		{
			if(number == 0)
				return zero;
			else if(number == 1)
				return one;
			else if(number == 2)
				return two;
			else if(number == 3)
				return three;
			else if(number == 4)
				return four;
			else if(number == 5)
				return five;
			else if(number == 6)
				return six;
			else if(number == 7)
				return seven;
			else if(number == 8)
				return eight;
			else if(number == 9)
				return nine;
		}//end if
		return null;
	}//end getNumberObject
	
}//end class

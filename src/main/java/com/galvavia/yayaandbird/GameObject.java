/*
 * Wraps a Sprite with a position, a size, a tilt angle and a speed. Position-changing methods
 * update x and y and then render the sprite at once, while setX and setY only store a value for
 * the next render. The LookUpM30 methods render with the running Angle, which carries over between
 * calls. The rest render untilted with angle0.
 */
package com.galvavia.yayaandbird;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class GameObject {
	private String Tag="";
	private float AspectRatio=1.0f;
	private GL10 myGl;	
	private Sprite myObject;
    private float x;
    private float y;
    private float width;
    private float height;
    private float angle0 = 0f;
    private float Angle = 0f;
    private float v0 = 1;
	private float time = 1.0f;
	private float a0 = 1;
	private float acceleration = a0;
	/**
	 * Starts at 2, since v0, time and a0 are all 1.
	 */
	private float Velocity = v0 + time * acceleration;
	
    public GameObject(Context myContext, GL10 gl, float x1,float y1, String stringimage, float tAspectRatio)  {    	
    	myGl = gl;    	
    	AspectRatio = tAspectRatio;
        myObject =new Sprite(myContext, myGl, stringimage, AspectRatio); //creates image object                
        // Size is read once from the sprite; setAspectRatio does not refresh it.
        width = myObject.getWidth();
        height = myObject.getHeight();
        Angle = 0;
        x = x1;
        y = y1;
    }
    
    public void setAspectRatio(float tAspectRatio){
    	AspectRatio = tAspectRatio;
    	myObject.setAspectRatio(AspectRatio);
    }
    
    public void setTag(String ttag){
    	Tag = ttag;
    }
    
    public String getTag(){
    	return Tag;
    } 
    
    public void move(float x1, float y1)
    {
        x=x+x1;
        y=y+y1;
        myObject.render(myGl, x, y, angle0);//renders image on texture and objects position
    }
    
    public void position(float x1, float y1)
    {
        x=x1;
        y=y1;
        myObject.render(myGl, x, y, angle0);//renders image on texture and objects position
    }
    
    public void translateY(float toY){    	
    	// Snaps to toY once y lands within one step above it. From 0 toward 10, y goes 3, 7 and
    	// 12, and 12 then snaps to 10.
    	if((y >= toY)&&(y <= toY+Velocity)){
    		y = toY;
    		myObject.render(myGl, x, y, angle0);//renders image on texture and objects position
    	}else if(y < toY){
    		// Each step adds a0 to a running acceleration, so every step is longer than the last;
    		// nothing here resets it between targets.
    		acceleration += a0;
        	Velocity = v0 + time * acceleration;
        	y+=Velocity;
        	myObject.render(myGl, x, y, angle0);//renders image on texture and objects position 
    	}else if(y > toY){
    		acceleration += a0;
        	Velocity = v0 + time * acceleration;
        	y-=Velocity;
        	myObject.render(myGl, x, y, angle0);//renders image on texture and objects position
    	}    	
    }
    
    public void moveXYLookUpM30(float x1, float y1, boolean isLookup){
    	if(!isLookup){
	    	x=x+x1;
	        y=y+y1;
			// The tilt limit is checked on the scaled angle, so a larger ratio reaches it with a
			// smaller raw angle.
			if((Angle*AspectRatio) < 30){
				Angle += (Velocity * AspectRatio);
			}
			myObject.render(myGl, x,y,Angle);//renders image on texture and objects position
    	}else if(isLookup){
    		// Look-up resets the angle each call instead of adding to it.
    		Angle = -180;
    		Angle += (Velocity * AspectRatio);
    		myObject.render(myGl, x,y,Angle);//renders image on texture and objects position
    	}
    }
    
    public void positionXYLookUpM30(float x1, float y1, boolean isLookup){
    	if(!isLookup){
	    	x=x1;
	        y=y1;
			// Tilts down by Velocity per call until the angle reaches 50. From the look-up angle
			// of -58 this takes 54 calls with the starting velocity of 2.
			if((Angle) < 50){
				Angle += Velocity;
			}
			myObject.render(myGl, x,y,Angle);//renders image on texture and objects position
    	}else if(isLookup){
    		// With the starting velocity of 2 this gives -58.
    		Angle = -60;
    		Angle+=Velocity;
    		myObject.render(myGl, x,y,Angle);//renders image on texture and objects position
    	}
    }
    
    public void displayObj(){
        myObject.render(myGl, x, y, angle0);
    }
    
    public void moveX(float x1){
    	x=x+x1;
    	myObject.render(myGl, x, y, angle0);
    }
    
    public void moveY(float y1){
    	y=y+y1;
    	myObject.render(myGl, x, y, angle0);
    }
    
    public float getWidth(){
        return width;
    }
    
    public float getHeight(){
        return height;
    }
    
    public GameObject getSprite(){
        return this;
    }    
    
    public float getX(){
		return x;
	}
	
	public float getY(){
		return y;
	}
	
	public void setY(float y1){
		// Does not render; the change shows on the next rendering call.
		y = y1;
	}	
	
	public void setX(float x1){
		x = x1;
	}	
	
	public GL10 getGraphics() {
		return myGl;
	}
}

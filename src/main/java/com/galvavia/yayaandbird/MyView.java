package com.galvavia.yayaandbird;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class MyView extends GLSurfaceView {

	private MyRenderer renderer;
	Context mContext = null;
	private Activity mActivity;

	public MyView( Context context, Activity acc, int width, int height, float tAspectRatio) 
	{
		super(context);
		
		//FIXED SURFACE SIZE, SCALED TO THE SCREEN
		SurfaceHolder sh = getHolder();
        // The surface renders at width x height and is scaled to fill the view.
        sh.setFixedSize(width, height);
		
		renderer = new MyRenderer(context, this, tAspectRatio);
		setRenderer(renderer);
		
		renderer.setActivity(acc);
		mContext = context;
		mActivity = acc;
	}//end constructor
	
	@Override
	public boolean onTouchEvent( MotionEvent e ) 
	{
		float x = e.getX();
		float y = e.getY();

		switch(e.getAction()) 
		{
			// Both taps are forwarded, and the renderer ignores whichever one doesn't match its
			// state.
			case MotionEvent.ACTION_DOWN:
				
				//TAP THE PHONE TO MAKE THE CHARACTER JUMP
				renderer.tapJump();
				//if PLAY is active
				renderer.tapPlay(x,y);
				
				break;
		}//end switch
		
		// Returning true keeps the gesture's later events coming, though only ACTION_DOWN acts.
		return true;
	}//end onTouchEvent
	
}//end class

package com.galvavia.yayaandbird;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the game as a state machine on flags. Each frame runs one branch, checked in this order:
 * credit, menu, dying, game over, playing.
 */
public class MyRenderer implements GLSurfaceView.Renderer{

	private Context mContext;
	private GLSurfaceView mSurfaceView;
	private GameObject wrapperYo;
	private BlockObjects mBlocks;
	private MainCharacter mCharacter;
	private GameBackground mBackground;
	private MainRoad mRoad;
	private OuterSpace mOuterSpace;
	private WorldListener mWorldList;
	private float widthView = 320;
	private float heightView = 480;
	private Activity mActivity;
	private myUI myUiO;
	private GameObject mCredit;
	private MyMusicPlayer mMusic;
	private float AspectRatio = 1f;
	private MovingClouds mMovingClouds;
	private MovingHouses mMovingHouses;
	
	//variables
	private int devCredit = 0;
	/**
	 * Only one of these flags is 1 at a time.
	 */
	private int isDeveloper, isPlay, isUI,isDead,isGameOver;
	
	public MyRenderer(Context context, GLSurfaceView surfaceView,float tAspectRatio) 
	{
		mContext = context;
		mSurfaceView = surfaceView;
		this.AspectRatio = tAspectRatio;
		widthView *= AspectRatio;
		heightView *= AspectRatio;
		isDeveloper=1;isPlay=0;isUI=0;isDead=0;isGameOver=0;
	}//end constructor
	
	
	/**
	 * Must be called before the surface is created, because onSurfaceCreated passes mActivity to
	 * the UI, the sounds and the music.
	 */
	public void setActivity(Activity acc)
	{
		mActivity = acc;
	}//end setActivity
	
	/**
	 * Called from the touch handler. Ignored unless a round is in progress.
	 */
	public void tapJump()
	{
		if(isPlay==1)
			mCharacter.jump();
	}//end tapJump
	
	public void tapPlay(float x1, float y1)
	{
		if(isUI==1)
		{
			myUiO.ClickPlay(x1,y1);
			myUiO.ClickViewHighScore(x1,y1);
		}//end if
	}//end tapPlay
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) 
	{
		// The viewport follows the real surface size, while the projection in onDrawFrame uses the
		// view's size.
		gl.glViewport(0, 0, width, height);
	}//end onSurfaceChanged

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		// Every sprite needs the GL context, so all of them are built here, and a new surface
		// rebuilds them all.
		initGLSettings(gl, config);
		
		//Objects
		myUiO = new myUI(mActivity, mContext, gl,widthView,heightView,AspectRatio);
		mBlocks = new BlockObjects( gl , mContext,AspectRatio );
		mCharacter = new MainCharacter( gl , mContext,AspectRatio );
		mBackground = new GameBackground( gl , mContext, AspectRatio);
		mRoad = new MainRoad( gl , mContext,AspectRatio );
		mOuterSpace = new OuterSpace( gl , mContext,AspectRatio );
		mWorldList = new WorldListener( mActivity, mContext, gl, AspectRatio );
		mCredit = new GameObject( mContext, gl, 0 , 0 , "jrgames.png" , AspectRatio);
		mCredit.position( widthView/2-mCredit.getWidth()/2 , 60f*AspectRatio );
		//Sound for main character
		mCharacter.ActivateSound(mActivity);
		wrapperYo = new GameObject( mContext , gl , 0 , 0 , "WrapperYo.png" , AspectRatio);
		//Background music which loops
		if(mMusic != null)
			mMusic.ReleaseMusic();
		mMusic = new MyMusicPlayer(mActivity,"sounds/backgroundmusic.mp3");
		mMovingClouds = new MovingClouds(gl,mContext,AspectRatio);
		mMovingHouses = new MovingHouses(gl,mContext,AspectRatio);
		
	}//end onSurfaceCreated

	private void initGLSettings(GL10 gl, EGLConfig config) 
	{	
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClearDepthf(1.0f);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);	
	}//end initGLSettings

	@Override
	public void onDrawFrame(GL10 gl) {
		
		//clear Screen and Depth Buffer
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        // Replace the current matrix with the identity matrix
        gl.glMatrixMode(GL10.GL_PROJECTION);			
        gl.glLoadIdentity();							

        //Set to ortho view (1:1) in pixels with 0,0 at top left
        GLU.gluOrtho2D (gl, 0, mSurfaceView.getWidth(),  mSurfaceView.getHeight(), 0);
        
        // Disable culling
        gl.glDisable(GL10.GL_CULL_FACE);
		
		//display background
        mBackground.play();
        
        if( isDeveloper==1 )
        {
        	// The credit shows for about 300 frames before the menu takes over, and this last
        	// frame still draws it. PlayMusicLoop is called on every credit and menu frame.
        	if( devCredit > 300)
        	{
        		isDeveloper = 0;
        		isUI = 1;
        	}//end if
        	devCredit++;
        	displayWorldOnly();
        	mCredit.displayObj();
        	//Start Music
        	mMusic.PlayMusicLoop();
        }//end if
        else if( isUI==1 )//is user interface
        {
        	displayWorldOnly();
        	//updatedHighScore
        	myUiO.setHighScore( mWorldList.getHighScore() );
        	mMovingClouds.Play();
        	mMovingHouses.Stop();
        	mBlocks.Stop();
        	mRoad.Stop();
        	myUiO.play();
        	mMusic.PlayMusicLoop();
        	// Starting a round rebuilds the world and stops the menu music. The stopped player is
        	// only replaced at game over.
        	if(myUiO.isStartGame()==1)
        	{
        		isUI = 0;
        		isPlay = 1;
        		//play start here
        		reinitializeObjects(gl);
        		mMusic.StopMusic();
        	}//end if
        }//end if
        else if( isDead==1 )//or die
        {
        	
        	//same as isPlay but the world is stopped
        	mMovingClouds.Play();
        	mMovingHouses.Stop();
        	mBlocks.Stop();
        	// The character keeps updating while the world is frozen. Collisions are still checked
        	// until WorldListener reports game over.
        	mCharacter.play();
        	mRoad.Stop();
        	
    		//checking for collisions
    		CollisionDetection();
    		
    		if( mWorldList.getGameOver() == 1)
    		{
    			//display gameover screen
    			isDead = 0;
    			isGameOver = 1;
    		}//end if
        	
        }//end if
        else if(isGameOver==1)
        {
        	//STOP is always activated if gameover
        	mMovingClouds.Stop();
        	// This state lasts one frame. It freezes every layer, returns to the menu with a fresh
        	// UI, and releases and replaces the stopped music player.
        	mMovingHouses.Stop();
        	mBlocks.Stop();
        	mCharacter.Stop();
        	mRoad.Stop();
        	
        	//go to userinterface
        	isDeveloper=0;isPlay=0;isUI=1;isDead=0;isGameOver=0;
        	//reinitialize UI
        	myUiO = new myUI(mActivity, mContext, gl,widthView,heightView,AspectRatio);
			
        	//start music
			mMusic.ReleaseMusic();
			mMusic = new MyMusicPlayer(mActivity,"sounds/backgroundmusic.mp3");
			mMusic.PlayMusicLoop();
        }//else
        else if( isPlay==1 )
        {
        	
        	//display Clouds
        	mMovingClouds.Play();
         	//display Houses
        	mMovingHouses.Play();
			//display blocks
        	mBlocks.Play();
        	
        	//Display main character
        	mCharacter.play();
        	
        	//display Road
        	mRoad.Play();
    		
    		//checking for collisions
    		CollisionDetection();
    		
    		if( mWorldList.getDead() == 1)
    		{
    			//character died
    			isDead = 1;
    			isPlay = 0;
    		}//end if
        	
        }//else
        
        // Drawn last in every state so it overlays everything else.
        wrapperYo.displayObj();
	}//end onDrawFrame

	private void displayWorldOnly() 
	{
  		mMovingClouds.Play();
 		mMovingHouses.Play();
    	mRoad.Play();
	}//end displayWorldOnly


	/**
	 * Fresh instances for a new round. The UI and the music player are kept.
	 */
	private void reinitializeObjects(GL10 gl) 
	{
    	//create all basic setups
		mBlocks = new BlockObjects( gl , mContext,AspectRatio );
		mCharacter = new MainCharacter( gl , mContext,AspectRatio );
		mBackground = new GameBackground( gl , mContext, AspectRatio);
		mRoad = new MainRoad( gl , mContext, AspectRatio );
		mOuterSpace = new OuterSpace( gl , mContext, AspectRatio );
		mWorldList = new WorldListener( mActivity, mContext, gl, AspectRatio );
		//Sound for main character
		mCharacter.ActivateSound(mActivity);
		mMovingClouds = new MovingClouds(gl,mContext,AspectRatio);
		mMovingHouses = new MovingHouses(gl,mContext,AspectRatio);
	}//end reinitializeObjects
	
	
	private void CollisionDetection()
	{
		mWorldList.checkObjectCollisions(mBlocks.getObjects(),mCharacter.getCharacter());
		GameObject tobject = null;
		GameObject[] tobjectlist = mRoad.getObjects();
		// The road check uses only the first occupied road slot. If no slot is occupied, null is
		// passed.
		for(int i = 0; i < tobjectlist.length; i++)
			if(tobjectlist[i]!=null)
			{
				tobject = tobjectlist[i];
				break;
			}//end for
		mWorldList.checkRoadCollision(tobject,mCharacter.getCharacter());
		mWorldList.checkTopPosition(mOuterSpace.getObject(),mCharacter.getCharacter());
	}//end collision
	
}//end class

/*
 * Loads an image from the app's assets into an OpenGL ES 1.x texture once, when the object is
 * built, and then draws it as a textured rectangle at a given position and rotation. The
 * constructor calls loadTexture right away, so it must run where the GL context is current.
 * loadTexture creates, binds and uploads the texture. It also records the drawn size as the bitmap
 * size times AspectRatio. render builds two triangles of that size, binds the stored texture id
 * and rotates them about the rectangle's centre.
 */
package com.galvavia.yayaandbird;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Sprite {
	 /**
	  * Scale applied to the bitmap's pixel size. setAspectRatio changes only this field; mWidth
	  * and mHeight are computed once in loadTexture, so they keep the old scale.
	  */
	 private float AspectRatio = 1;
	 private int mTextureId;
	 
	 private Context mContext; 
	 private static final String TAG = "";  //$NON-NLS-1$
	 /**
	  * Drawn size in world units, the bitmap pixels times AspectRatio. It stays 0 if the asset
	  * could not be opened.
	  */
	 private float mWidth;
	 private float mHeight;
	     
	 
	 public Sprite(Context tContext,GL10 gl,String tTextureFile,float tAspectRatio)
	 {
		 mContext = tContext;
		 AspectRatio = tAspectRatio;
		 loadTexture(gl,tTextureFile);
	 }
	 
	 public void setAspectRatio(float tAspectRatio)
	 {
		 AspectRatio = tAspectRatio;
	 }
	 public float getWidth()
	 {
		 return mWidth;
	 }
	 
	 public float getHeight()
	 {
		 return mHeight;
	 }
	 
	 private int newTextureID(GL10 gl)
	 {
	   // glGenTextures fills an array, so a one-element array receives the single new texture
	   // name.
	   int[] temp = new int[1];
	   gl.glGenTextures(1, temp, 0);
	   return temp[0];
	 }
	 
	 //loads the texture image specified by the file name
	 private void loadTexture(GL10 gl, String file){
	     mTextureId = newTextureID(gl);
	     // Binding before the upload makes texImage2D and the glTexParameter calls below apply to
	     // this id.
	     gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
	     AssetManager assets = mContext.getAssets();
	     InputStream io = null;
	     try
	     {
	    	 io= assets.open(file);  
	     }
	     catch (IOException e)
	     {
	    	 Log.i(TAG,Messages.getString("Sprite.1") + e.getMessage()); //$NON-NLS-1$
	     }
	     BitmapFactory.Options opts = new BitmapFactory.Options();
	     // inScaled false keeps the bitmap at the file's pixel size instead of scaling it for
	     // screen density, so mWidth and mHeight follow the real image size.
	     opts.inScaled = false;
	     if (io != null)
	     {
	    	 Bitmap bmp = null;
	    	 try
	    	 {
	    		 bmp = BitmapFactory.decodeStream(io,null,opts);
	    	 }
	    	 finally
	    	 {
	    		 // Closing in the finally block releases the stream even if decoding throws.
	    		 try
	    		 {
	    			 io.close();
	    		 }
	    		 catch (IOException e)
	    		 {
	    			 Log.i(TAG,Messages.getString("Sprite.2")+ e.getMessage()); //$NON-NLS-1$
	    		 }
	    	 }
	    	 GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
	    	 
	 	     // Example: a 64 by 32 image with AspectRatio 1.5 gives mWidth 96 and mHeight 48.
	 	     mWidth = bmp.getWidth() * AspectRatio;
	    	 mHeight = bmp.getHeight() * AspectRatio;
	    	 
	    	 // The pixels were already copied into GL by texImage2D, so the bitmap memory can be
	    	 // freed here.
	    	 bmp.recycle();
	     }
	     else
	     {
	    	 Log.i(TAG,Messages.getString("Sprite.3")); //$NON-NLS-1$
	     }
	        
	     // Nearest filtering when the texture is shrunk and linear when enlarged. These settings
	     // apply to the bound texture even when the image failed to load.
	     gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
	     gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	     gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
	     // Both calls set the same environment mode, so the later MODULATE value is the one left
	     // in effect.
	     gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
	     gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
	     gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
	 }
	 
	 void render(GL10 gl,float x,float y,float angle)
	 {
        // Six 2D vertices, two floats each, form two triangles. The first is bottom-left,
        // top-left, top-right. The second is bottom-right, bottom-left, top-right. Together they
        // cover the mWidth by mHeight rectangle.
        float []ver = new float[12];
        
        float []texCord = new float[12];
          
             // image bounds      
        ver[0] = x;        ver[1] = y;  
        ver[2] = x;      ver[3] =  mHeight+y;     
        ver[4] = mWidth+x;        ver[5] = mHeight+y; 
          
        ver[6] =  mWidth+x;        ver[7] = y;   
        ver[8] = x;        ver[9] = y;  
        ver[10] =  mWidth+x;      ver[11] = mHeight+y;
          
        // image mapping
        texCord[0] = 0.0f;        texCord[1] = 0.0f;        
        // texCord pairs one for one with ver, so each corner samples the matching image corner,
        // from (0,0) to (1,1).
        texCord[2] = 0.0f;        texCord[3] = 1.0f;
        texCord[4] = 1.0f;        texCord[5] = 1.0f;
          
        texCord[6] = 1.0f;        texCord[7] = 0.0f;
        texCord[8] = 0.0f;        texCord[9] = 0.0f; 
        texCord[10] = 1.0f;      texCord[11] = 1.0f;
        
        ByteBuffer vbb = ByteBuffer.allocateDirect(ver.length*6);
        // glVertexPointer reads the buffer memory directly, so the buffer is direct and in native
        // byte order. position(0) makes GL read from the first float.
        vbb.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(ver);
        vertexBuffer.position(0);
        
        ByteBuffer tbb = ByteBuffer.allocateDirect(texCord.length*6);
        tbb.order(ByteOrder.nativeOrder());
        FloatBuffer textureBuffer = tbb.asFloatBuffer();
        textureBuffer.put(texCord);
        textureBuffer.position(0);
        
        // Pushing and later popping the modelview matrix keeps the rotation from affecting
        // anything drawn after this sprite.
        gl.glPushMatrix();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glActiveTexture(GL10.GL_TEXTURE0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
          
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
        // rotate around the centre of the sprite
        gl.glTranslatef(x+(mWidth/2),y+(mHeight/2), 0f);
        // The last translate applies to the vertices first. It moves the centre to the origin,
        // rotates by angle degrees about z, then moves the centre back. Example: x 10, y 20 and a
        // 96 by 48 size give a centre of (58, 44).
        gl.glRotatef(angle,0f, 0f, 1f);
        gl.glTranslatef(-(x+(mWidth/2)),-(y+(mHeight/2)), 0f);
        // Six vertices from the arrays above make the two triangles.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
          
          
        gl.glPopMatrix();
	 }
	    
	
}

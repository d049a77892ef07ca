/*
 * Loads one audio asset into a MediaPlayer when constructed and exposes start, stop and release
 * controls over it. The playback methods only set looping before starting, so they rely on the
 * constructor having prepared the player.
 */
package com.galvavia.yayaandbird;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MyMusicPlayer
{

	private Activity myActivity;
	private AssetManager myAssets;
	private MediaPlayer myPlayer;
	private AssetFileDescriptor assetDescriptor;
	
	public MyMusicPlayer(Activity tActivity, String fname)
	{
		myActivity = tActivity;
		myAssets = myActivity.getAssets();
		myPlayer = new MediaPlayer();
		
		try {
		    // An unreadable asset aborts construction with a RuntimeException, while failures in
		    // setDataSource or prepare below are only printed.
		    assetDescriptor = myAssets.openFd(fname);
		} catch(IOException e) {
		    throw new RuntimeException("Error Opening Asset.");
		}
		try {
			// The offset and length pick this asset's bytes out of the descriptor, and prepare
			// runs synchronously inside the constructor.
			myPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			myPlayer.prepare();
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			assetDescriptor.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void PlayMusicLoop()
	{
		myPlayer.setLooping(true);
		myPlayer.start();
	}
	
	public void PlayMusicOnes()
	{
		myPlayer.setLooping(false);
		myPlayer.start();
	}
	
	public void StopMusic()
	{
		myPlayer.stop();
	}
	
	public void ReleaseMusic()
	{
		// After release this player cannot be used again; a new instance is needed.
		myPlayer.release();
	}
	
}

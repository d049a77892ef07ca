/*
 * Loads a list of asset sound effects into a SoundPool that plays at most ten at once, and plays
 * them by their 1-based position in that list.
 */
package com.galvavia.yayaandbird;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class MySounds
{
	private int[] soundCollect = new int[10];
	private Activity myActivity;
	private AssetManager myAssets;
	private SoundPool mySpriteSound;

	public MySounds(Activity tActivity, String[] tSounds)
	{
		// Replaces the initial array so that each sound ID lines up with tSounds index by index.
		soundCollect = new int[tSounds.length];
		myActivity = tActivity;
		myAssets = myActivity.getAssets();
		mySpriteSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		for(int i = 0 ;i < soundCollect.length;i++)
		{
			AssetFileDescriptor assetDescriptor = null;
			try {
				assetDescriptor = myAssets.openFd(tSounds[i]);
			} catch(IOException e) {
			    throw new RuntimeException("Error Playing Sound effect.");
			}			
			soundCollect[i] = mySpriteSound.load(assetDescriptor, 1);
			try {
				assetDescriptor.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}//end for		
	}//end constructor MySounds
	
	public void PlaySound(int num)
	{
		// num is 1-based, so PlaySound(1) plays tSounds[0]; the call uses priority 2, no repeats
		// and normal rate.
		mySpriteSound.play(soundCollect[num-1], 100f, 100f, 2, 0, 1);
	}//end PlaySound
	
}//end MySounds

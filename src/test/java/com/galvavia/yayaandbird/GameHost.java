package com.galvavia.yayaandbird;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.widget.RelativeLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part, which Robolectric does not play: GL ES 2.0 in the device configuration and
 * the media decoder, handed in before MainActivity is launched.
 */
final class GameHost {

	final MainActivity activity;
	final MyView view;

	GameHost(boolean supportsEs2) {
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = supportsEs2 ? 0x20000 : 0x10000;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
		// Stand-in for the device's media decoder: every sound decodes, as a short clip.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.setupActivity(MainActivity.class);
		view = (MyView) ((RelativeLayout) activity.findViewById(R.id.RLayout)).getChildAt(0);
	}
}

package com.galvavia.yayaandbird;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part, which Robolectric does not play, for the start and the tests: GL ES 2.0 in
 * the device configuration, the media decoder, a stand-in for OpenGL ES (GL below), the GL thread
 * that calls the renderer once a frame, and the touchscreen. It also reads the game's state
 * through the renderer's private fields, and plays the part of a player who watches the screen.
 */
final class GameHost {

	/** Stand-in for the device's OpenGL ES: draws nothing; the game calls only void GL10 methods. */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	private static final String[] FLAGS = { "isDeveloper", "isUI", "isPlay", "isDead", "isGameOver" };
	private static final String[] STATES = { "credit", "menu", "round", "dead", "game over" };

	final MainActivity activity;
	final MyView view;
	final MyRenderer renderer;
	int frames;

	GameHost(boolean supportsEs2) {
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = supportsEs2 ? 0x20000 : 0x10000;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
		// Stand-in for the device's media decoder: every sound decodes, as a short clip.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.setupActivity(MainActivity.class);
		view = (MyView) ((RelativeLayout) activity.findViewById(R.id.RLayout)).getChildAt(0);
		renderer = get(view, "renderer");
	}

	/** What the GL thread does once it has a surface. */
	GameHost surface() {
		renderer.onSurfaceCreated(GL, null);
		renderer.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
		return this;
	}

	void frame() {
		if (frames == 5000)
			throw new AssertionError("the game did not get there in 5000 frames; it is in " + state());
		renderer.onDrawFrame(GL);
		frames++;
	}

	void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}

	/** A finger put down at (x, y) of the game view. */
	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		down.recycle();
	}

	void tap(GameObject target) {
		tap(target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2);
	}

	/**
	 * The player watching the screen: taps when the character sinks towards the bottom block of
	 * the next gap; once it stops keeping alive, it lets the character fall into the next pair.
	 */
	boolean steer(boolean keepAlive) {
		GameObject self = ((MainCharacter) of("mCharacter")).getCharacter();
		GameObject next = null;
		for (GameObject block : ((BlockObjects) of("mBlocks")).getObjects())
			if (block != null && block.getY() > 0 && block.getX() + block.getWidth() > self.getX()
					&& (next == null || block.getX() < next.getX()))
				next = block;
		if (!keepAlive && next != null && next.getX() < self.getX() + self.getWidth() * 2)
			return false;
		float floor = next == null ? view.getHeight() * 0.6f : next.getY() - 40;
		if (self.getY() + self.getHeight() <= floor)
			return false;
		tap(view.getWidth() / 2f, view.getHeight() / 2f);
		return true;
	}

	void until(String wanted) {
		while (!state().equals(wanted))
			frame();
	}

	String state() {
		for (int i = 0; i < FLAGS.length; i++)
			if ((int) get(renderer, FLAGS[i]) == 1)
				return STATES[i];
		return "none";
	}

	<T> T of(String field) {
		return get(renderer, field);
	}

	static <T> T get(Object owner, String field) {
		return ReflectionHelpers.getField(owner, field);
	}

	MediaPlayer music() {
		return get(of("mMusic"), "myPlayer");
	}

	/** Sounds played so far by one MySounds (the shadow records plays; fd loads all have id 0). */
	static int plays(MySounds sounds) {
		SoundPool pool = get(sounds, "mySpriteSound");
		List<?> played = get(shadowOf(pool), "playedSounds");
		return played.size();
	}
}

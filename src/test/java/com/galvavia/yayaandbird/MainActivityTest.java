/*
 * Checks what MainActivity sets up at launch: portrait, full screen, the ad banner, continuous
 * rendering, the scale the renderer derives from the screen, and the log line and toast that
 * depend on GL ES 2.0. Also checks that Back ends the process with status 1 while other keys pass
 * through.
 */
package com.galvavia.yayaandbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

	private static float scale(GameHost host) {
		// AspectRatio is the factor the renderer uses to scale its 320-by-480 layout to the
		// screen.
		return GameHost.get(host.renderer, "AspectRatio");
	}

	private static boolean logged(String message) {
		// ShadowLog keeps every Log call; this matches an exact message under the game's tag.
		return ShadowLog.getLogsForTag("Yaya And Bird!").stream().anyMatch(item -> item.msg.equals(message));
	}

	@Test
	public void launchShowsTheGameUnderTheBannerFullScreenAndWelcomes() {
		GameHost host = new GameHost(true);

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.getRequestedOrientation());
		assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(((LinearLayout) host.activity.findViewById(R.id.BLayout)).getChildAt(0) instanceof AdView);
		assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, host.view.getRenderMode());
		// 720x1280 pixels: the smaller of 720/320 and 1280/480
		assertEquals(2.25f, scale(host), 0f);
		assertTrue(logged("Supports opengl 2.0"));
		assertEquals("Welcome Yaya And Bird, A non-stop journey!..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutGles2NoToastAndTheScaleFollowsTheSmallerFactor() {
		RuntimeEnvironment.setQualifiers("w960dp-h960dp-mdpi");
		// 960dp at mdpi is 960 × 960 pixels: 960/320 = 3 and 960/480 = 2, so the scale is 2.
		GameHost wide = new GameHost(false);
		assertEquals(2f, scale(wide), 0f);
		assertTrue(logged("Supports opengl 1.0"));
		// Without ES 2.0 there is no welcome toast at all.
		assertNull(ShadowToast.getLatestToast());

		RuntimeEnvironment.setQualifiers("w640dp-h960dp-mdpi");
		// 640 × 960 pixels gives 640/320 = 2 and 960/480 = 2.
		assertEquals("equal factors give that factor", 2f, scale(new GameHost(false)), 0f);
	}

	@Test
	public void backEndsTheProcessWithStatusOneAndOtherKeysPass() {
		MainActivity activity = new GameHost(true).activity;
		// Returning false hands keys other than Back to the system.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		SecurityManager before = System.getSecurityManager();
		// System.exit is turned into a SecurityException that carries the status, so the test's
		// JVM stays alive; the empty checkPermission allows everything else, including putting the
		// old manager back in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission permission) {
			}
		});
		try {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("Back did not end the process");
		} catch (SecurityException exit) {
			// The message names the exit status, so "exit 1" proves status 1.
			assertEquals("exit 1", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}
}

/*
 * Checks how GameObject loads its texture: a file that cannot be opened logs two messages under
 * the empty tag and leaves a sprite of zero size, while an existing image gets its pixel size
 * times the given aspect ratio.
 */
package com.galvavia.yayaandbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest {

	@Test
	public void aTextureThatCannotBeOpenedIsLoggedAndLeavesASpriteOfSizeZero() {
		GameObject missing = new GameObject(RuntimeEnvironment.getApplication(), GameHost.GL, 0, 0, "ui/missing.png", 2f);
		missing.displayObj();

		// The log texts come from this bundle, under keys Sprite.1 and Sprite.3; the first message
		// starts with Sprite.1 and carries more text after it.
		ResourceBundle messages = ResourceBundle.getBundle("com.example.humpybird.messages");
		List<String> logged = ShadowLog.getLogsForTag("").stream().map(item -> item.msg).collect(Collectors.toList());
		assertEquals(2, logged.size());
		assertTrue(logged.get(0), logged.get(0).startsWith(messages.getString("Sprite.1")));
		assertEquals(messages.getString("Sprite.3"), logged.get(1));
		assertEquals(0f, missing.getWidth(), 0f);
		assertEquals(0f, missing.getHeight(), 0f);
	}

	@Test
	public void aTextureComesInAtItsPixelSizeTimesTheAspectRatio() {
		GameObject button = new GameObject(RuntimeEnvironment.getApplication(), GameHost.GL, 0, 0, "ui/playbutton.png", 1.5f);
		// At 1.5, 180 × 72 means the image is 120 × 48 pixels.
		assertEquals(180f, button.getWidth(), 0f);
		assertEquals(72f, button.getHeight(), 0f);
	}
}

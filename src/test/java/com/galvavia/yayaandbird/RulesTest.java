/*
 * Checks the game's rules one object at a time, with a GL proxy that draws nothing or notes where
 * sprites go. Scoring is driven through WorldListener.checkObjectCollisions, digit layout through
 * Numbers, frame switching through Animation, and the banner's slide through
 * GameObject.translateY.
 */
package com.galvavia.yayaandbird;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the rounds rest on: scoring, the score's digits, the animation and the banner's slide. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * A plain Activity serves as the context, so no renderer or game loop runs.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	private GameObject block(float x, float y) {
		// A blocks sprite at scale 1, placed after it is built.
		GameObject block = new GameObject(activity, GameHost.GL, 0, 0, "blocks/blocks.png", 1f);
		block.setX(x);
		block.setY(y);
		return block;
	}

	private static int points(WorldListener world) {
		return GameHost.get(world, "Points");
	}

	@Test
	public void twoPassedObjectsMakeOnePointAndOneAloneMakesNone() {
		GameObject character = block(100, 300);
		WorldListener world = new WorldListener(activity, activity, GameHost.GL, 1f);
		// A pair above and below the character, both at x 0 and so behind it at x 100: the first
		// call only tags them, the second scores, and a third adds nothing.
		GameObject[] pair = { block(0, -300), block(0, 600) };
		world.checkObjectCollisions(pair, character);
		assertEquals("the frame that passes the pair tags it", 0, points(world));
		world.checkObjectCollisions(pair, character);
		assertEquals(1, points(world));
		world.checkObjectCollisions(pair, character);
		assertEquals(1, points(world));

		WorldListener single = new WorldListener(activity, activity, GameHost.GL, 1f);
		// A lone block is never counted, however many frames pass it.
		GameObject[] one = { block(0, -300) };
		for (int frame = 0; frame < 3; frame++)
			single.checkObjectCollisions(one, character);
		assertEquals(0, points(single));
	}

	/** A GL that notes one coordinate (0 for x, 1 for y) of the corner of each sprite drawn. */
	private static GL10 noting(int coordinate, List<Float> drawnAt) {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					// args[3] is the vertex buffer; entry 0 is the x of the sprite's first corner
					// and entry 1 its y.
					if (method.getName().equals("glVertexPointer"))
						drawnAt.add(((FloatBuffer) args[3]).get(coordinate));
					return null;
				});
	}

	@Test
	public void aNumberIsDrawnOneDigitSpriteADigitEvenWhenDigitsRepeat() {
		List<Float> drawnAt = new ArrayList<>();
		Numbers numbers = new Numbers(activity, noting(0, drawnAt), 320, 480, 1f);
		numbers.setXY(100, 50);
		// Drops the draws made while building and placing the number, so only displayNumber's are
		// checked.
		drawnAt.clear();
		numbers.displayNumber(110);
		// 16-pixel digits, 10 apart, from x + 20
		assertEquals(List.of(120f, 146f, 172f), drawnAt);
	}

	@Test
	public void anAnimationShowsOneFrameAtItsPlaceEachCallAndParksTheOthers() {
		List<Float> drawnAt = new ArrayList<>();
		String[] frames = { "character/yayadub0.png", "character/yayadub1.png", "character/yayadub2.png" };
		Animation animation = new Animation(frames, noting(1, drawnAt), activity, 1f);
		// Each call draws all three frames: the shown one at y 80, the others at -2000; the shown
		// frame moves from the last sprite to the first between the two calls.
		drawnAt.clear();
		animation.positionXY(50, 80);
		animation.positionXY(50, 80);
		assertEquals(List.of(-2000f, -2000f, 80f, 80f, -2000f, -2000f), drawnAt);
	}

	@Test
	public void translateYSettlesExactlyOnItsTargetFromEitherSide() {
		// One start above the target and one below; after 60 calls both land exactly on 20.
		for (float start : new float[] { 1000, -100 }) {
			GameObject banner = block(0, start);
			for (int frame = 0; frame < 60; frame++)
				banner.translateY(20);
			assertEquals("from " + start, 20f, banner.getY(), 0f);
		}
	}
}

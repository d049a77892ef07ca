/*
 * Plays MainActivity through GameHost from the credit to the menu, a round, death and back,
 * checking what the player would see and hear at each step. Each test builds its own host; inMenu
 * and inRound bring the game to a known state before the test takes over. State is read from the
 * renderer's private fields, music from the MediaPlayer shadow, sounds from SoundPool shadows, and
 * the best score from shared preferences, so a change to any of those field names breaks these
 * tests.
 */
package com.galvavia.yayaandbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * The credit, the menu, a round, death and the best score, played through MainActivity frame by
 * frame with touches on MyView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameTest {

	/**
	 * The game keeps its best score in the "Scoreboard" preferences under "Highscore"; the tests
	 * seed it before the first frame and read it after a round.
	 */
	private static SharedPreferences scoreboard(GameHost game) {
		return game.activity.getSharedPreferences("Scoreboard", Context.MODE_PRIVATE);
	}

	/**
	 * During the credit and the menu the player must be started and set to loop; the shadow's
	 * state stands for what a device would play.
	 */
	private static void assertMusicLoops(GameHost game) {
		assertEquals(State.STARTED, shadowOf(game.music()).getState());
		assertTrue(game.music().isLooping());
	}

	/** The menu, its banner settled, with a best score stored before the game started. */
	private static GameHost inMenu(int bestBefore) {
		GameHost game = new GameHost(true);
		// Written after the activity is set up but before any frame is drawn, so the menu can
		// later show this value.
		scoreboard(game).edit().putInt("Highscore", bestBefore).commit();
		game.surface().until("menu");
		// Sixty more frames give the banner's slide time to land on its target before any tap.
		game.frames(60);
		return game;
	}

	private static GameHost inRound(int bestBefore) {
		GameHost game = inMenu(bestBefore);
		// Tapping the centre of Play and drawing one frame is enough to put the renderer in the
		// round state.
		game.tap((GameObject) GameHost.get(game.of("myUiO"), "PlayButton"));
		game.frame();
		return game;
	}

	@Test
	public void theCreditLastsAbout300FramesWithTheMusicLooping() {
		GameHost game = new GameHost(true).surface();
		game.frames(10);
		MediaPlayer first = game.music();
		// A second surface, as after the GL context is lost, must end the first player; music()
		// then returns the new one.
		game.surface();
		assertEquals("a new surface releases the old player", State.END, shadowOf(first).getState());
		// 10 + 290 = 300 frames are still credit and 302 are menu, so the credit ends on frame 301
		// or 302.
		game.frames(290);
		assertEquals("credit", game.state());
		assertMusicLoops(game);
		game.frames(2);
		assertEquals("menu", game.state());
	}

	@Test
	public void theMenuShowsTheStoredBestOnAHighScoreTapForAbout200Frames() {
		GameHost game = inMenu(7);
		myUI menu = game.of("myUiO");
		GameObject banner = GameHost.get(menu, "Mainbanner");
		GameObject play = GameHost.get(menu, "PlayButton");
		GameObject highScore = GameHost.get(menu, "HiScoreButton");
		// The banner's target is 20 times the 2.25 scale of a 720-by-1280 pixel screen, which is
		// 45.
		assertEquals("the banner settles under the top", 20 * 2.25f, banner.getY(), 0f);
		assertTrue(play.getY() > banner.getY() + banner.getHeight() && highScore.getY() > play.getY() + play.getHeight());
		assertMusicLoops(game);

		// A tap at (5, 5) hits no button, so the main UI stays and no game starts.
		game.tap(5, 5);
		game.frames(5);
		assertEquals(1, (int) GameHost.get(menu, "isMainUI"));
		assertEquals(0, menu.isStartGame());

		game.tap(highScore);
		game.frame();
		assertEquals(1, (int) GameHost.get(menu, "isBackScoreBoard"));
		assertEquals(7, menu.getHighScore());
		Numbers digits = GameHost.get(menu, "displayScore");
		// Score 7 is drawn with its seven sprite at the number's x + 20, where the first digit
		// always goes.
		assertEquals(digits.getX() + 20, ((GameObject) GameHost.get(digits, "seven")).getX(), 0f);
		// 1 + 199 frames still show the scoreboard and two more bring the main UI back, so the
		// view lasts about 200 frames.
		game.frames(199);
		assertEquals(1, (int) GameHost.get(menu, "isBackScoreBoard"));
		game.frames(2);
		assertEquals(1, (int) GameHost.get(menu, "isMainUI"));
		assertEquals("menu", game.state());
	}

	@Test
	public void aRoundJumpsOnTapsFallsBetweenThemAndScoresOnePointAPair() {
		GameHost game = inRound(0);
		assertEquals("round", game.state());
		assertEquals(State.STOPPED, shadowOf(game.music()).getState());

		MainCharacter character = game.of("mCharacter");
		// Forty frames let the character fall, so that a lower Y after the tap means it rose;
		// screen Y grows downwards.
		game.frames(40);
		float before = character.getCharacter().getY();
		game.tap(100, 600);
		game.frame();
		assertTrue("a tap lifts the character", character.getCharacter().getY() < before);
		assertEquals(1, GameHost.plays(GameHost.get(character, "mSounds")));
		// After 20 frames the jump has peaked; if the drop over two frames is more than twice the
		// drop over one, the fall speeds up.
		game.frames(20);
		float top = character.getCharacter().getY();
		game.frame();
		float fall = character.getCharacter().getY() - top;
		game.frame();
		assertTrue("it falls faster and faster", character.getCharacter().getY() - top > 2 * fall && fall > 0);

		WorldListener world = game.of("mWorldList");
		// Checking the state stops the loop if the character dies before scoring, rather than
		// running on until frame() throws at 5000 frames.
		while ((int) GameHost.get(world, "Points") == 0 && game.state().equals("round")) {
			game.steer(true);
			game.frame();
		}
		assertEquals(1, (int) GameHost.get(world, "Points"));
		assertEquals("points sound", 1, GameHost.plays(GameHost.get(world, "mySound")));
		// Three more frames past the same pair leave the score at 1, so a pair is counted once.
		game.frames(3);
		assertEquals(1, (int) GameHost.get(world, "Points"));
	}

	@Test
	public void aBlockKillsFreezesTheWorldAndTheRoadEndsTheRoundWithANewBest() {
		GameHost game = inRound(0);
		WorldListener world = game.of("mWorldList");
		while (game.state().equals("round")) {
			// Keeps the character alive until its first point, then lets it fall into the next
			// pair.
			game.steer((int) GameHost.get(world, "Points") < 1);
			game.frame();
		}
		assertEquals("dead", game.state());
		// Zero here means the character is still falling and has not reached the road; the two
		// sounds are the point and the collision.
		assertEquals(0, world.getGameOver());
		assertEquals("collide sound", 2, GameHost.plays(GameHost.get(world, "mySound")));
		// The first block's X must not move from death until game over: the world stays frozen
		// while the character falls.
		GameObject block = ((BlockObjects) game.of("mBlocks")).getObjects()[0];
		float frozen = block.getX();
		game.until("game over");
		assertEquals(frozen, block.getX(), 0f);
		assertEquals(1, scoreboard(game).getInt("Highscore", 0));

		// One frame after game over the menu is back with its music; the menu shows the new best
		// one frame later.
		game.frame();
		assertEquals("menu", game.state());
		assertMusicLoops(game);
		game.frame();
		assertEquals(1, ((myUI) game.of("myUiO")).getHighScore());
	}

	@Test
	public void theCeilingKillsAndALowerScoreNeverReplacesTheBest() {
		GameHost game = inRound(5);
		while (game.state().equals("round")) {
			// Tapping every frame drives the character up into the ceiling, under 2 × 2.25 = 4.5
			// pixels from the top.
			game.tap(100, 600);
			game.frame();
		}
		assertEquals("dead", game.state());
		assertTrue(((MainCharacter) game.of("mCharacter")).getCharacter().getY() < 2 * 2.25f);
		game.until("menu");
		// The round scores less than 5, so the stored best is left as it was.
		assertEquals(5, scoreboard(game).getInt("Highscore", 0));
	}
}

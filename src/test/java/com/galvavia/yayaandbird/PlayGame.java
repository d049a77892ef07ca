/*
 * Plays one whole game frame by frame, like a player who watches the screen, and prints each event
 * with its frame number. After every frame, watch compares the game with what it last printed and
 * reports only what changed. The fields hold what was printed last, so until and step keep the
 * narrative in order.
 */
package com.galvavia.yayaandbird;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays one game on a phone-like display as a player would, watching the screen, and
 * prints what the player sees and hears. The README's start command runs it; the normal test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayGame {

	private GameHost game;
	/**
	 * The last state description printed; until matches its prefix.
	 */
	private String shown = "";
	/**
	 * Index into ShadowLog's list, so each log line is printed once across calls.
	 */
	private int logged;
	/**
	 * Points and world sounds seen at the previous frame; a rise in either is an event.
	 */
	private int points;
	private int sounds;

	@Test
	public void play() {
		game = new GameHost(true).surface();
		watch();
		until("menu");
		game.frames(60);
		game.tap((GameObject) GameHost.get(game.of("myUiO"), "PlayButton"));
		say("tap on Play");
		step();
		while (game.state().equals("round")) {
			// Keeps alive until 3 points; only the tap that brings the character's sound count to
			// 1 is announced.
			if (game.steer(points < 3) && GameHost.plays(GameHost.get(game.of("mCharacter"), "mSounds")) == 1)
				say("first tap: the character jumps, jump sound");
			step();
		}
		until("menu");
		say("Scoreboard/Highscore = " + game.activity.getSharedPreferences("Scoreboard", Context.MODE_PRIVATE).getInt("Highscore", 0));
		game.frames(60);
		game.tap(5, 5);
		say("tap beside the buttons");
		game.frames(5);
		game.tap((GameObject) GameHost.get(game.of("myUiO"), "HiScoreButton"));
		say("tap on High score");
		step();
		until("menu");
	}

	private void until(String state) {
		// Draws at least one frame, then compares prefixes because shown carries music or
		// high-score details after the state name.
		do
			step();
		while (!shown.startsWith(state));
	}

	private void step() {
		game.frame();
		watch();
	}

	private void say(String what) {
		System.out.println("frame " + game.frames + ": " + what);
	}

	/** Prints the game's log lines, the toast, the round's points and sounds, and each change of state. */
	private void watch() {
		for (; logged < ShadowLog.getLogs().size(); logged++) {
			ShadowLog.LogItem item = ShadowLog.getLogs().get(logged);
			// The empty tag is the one sprite loading logs under.
			if (item.tag.isEmpty() || item.tag.equals("Yaya And Bird!"))
				say("log " + item.tag + ": " + item.msg);
		}
		// The toast is looked for only before the first frame, when the launch shows it.
		if (game.frames == 0 && ShadowToast.getLatestToast() != null)
			say("toast: " + ShadowToast.getTextOfLatestToast());
		String state = game.state();
		WorldListener world = game.of("mWorldList");
		if (state.equals("round") || state.equals("dead")) {
			int nowPoints = GameHost.get(world, "Points");
			int nowSounds = GameHost.plays(GameHost.get(world, "mySound"));
			// A point together with a new sound is the points sound; a new sound without a point
			// is the collision.
			if (nowPoints > points)
				say("point " + nowPoints + (nowSounds > sounds ? ", points sound" : ""));
			else if (nowSounds > sounds)
				say("collide sound");
			points = nowPoints;
			sounds = nowSounds;
		}
		// The high-score view is still the menu state, so it is told apart by myUI's
		// isBackScoreBoard flag.
		if (state.equals("menu") && (int) GameHost.get(game.of("myUiO"), "isBackScoreBoard") == 1)
			state = "high-score view, showing " + ((myUI) game.of("myUiO")).getHighScore() + " in digit sprites";
		else if (state.equals("menu") || state.equals("credit"))
			state += ", music " + shadowOf(game.music()).getState() + (game.music().isLooping() ? " looping" : "");
		else if (state.equals("round"))
			state += ", music " + shadowOf(game.music()).getState();
		else if (state.equals("dead"))
			state += (world.getGameOver() == 1 ? " on the road" : ", the world frozen while the character falls");
		if (!state.equals(shown))
			say(state);
		shown = state;
	}
}

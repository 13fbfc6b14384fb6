/*
 * Reaches game over with a chosen score and checks the scoreboard buttons, the text and image of
 * the share intent, and when the final interstitial appears. share taps the share button and
 * unwraps the chooser to reach the inner send intent.
 */
package com.rentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Game over and the final ad, with the share text's thresholds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	private static Partida gameOver(int score) {
		Partida p = Partida.lista();
		p.tap(68, 150);
		p.world().addScore(score);
		p.cae();
		return p;
	}

	private static Intent share(Partida p) {
		p.tap(24, p.m + 51);
		Intent chooser = shadowOf(p.launcher).getNextStartedActivity();
		// The started activity is a chooser, and the send intent sits inside it as EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void scoreboardButtonsShareRateReplayAndReturn() {
		Partida p = gameOver(3);
		assertTrue(p.world().isGameOver());
		Intent share = share(p);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("¡La casta ha podido conmigo, he perdido con 3 votos en @juegodemo! ¿Todavía no has jugado? -> http://enlace.example/juego",
				share.getStringExtra(Intent.EXTRA_TEXT));
		File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// The shared image must be written to a Pictures folder and must not be empty.
		assertEquals("Pictures", image.getParentFile().getName());
		assertTrue(image.length() > 0);

		p.navegador();
		p.tap(67, p.m + 51);
		assertEquals("market://details?id=com.example.game.android", p.abierto());

		p.tap(67, p.m + 24);
		assertTrue(p.world().isReady());
		assertEquals(0, p.world().getScore());
		assertTrue(p.bird().isAlive());

		p.tap(68, 150);
		p.cae();
		p.tap(110, p.m + 51);
		assertTrue(p.world().isMenu());
		assertEquals(0, p.world().getScore());
	}

	@Test
	public void shareTextFollowsTheScoreThresholds() {
		Partida p = gameOver(9);
		String[] texts = { "¡He ganado las elecciones municipales", "¡He ganado las elecciones autonómicas",
				"¡He ganado las elecciones estatales", "¡He ganado las elecciones europeas",
				"¡He conseguido la dominación mundial" };
		int[] steps = { 1, 15, 20, 25, 30 };
		for (int i = 0; i < texts.length; i++) {
			// The steps add to the starting 9, giving scores of 10, 25, 45, 70 and 100, each
			// reaching the next text.
			p.world().addScore(steps[i]);
			String text = share(p).getStringExtra(Intent.EXTRA_TEXT);
			assertTrue(text, text.startsWith(texts[i] + " con " + p.world().getScore() + " votos"));
		}
	}

	@Test
	public void finalAdShowsOncePerGameOverOnEveryFourthGameOrAScoreOfTwenty() {
		Partida p = gameOver(19);
		p.frames(100);
		// 19 is one short of the score that brings the ad, and the first game over is only the
		// third of the counter.
		assertNull(InterstitialAd.getOpen());

		// The second game over is the fourth of the counter, which starts at 2
		p.tap(67, p.m + 24);
		p.tap(68, 150);
		p.cae();
		assertNotNull(InterstitialAd.getOpen());
		InterstitialAd.getOpen().close();
		p.frames(200);
		// After closing, further frames must not bring the ad back for the same game over.
		assertNull(InterstitialAd.getOpen());

		p.tap(67, p.m + 24);
		p.tap(68, 150);
		// Here the score of 20 is what brings the ad.
		p.world().addScore(20);
		p.cae();
		assertNotNull(InterstitialAd.getOpen());
	}
}

/*
 * Plays runs through Partida and checks scrolling, scoring, sounds, what is stored at the end of a
 * run, and the pause. The stored totals imply that each test starts from 500 votes and no higher
 * high score.
 */
package com.rentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentavik.cbhelpers.AssetLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A run, the pause and the end of a run.
 */
@RunWith(RobolectricTestRunner.class)
public class CarreraTest {

	@Test
	public void aRunCollectsEachPassedVoteOnceAndEndsOnTheGround() {
		Partida p = Partida.lista();
		float y = p.bird().getY();
		int sounds = p.sonidos();
		p.tap(68, 150);
		assertTrue(p.world().isRunning());
		assertTrue(p.bird().getY() < y);
		float grass = p.scroller().getFrontGrass().getX(), pipe = p.scroller().getPipe1().getX();
		int flaps = p.vuela(200);
		assertTrue(p.scroller().getFrontGrass().getX() < grass);
		assertTrue(p.scroller().getPipe1().getX() < pipe);
		flaps += p.vuela(3600);
		// One pipe passed: one vote, one coin beside the flaps
		assertEquals(1, p.world().getScore());
		// Sounds counted: one flap for the starting tap, the flaps returned by vuela, and one coin
		// for the pipe.
		assertEquals(1 + flaps + 1, p.sonidos() - sounds);

		p.cae();
		assertTrue(p.world().isGameOver());
		int score = p.world().getScore();
		assertEquals(score, AssetLoader.getHighScore());
		assertEquals(500 + score, AssetLoader.getTotalVots());
	}

	@Test
	public void endOfRunKeepsABetterHighScoreAndTakesOneRunOffEachUpgrade() {
		Partida p = Partida.lista();
		AssetLoader.setHighScore(5);
		AssetLoader.setMejora1(2);
		AssetLoader.setMejora3(1);
		p.tap(68, 150);
		// addScore sets the score directly, so the outcome does not depend on the flight.
		p.world().addScore(4);
		p.cae();
		assertEquals(5, AssetLoader.getHighScore());
		assertEquals(504, AssetLoader.getTotalVots());
		// Each upgrade loses one run: 2 becomes 1, 1 becomes 0, and an unset one stays at 0.
		assertEquals(1, AssetLoader.getMejora1());
		assertEquals(0, AssetLoader.getMejora2());
		assertEquals(0, AssetLoader.getMejora3());

		p.tap(67, p.m + 24);
		p.tap(68, 150);
		p.world().addScore(6);
		p.cae();
		assertEquals(6, AssetLoader.getHighScore());
		assertEquals(0, AssetLoader.getMejora1());
		assertEquals(0, AssetLoader.getMejora3());
	}

	@Test
	public void pauseFreezesTheRunUntilATap() {
		Partida p = Partida.lista();
		p.tap(68, 150);
		p.tap(11, 9);
		assertTrue(p.world().isPause());
		float y = p.bird().getY(), x = p.scroller().getPipe1().getX();
		p.frames(500);
		// Zero tolerance: nothing may move at all during the pause.
		assertEquals(y, p.bird().getY(), 0);
		assertEquals(x, p.scroller().getPipe1().getX(), 0);
		p.tap(68, 150);
		assertTrue(p.world().isRunning());
		p.frames(100);
		assertTrue(p.scroller().getPipe1().getX() < x);
	}
}

/*
 * Checks buying upgrades for 100 votes each or through a rewarded video, how each upgrade changes
 * the next runs, the rules for the video's outcome, and the survey reward. mejora, votos and video
 * tap fixed points of the upgrade screens, and carrera plays a run to game over and taps back to
 * READY. The stored totals imply a start of 500 votes.
 */
package com.rentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.google.android.gms.ads.InterstitialAd;
import com.pollfish.main.PollFish;
import com.rentavik.cbhelpers.AssetLoader;
import com.rentavik.gameobjects.Pipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Upgrades, the rewarded video's result and the survey reward.
 */
@RunWith(RobolectricTestRunner.class)
public class MejorasTest {

	// Toca la mejora 1, 2 o 3 en READY
	private static void mejora(Partida p, int n) {
		// Upgrade n sits at .24 + .16n of the same scale: .40, .56 and .72 for 1, 2 and 3.
		p.tap(68, (.24f + .16f * n) * p.m);
	}

	private static void votos(Partida p) {
		p.tap(68, .59f * p.m);
	}

	private static void video(Partida p) {
		p.tap(68, .36f * p.m);
	}

	private static void carrera(Partida p) {
		p.tap(68, 150);
		p.cae();
		p.tap(67, p.m + 24);
	}

	@Test
	public void upgradesAreBoughtWithVotesOrAskForAVideo() {
		Partida p = Partida.lista();
		assertEquals(45, Pipe.getVerticalGap());
		mejora(p, 1);
		assertTrue(p.world().isMejoras());
		votos(p);
		assertTrue(p.world().isReady());
		assertEquals(400, AssetLoader.getTotalVots());
		assertEquals(3, AssetLoader.getMejora1());
		// Buying upgrade 1 stores 3 runs and widens the gap from 45 to 60 at once.
		assertEquals(60, Pipe.getVerticalGap());
		mejora(p, 1);
		// Buying upgrade 1 again while it still has runs reports Err1.
		assertTrue(p.world().isErr1());
		p.tap(68, 150);
		assertTrue(p.world().isReady());

		mejora(p, 2);
		p.tap(5, 190);
		assertTrue(p.world().isReady());
		mejora(p, 3);
		video(p);
		assertNotNull(InterstitialAd.getOpen());
		InterstitialAd.getOpen().close();
		// Closing the video straight away grants nothing and shows Err4.
		assertTrue(p.world().isErr4());
		p.tap(68, 150);
		mejora(p, 3);
		votos(p);
		assertEquals(1, AssetLoader.getMejora3());
		assertEquals(300, AssetLoader.getTotalVots());
	}

	@Test
	public void eachUpgradeChangesTheRunsItLasts() {
		Partida p = Partida.lista();
		p.tap(68, 150);
		float x = p.scroller().getPipe1().getX();
		p.frames(320);
		float fast = x - p.scroller().getPipe1().getX();
		p.cae();
		AssetLoader.setTotalVots(150);
		p.tap(67, p.m + 24);
		mejora(p, 2);
		votos(p);
		mejora(p, 1);
		votos(p);
		// With 50 votes left after upgrade 2, upgrade 1 reports Err2 and charges nothing.
		assertTrue(p.world().isErr2());
		assertEquals(0, AssetLoader.getMejora1());
		assertEquals(50, AssetLoader.getTotalVots());
		p.tap(68, 150);

		p.tap(68, 150);
		x = p.scroller().getPipe1().getX();
		p.frames(320);
		// Upgrade 2 slows the scrolling, so the pipe travels less in the same 320 frames.
		assertTrue(x - p.scroller().getPipe1().getX() < fast);
		p.cae();
		p.tap(67, p.m + 24);
		carrera(p);
		carrera(p);
		// Three runs were played with upgrade 2, which used up its 3.
		assertEquals(0, AssetLoader.getMejora2());
		p.tap(68, 150);
		x = p.scroller().getPipe1().getX();
		p.frames(320);
		// Back at normal speed, the distance matches the first run within .01.
		assertEquals(fast, x - p.scroller().getPipe1().getX(), .01f);
		p.cae();
		p.tap(67, p.m + 24);

		AssetLoader.setTotalVots(100);
		mejora(p, 3);
		votos(p);
		p.tap(68, 150);
		p.vuela(3400);
		// Upgrade 3 doubles the single pipe passed in 3400 frames to 2 votes; after its one run
		// the same flight scores 1.
		assertEquals(2, p.world().getScore());
		p.cae();
		p.tap(67, p.m + 24);
		assertEquals(0, AssetLoader.getMejora3());
		p.tap(68, 150);
		p.vuela(3400);
		assertEquals(1, p.world().getScore());
	}

	@Test
	public void aVideoWatchedOverTenSecondsOrLeftForTheAdvertiserGrantsTheUpgrade() {
		Partida p = Partida.lista();
		mejora(p, 1);
		video(p);
		long start = ReflectionHelpers.getField(p.launcher, "tStart");
		// Advances to exactly 10 s after tStart, which does not yet count as watched long enough.
		p.frames(start + 10000 - SystemClock.elapsedRealtime());
		InterstitialAd.getOpen().close();
		assertTrue(p.world().isErr4());
		assertEquals(0, AssetLoader.getMejora1());
		p.tap(68, 150);

		mejora(p, 1);
		video(p);
		p.frames(10001);
		InterstitialAd.getOpen().close();
		assertTrue(p.world().isReady());
		// Past 10 s upgrade 1 is granted with no votes taken, so the total stays 500.
		assertEquals(3, AssetLoader.getMejora1());
		assertEquals(500, AssetLoader.getTotalVots());

		mejora(p, 2);
		video(p);
		// Leaving the app for the advertiser grants upgrade 2, however long the video was watched.
		InterstitialAd.getOpen().leaveApplication();
		InterstitialAd.getOpen().close();
		assertEquals(3, AssetLoader.getMejora2());

		// While the ad is open none is loaded
		mejora(p, 3);
		video(p);
		video(p);
		assertTrue(p.world().isErr3());
		p.tap(68, 150);
		assertTrue(p.world().isReady());
	}

	@Test
	public void offlineTheVideoReportsErr5() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the video reports Err5 and opens no ad.
		shadowOf(cm).setActiveNetworkInfo(null);
		Partida p = Partida.lista();
		mejora(p, 1);
		video(p);
		assertTrue(p.world().isErr5());
		assertEquals(null, InterstitialAd.getOpen());
	}

	@Test
	public void aCompletedSurveyAdds300AndReturnsToTheEarlierScreen() {
		Partida p = Partida.menu();
		PollFish.completeSurvey(1);
		assertTrue(p.world().isV500());
		// 300 on top of 500 gives 800, and the V500 screen stays until a tap.
		assertEquals(800, AssetLoader.getTotalVots());
		p.tap(68, 150);
		assertTrue(p.world().isMenu());

		p.tap(67, p.m + 24);
		PollFish.completeSurvey(1);
		p.tap(68, 150);
		assertTrue(p.world().isReady());

		p.tap(68, 150);
		p.cae();
		PollFish.completeSurvey(1);
		p.frames(100);
		p.tap(68, 150);
		assertTrue(p.world().isGameOver());
		// Two more surveys, one in READY and one at game over, bring 800 to 1400.
		assertEquals(1400, AssetLoader.getTotalVots());

		p.tap(110, p.m + 51);
		PollFish.completeSurvey(1);
		p.tap(68, 150);
		assertTrue(p.world().isMenu());
	}
}

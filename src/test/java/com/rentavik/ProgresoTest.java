/*
 * Plays to a saved state, then destroys the launcher and starts a fresh one to check that each
 * value comes back. The second test answers the launcher's ad-id lookup from PlayServices and
 * checks the stored flag.
 */
package com.rentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rentavik.cbhelpers.AssetLoader;

import device.PlayServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saved progress and the advertiser flag.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgresoTest {

	@Test
	public void progressSurvivesARestart() {
		Partida p = Partida.lista();
		assertEquals(500, AssetLoader.getTotalVots());
		p.tap(68, .40f * p.m);
		p.tap(68, .59f * p.m);
		p.tap(68, 150);
		p.world().addScore(7);
		p.cae();
		p.world().back2menu();
		p.tap(24, p.m + 51);
		// Setting 1500 and then buying row 1 leaves 500; frames(32) lets the shop buttons pick up
		// the new total first.
		AssetLoader.setTotalVots(1500);
		p.frames(32);
		p.articulo(1);
		p.articulo(1);
		p.world().opcions();
		p.tap(57, 36);
		// Full teardown, so arranca below relaunches from scratch.
		p.controller.pause().stop().destroy();

		Partida again = Partida.arranca();
		assertTrue(again.world().isMenu());
		assertEquals(7, AssetLoader.getHighScore());
		assertEquals(500, AssetLoader.getTotalVots());
		assertEquals(0, AssetLoader.getSound());
		assertEquals(2, AssetLoader.getMejora1());
		assertEquals(1, AssetLoader.getEscenari());
		assertEquals(2, again.input().getShop1b().get(0).getType());
		assertEquals(3, again.input().getShop1b().get(1).getType());
	}

	@Test
	public void advertiserFlagIsStoredAndKeptOnFailure() throws Exception {
		Partida p = Partida.menu();
		assertFalse(AssetLoader.getAdId());
		PlayServices play = PlayServices.install(p.launcher.getApplication());
		play.setLimitAdTracking(true);
		idThread(p);
		assertTrue(AssetLoader.getAdId());

		play.setLimitAdTracking(false);
		// Without the store the lookup fails, and the flag stored before must stay.
		shadowOf(p.launcher.getPackageManager()).removePackage(PlayServices.STORE);
		idThread(p);
		assertTrue(AssetLoader.getAdId());
	}

	// getIdThread off the main thread, while the main looper runs the service's connection
	private static void idThread(Partida p) throws InterruptedException {
		// A plain join would hang, because the connection needs the main looper to run; idling the
		// looper between 10 ms joins lets the thread finish.
		Thread t = new Thread(p.launcher::getIdThread);
		t.start();
		while (t.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			t.join(10);
		}
	}
}

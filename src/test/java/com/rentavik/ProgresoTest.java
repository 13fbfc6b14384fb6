package com.rentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.rentavik.cbhelpers.AssetLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 14 (saved progress) and 15 (advertiser flag).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgresoTest {

	@After
	public void playServicesBack() {
		AdvertisingIdClient.limitAdTracking = false;
		AdvertisingIdClient.playServicesAvailable = true;
	}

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
		AssetLoader.setTotalVots(1500);
		p.frames(32);
		p.articulo(1);
		p.articulo(1);
		p.world().opcions();
		p.tap(57, 36);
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
		AdvertisingIdClient.limitAdTracking = true;
		Thread t = new Thread(p.launcher::getIdThread);
		t.start();
		t.join();
		assertTrue(AssetLoader.getAdId());

		AdvertisingIdClient.limitAdTracking = false;
		AdvertisingIdClient.playServicesAvailable = false;
		t = new Thread(p.launcher::getIdThread);
		t.start();
		t.join();
		assertTrue(AssetLoader.getAdId());
	}
}

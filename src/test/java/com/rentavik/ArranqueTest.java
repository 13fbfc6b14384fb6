/*
 * Drives one launch through the splash and into the game screen with its input handler, then
 * through the first-run message, and checks that a second launch opens straight on the menu. It
 * also checks the connection state and that all four interstitial ads have loaded once the game
 * screen is up.
 */
package com.rentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.InterstitialAd;
import com.rentavik.castabird.CBGame;
import com.rentavik.cbhelpers.AssetLoader;
import com.rentavik.cbhelpers.InputHandler;
import com.rentavik.screens.GameScreen;
import com.rentavik.screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: the launch and the first-run message.
 */
@RunWith(RobolectricTestRunner.class)
public class ArranqueTest {

	@Test
	public void launchShowsSplashThenFirstMessageThenMenu() {
		Partida p = new Partida();
		p.frames(100);
		assertTrue(p.game() instanceof CBGame);
		assertTrue(p.game().getScreen() instanceof SplashScreen);
		assertNotNull(AssetLoader.logo);
		assertNotNull(AssetLoader.sans);
		// Enough further frames for the splash tween (.8 + .4 + .8 s) to complete and set the game
		// screen.
		p.frames(2300);
		assertTrue(p.game().getScreen() instanceof GameScreen);
		assertTrue(Gdx.input.getInputProcessor() instanceof InputHandler);
		assertTrue(p.launcher.getInternetState());
		for (String ad : new String[] { "inter1", "inter2", "inter3", "interFinal" })
			assertTrue(((InterstitialAd) ReflectionHelpers.getField(p.launcher, ad)).isLoaded());
		assertTrue(p.world().isFirst());
		assertEquals(1, AssetLoader.getFirst());

		p.tap(60, 60);
		assertTrue(p.world().isMenu());
		p.frames(100);
		// Frames after the tap must not move away from the menu.
		assertTrue(p.world().isMenu());

		// Second launch opens on the menu
		Partida again = Partida.arranca();
		assertTrue(again.world().isMenu());
		again.frames(100);
		assertTrue(again.world().isMenu());
	}
}

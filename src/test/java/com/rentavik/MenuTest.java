/*
 * Checks the menu's buttons and the screens and links they open, the space key as start and retry,
 * the sound option and the exit dialog on Back. The social buttons open a web page until the
 * matching app is installed, and after that the app's own link.
 */
package com.rentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;

import com.rentavik.cbhelpers.AssetLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The menu, the options and leaving with Back.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuButtonsLeadToTheirScreens() {
		Partida p = Partida.menu();
		p.navegador();
		p.tap(67, p.m + 24);
		assertTrue(p.world().isReady());
		// back2menu is called directly so that each button is tried from the menu.
		p.world().back2menu();
		p.tap(24, p.m + 51);
		assertTrue(p.world().isShop1());
		p.world().back2menu();
		p.tap(110, p.m + 51);
		assertTrue(p.world().isOpcions());
		p.world().back2menu();
		p.tap(67, p.m + 51);
		assertEquals("market://details?id=com.example.game.android", p.abierto());
		p.tap(129, 7);
		assertEquals("https://facebook.com/examplegame", p.abierto());
		p.tap(129, 18);
		assertEquals("https://twitter.com/examplegame", p.abierto());
		for (String app : new String[] { "com.facebook.katana", "com.twitter.android" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			shadowOf(p.launcher.getPackageManager()).installPackage(info);
		}
		p.tap(129, 7);
		assertEquals("fb://page/1000000000000000", p.abierto());
		p.tap(129, 18);
		assertEquals("twitter://user?user_id=1000000000", p.abierto());
		assertTrue(p.world().isMenu());
		p.tecla(KeyEvent.KEYCODE_SPACE);
		assertTrue(p.world().isReady());
		// Space in READY starts a run; the next press, at game over, retries.
		p.tecla(KeyEvent.KEYCODE_SPACE);
		p.world().addScore(2);
		p.cae();
		p.tecla(KeyEvent.KEYCODE_SPACE);
		assertTrue(p.world().isReady());
		assertEquals(0, p.world().getScore());
		p.tecla(KeyEvent.KEYCODE_SPACE);
		assertTrue(p.world().isRunning());
	}

	@Test
	public void soundBoxTogglesTheStoredFlagAndSilencesTheGame() {
		Partida p = Partida.menu();
		p.tap(110, p.m + 51);
		// The box at (57, 36) flips the stored flag from 1 to 0, and a second tap later turns it
		// back to 1.
		p.tap(57, 36);
		assertEquals(0, AssetLoader.getSound());
		p.tap(68, p.m / 2 + p.m - 4);
		assertTrue(p.world().isMenu());

		p.tap(67, p.m + 24);
		int before = p.sonidos();
		p.tap(68, 150);
		p.vuela(600);
		// With sound off, neither the start tap nor the flaps play anything.
		assertEquals(before, p.sonidos());

		p.world().back2menu();
		p.tap(110, p.m + 51);
		p.tap(57, 36);
		assertEquals(1, AssetLoader.getSound());
	}

	@Test
	public void backAsksBeforeLeaving() {
		Partida p = Partida.menu();
		p.launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		p.launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Salir", shadowOf(dialog).getTitle().toString());
		// The negative button closes the dialog without starting any activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		p.frames(32);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(p.launcher).getNextStartedActivity());

		p.launcher.onBackPressed();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		p.frames(32);
		Intent home = shadowOf(p.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Confirming sends the home intent instead of finishing the activity.
		assertFalse(p.launcher.isFinishing());
	}
}

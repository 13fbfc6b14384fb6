/*
 * Drives the game inside Robolectric: the constructor launches AndroidLauncher through create,
 * start and resume, and each later step advances the paused main looper's clock so that the game's
 * render frames run. Game objects are read through libGDX's static Gdx fields and by reflection
 * into the current screen. Taps are given in the game's 136-unit-wide coordinates, and layout taps
 * are measured from m.
 */
package com.rentavik;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.InterstitialAd;
import com.rentavik.castabird.CBGame;
import com.rentavik.castabird.android.AndroidLauncher;
import com.rentavik.cbhelpers.InputHandler;
import com.rentavik.gameobjects.Bird;
import com.rentavik.gameobjects.Pipe;
import com.rentavik.gameobjects.ScrollHandler;
import com.rentavik.gameworld.GameWorld;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts AndroidLauncher as the phone does, runs its frames on Robolectric's clock and taps the game
 * view at game coordinates.
 */
public class Partida {
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher launcher;
	/**
	 * Mid-point Y set by arranca; it stays 0 after the plain constructor, which misplaces every
	 * tap measured from it.
	 */
	public int m;

	public Partida() {
		// The open-ad slot is static, so it outlives a launcher; clearing it keeps an ad left open
		// by an earlier game from leaking into this one.
		ReflectionHelpers.setStaticField(InterstitialAd.class, "open", null);
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
	}

	// Arranca y pasa el splash
	public static Partida arranca() {
		Partida p = new Partida();
		p.frames(2300);
		p.m = p.world().getMidPointY();
		return p;
	}

	// Arranca, pasa el primer mensaje y queda en el menú
	public static Partida menu() {
		Partida p = arranca();
		p.tap(60, 60);
		return p;
	}

	// En READY
	public static Partida lista() {
		Partida p = menu();
		p.tap(67, p.m + 24);
		return p;
	}

	public void frames(long ms) {
		// Runs whatever falls due within ms of the looper's clock; with a frame every 16 ms,
		// frames(32) draws two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public CBGame game() {
		return (CBGame) launcher.getApplicationListener();
	}

	public GameWorld world() {
		return ReflectionHelpers.getField(game().getScreen(), "world");
	}

	public Bird bird() {
		return world().getBird();
	}

	public ScrollHandler scroller() {
		return world().getScroller();
	}

	public InputHandler input() {
		return (InputHandler) Gdx.input.getInputProcessor();
	}

	public View view() {
		return ((AndroidGraphics) Gdx.graphics).getView();
	}

	// Toca sin avanzar frames (unidades del juego, 136 de ancho)
	public void toca(float x, float y) {
		// Pixels per game unit: a 1088-pixel-wide view gives 8, so (60, 60) lands at (484, 484),
		// the .5 aiming at the middle of the unit rather than its edge.
		float s = Gdx.graphics.getWidth() / 136f;
		long t = SystemClock.uptimeMillis();
		// Both events share one timestamp and are only handled by a later frame, which is why tap
		// follows with frames(32).
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (x + .5f) * s, (y + .5f) * s, 0));
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, (x + .5f) * s, (y + .5f) * s, 0));
	}

	public void tap(float x, float y) {
		toca(x, y);
		frames(32);
	}

	// Toca el botón de compra de la fila (0 a 3) de la tienda
	public void articulo(int row) {
		// b is the side of the square buy button: rows start at y 23 and are b+2 apart, and the
		// right edge sits at x 125. For m 100, b is 26.5, so row 1 is tapped at (111.75, 64.75).
		float b = .375f * m - 11;
		tap(131 - 6 - b / 2, 23 + row * (b + 2) + b / 2);
	}

	public void tecla(int keyCode) {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(32);
	}

	/**
	 * Flies through the gaps for ms, flapping whenever the bird sinks low in the next gap. Returns the
	 * flaps.
	 */
	public int vuela(int ms) {
		int flaps = 0;
		for (int t = 0; t < ms; t += 16) {
			Pipe next = null;
			for (Pipe p : new Pipe[] { scroller().getPipe1(), scroller().getPipe2(), scroller().getPipe3() })
				if (p.getX() + p.getWidth() > bird().getX() && (next == null || p.getX() < next.getX())) next = p;
			// Flaps once y passes height + gap - 22, for example 63 for height 40 and gap 45; toca
			// rather than tap keeps each loop to one 16 ms frame.
			if (bird().getY() > next.getHeight() + Pipe.getVerticalGap() - 22) {
				toca(100, 150);
				flaps++;
			}
			frames(16);
		}
		return flaps;
	}

	// Deja caer el pájaro hasta el suelo y pasa un frame de GAMEOVER
	public void cae() {
		for (int t = 0; t < 4000 && !world().isGameOver(); t += 16)
			frames(16);
		frames(16);
	}

	// Sonidos que ha tocado el SoundPool de libGDX
	public int sonidos() {
		// Counts the plays that Robolectric's shadow records on the SoundPool held by libGDX's
		// Android audio.
		SoundPool pool = ReflectionHelpers.getField(Gdx.audio, "soundPool");
		return ((List<?>) ReflectionHelpers.getField(shadowOf(pool), "playedSounds")).size();
	}

	// Una app que abre las URLs de la web, del market, de Facebook y de Twitter
	public void navegador() {
		ComponentName web = new ComponentName("web", "web.Browser");
		shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(web);
		IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
		f.addCategory(Intent.CATEGORY_DEFAULT);
		for (String s : new String[] { "https", "market", "fb", "twitter" })
			f.addDataScheme(s);
		shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(web, f);
	}

	public String abierto() {
		// Takes the next started activity off Robolectric's queue, so each intent is read only
		// once.
		Intent i = shadowOf(launcher).getNextStartedActivity();
		return i == null ? null : i.getDataString();
	}
}

package com.rentavik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.rentavik.castabird.CBGame;
import com.rentavik.castabird.android.AndroidLauncher;
import com.rentavik.cbhelpers.InputHandler;
import com.rentavik.gameworld.GameWorld;

import java.time.Duration;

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

	public Partida() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
	}

	// Arranca y pasa el splash
	public static Partida arranca() {
		Partida p = new Partida();
		p.frames(2300);
		return p;
	}

	public void frames(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public CBGame game() {
		return (CBGame) launcher.getApplicationListener();
	}

	public GameWorld world() {
		return ReflectionHelpers.getField(game().getScreen(), "world");
	}

	public InputHandler input() {
		return (InputHandler) Gdx.input.getInputProcessor();
	}

	public View view() {
		return ((AndroidGraphics) Gdx.graphics).getView();
	}

	// Toca en unidades del juego (136 de ancho)
	public void tap(float x, float y) {
		float s = Gdx.graphics.getWidth() / 136f;
		long t = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (x + .5f) * s, (y + .5f) * s, 0));
		view().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, (x + .5f) * s, (y + .5f) * s, 0));
		frames(32);
	}
}

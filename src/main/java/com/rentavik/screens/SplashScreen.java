/*
 * Draws the logo on white with an alpha that a tween drives from 0 to 1 and back, and sets a new
 * GameScreen when the tween completes. show lays out the logo, registers the Value accessor and
 * starts the tween. render draws and then advances the manager, and hide frees the batch.
 */
package com.rentavik.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rentavik.TweenAccessors.Value;
import com.rentavik.TweenAccessors.ValueAccessor;
import com.rentavik.castabird.CBGame;
import com.rentavik.cbhelpers.AssetLoader;

/**
 * Fades the logo in and out, then sets the game screen. Only the logo may be used here, since
 * CBGame.create loads the other assets after setting this screen.
 */
public class SplashScreen extends ScreenAdapter {

	private TweenManager manager;
	private SpriteBatch batcher;
	private Value alpha = new Value();
	private CBGame game;
	private float x, y, width, height;

	public SplashScreen(CBGame game) {
		this.game = game;
	}

	@Override
	public void show() {
		TextureRegion logo = AssetLoader.logo;
		// El logo ocupa el 70% del ancho, centrado
		width = Gdx.graphics.getWidth() * .7f;
		// Keeps the logo's aspect ratio: a 1080-wide screen gives a width of 756, so a 200 by 100
		// region would be drawn 378 tall.
		height = logo.getRegionHeight() * width / logo.getRegionWidth();
		x = (Gdx.graphics.getWidth() - width) / 2;
		y = (Gdx.graphics.getHeight() - height) / 2;
		batcher = new SpriteBatch();
		// Starting at 0 makes the first frame invisible, since render draws before the tween first
		// advances.
		alpha.setValue(0);

		// The type -1 passed to Tween.to is ignored by ValueAccessor, which always reads and
		// writes the single float.
		Tween.registerAccessor(Value.class, new ValueAccessor());
		manager = new TweenManager();
		TweenCallback cb = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				game.setScreen(new GameScreen());
			}
		};
		// Aparece en .8 s, se queda .4 s y desaparece en .8 s
		Tween.to(alpha, -1, .8f).target(1).ease(TweenEquations.easeInOutQuad).repeatYoyo(1, .4f)
				.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(manager);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batcher.begin();
		batcher.setColor(1, 1, 1, alpha.getValue());
		batcher.draw(AssetLoader.logo, x, y, width, height);
		batcher.end();
		// Last, since the end of the fade sets the game screen
		manager.update(delta);
	}

	@Override
	public void hide() {
		batcher.dispose();
	}
}

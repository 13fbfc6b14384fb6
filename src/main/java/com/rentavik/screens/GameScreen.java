/*
 * Builds the world, the input and the renderer once from the screen size; each frame it then adds
 * delta to runTime, updates the world and draws it. Example: a 1080 by 1920 screen gives about
 * 7.94 pixels per unit, a gameHeight of about 241.8 and midPointY 120.
 */
package com.rentavik.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.rentavik.cbhelpers.InputHandler;
import com.rentavik.gameworld.GameRenderer;
import com.rentavik.gameworld.GameWorld;

/**
 * Joins the world, the input and the renderer. The world is 136 units wide and as tall as the
 * screen's proportions give.
 */
public class GameScreen extends ScreenAdapter {

	private GameWorld world;
	private GameRenderer renderer;
	private float runTime;

	public GameScreen() {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameWidth = 136;
		float gameHeight = screenHeight / (screenWidth / gameWidth);
		int midPointY = (int) (gameHeight / 2);

		world = new GameWorld(midPointY);
		// The renderer reads its buttons from this processor, so it is set first.
		Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth, screenHeight / gameHeight));
		renderer = new GameRenderer(world, (int) gameHeight, midPointY);
		world.setRenderer(renderer);
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		// The world updates before drawing, so each frame shows the latest state.
		world.update(delta);
		renderer.render(delta, runTime);
	}
}

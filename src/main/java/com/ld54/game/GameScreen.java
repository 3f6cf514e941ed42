/*
 * Runs the level: each frame draws the jail bars and a Health and Score line through the shared
 * batch, turns the held bound key into one hit on the bars and one point, and drains Health by
 * frame time. When Health reaches zero it disposes the bars and switches to a lose screen. Health
 * and Score are static on p32, so they outlive this screen.
 */
package com.ld54.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import LevelElements.BreakingJailBars;

/**
 * The level: hit the jail bars with the bound key while Health drains, then the lose screen.
 */
public class GameScreen implements Screen {
	final p32 game;
	final BreakingJailBars bars;
	private OrthographicCamera camera;
	private Viewport vport;

	public GameScreen(final p32 game) {
		this.game = game;
		camera = new OrthographicCamera();
		vport = new FitViewport(1600, 900, camera);
		// The bars sit at the center of the 1600x900 world.
		bars = new BreakingJailBars(800, 450);
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0, 0, 0, 1);
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		bars.render(game, camera, delta);
		game.font.setColor(Color.WHITE);
		game.font.draw(game.batch, "Health: " + (int) p32.Health + "   Score: " + p32.Score, 40, 860);
		game.batch.end();

		// ======================== one hit a frame while the bound key is held
		if (Gdx.input.isKeyPressed(Global_2.KeycodeSet) && bars.getState() != BreakingJailBars.State.DEAD) {
			// Hits stop once the bars are DEAD: holding the key from the start takes health from
			// 100 to 1 in 99 frames, then no more score.
			bars.health--;
			p32.Score++;
		}
		// The drain is 10 per second of delta, so a full 200 lasts 20 seconds at any frame rate.
		p32.Health -= 10 * delta;
		if (p32.Health <= 0) {
			// libGDX setScreen only hides the old screen, so the bars are disposed here first; the
			// check runs after drawing, so the last frame is still shown.
			dispose();
			game.setScreen(new LoseScreen(game, "to hit jail bars."));
		}
	}

	@Override
	public void hide() {
	}

	@Override
	public void resize(int width, int height) {
		vport.update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		bars.dispose();
	}
}

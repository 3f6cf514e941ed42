/*
 * Shows the start prompt and waits for ENTER to open a new level screen. Its key handler is
 * installed in show and removed in hide, so it only acts while the title is the current screen,
 * and render only draws the prompt with the shared font.
 */
package com.ld54.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * The first screen, and the one the lose screen goes back to.
 */
public class TitleScreen implements Screen {
	final p32 game;
	private OrthographicCamera camera;
	private Viewport vport;

	public TitleScreen(final p32 game) {
		this.game = game;
		camera = new OrthographicCamera();
		vport = new FitViewport(1600, 900, camera);
	}

	@Override
	public void show() {
		// Set here, so the ENTER that left the lose screen does not also skip the title.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keyCode) {
				// Only ENTER acts, yet every key is reported handled.
				if (keyCode == Input.Keys.ENTER) {
					// setScreen calls hide on this screen, which clears the processor before the
					// level runs.
					game.setScreen(new GameScreen(game));
				}
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0, 0, 0, 1);
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// The font is shared through game, so the scale of 3 is set back to 1 after the draw.
		game.font.getData().setScale(3f);
		game.font.setColor(Color.GREEN);
		game.font.draw(game.batch, "Press Enter To Start", 560, 470);
		game.font.getData().setScale(1.0f);
		game.batch.end();
	}

	@Override
	public void hide() {
		// Without this the adapter would keep starting levels from ENTER on later screens.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resize(int width, int height) {
		// Centering puts the camera at 800,450, so world coordinates run from 0 to 1600 and 0 to
		// 900.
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
	}
}

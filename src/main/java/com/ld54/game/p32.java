package com.ld54.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The game: holds the shared batch and font and the stats of the current run.
 */
public class p32 extends Game {
	public SpriteBatch batch;
	public BitmapFont font;

	public static float Health = 200; // drained by time in the level
	public static int Score = 0;
	public static int Speed = 100;

	@Override
	public void create() {
		batch = new SpriteBatch();
		font = new BitmapFont();
		setScreen(new TitleScreen(this));
	}

	@Override
	public void dispose() {
		batch.dispose();
		font.dispose();
	}
}

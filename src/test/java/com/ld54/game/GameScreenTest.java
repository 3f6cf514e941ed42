/*
 * Drives GameScreen and TitleScreen on GdxMocks: the held bound key breaks the bars while Health
 * drains into the lose screen, and ENTER on the title opens the level.
 */
package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

class GameScreenTest {
	@Test
	void theBoundKeyBreaksTheBarsAndHealthRunsOutToTheLoseScreen() {
		p32 game = GdxMocks.game();
		p32.Health = 200;
		p32.Score = 0;
		GameScreen screen = new GameScreen(game);
		game.setScreen(screen);
		// Only SPACE is stubbed, the default bound key GdxMocks.game() restores.
		when(Gdx.input.isKeyPressed(Input.Keys.SPACE)).thenReturn(true);
		// 100 frames: the bars are DEAD below 2 health, after 99 hits.
		for (int i = 0; i < 100; i++) {
			screen.render(0.01f);
		}
		assertEquals(1, screen.bars.health);
		assertEquals(99, p32.Score);
		// 100 frames of 0.01 s at 10 per second take 10 off 200.
		assertEquals(190, p32.Health, 0.01f);

		// 0.05 less 0.1 goes below zero, so this frame switches; the door sound's dispose shows
		// the bars were disposed.
		p32.Health = 0.05f;
		screen.render(0.01f);
		assertInstanceOf(LoseScreen.class, game.getScreen());
		verify(GdxMocks.sounds.get("openSlidingDoor.ogg")).dispose();
	}

	@Test
	void enterOnTheTitleStartsTheLevel() {
		p32 game = GdxMocks.game();
		game.setScreen(new TitleScreen(game));
		// processor() returns the adapter that TitleScreen.show installed.
		GdxMocks.processor().keyDown(Input.Keys.ENTER);
		assertInstanceOf(GameScreen.class, game.getScreen());
	}
}

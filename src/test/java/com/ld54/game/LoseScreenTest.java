/*
 * Checks LoseScreen through its input processor and render: ENTER resets the static run stats and
 * returns to the title, Q opens a fresh lose screen, the title lands after 97 frames with a sound
 * and a camera shake that returns to the start, and ESC steps back out of the key capture, then
 * the key bindings page, then the pause. Global_2 flags are set directly to reach states that
 * would take several keys.
 */
package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Matrix4;

class LoseScreenTest {
	@Test
	void enterResetsTheRunAndGoesToTheTitleAndQRestarts() {
		p32 game = GdxMocks.game();
		LoseScreen screen = new LoseScreen(game, "to test.");
		game.setScreen(screen);
		p32.Health = 0;
		p32.Score = 42;
		// Off-default values, so the assertions show ENTER restoring 200, 0 and 100.
		p32.Speed = 7;
		GdxMocks.processor().keyDown(Input.Keys.ENTER);
		assertEquals(200, p32.Health);
		assertEquals(0, p32.Score);
		assertEquals(100, p32.Speed);
		assertInstanceOf(TitleScreen.class, game.getScreen());

		game.setScreen(screen);
		when(Gdx.input.isKeyJustPressed(Input.Keys.Q)).thenReturn(true);
		screen.render(1 / 60f);
		assertInstanceOf(LoseScreen.class, game.getScreen());
		// Q builds a new LoseScreen instead of keeping this one.
		assertNotSame(screen, game.getScreen());
	}

	@Test
	void theTitleLandsAfter97FramesAndTheShakeEndsWhereItStarted() {
		p32 game = GdxMocks.game();
		LoseScreen screen = new LoseScreen(game, "to test.");
		game.setScreen(screen);
		// Resizing centers the camera, so the first captured matrix is the resting view.
		screen.resize(1600, 900);
		ArgumentCaptor<Matrix4> view = ArgumentCaptor.forClass(Matrix4.class);
		screen.render(1 / 60f);
		verify(game.batch).setProjectionMatrix(view.capture());
		// The captured matrix is the camera's combined matrix, updated in place, so later reads
		// track the current view and the first one is cloned.
		float[] start = view.getValue().val.clone();
		for (int i = 2; i <= 96; i++) {
			screen.render(1 / 60f);
		}
		verify(GdxMocks.sounds.get("thump2.ogg"), never()).play();
		boolean moved = false;
		// Frames 97 to 111 play the landing sound and move the view; frame 112 must be back at the
		// start.
		for (int i = 97; i <= 111; i++) {
			screen.render(1 / 60f);
			moved |= !Arrays.equals(start, view.getValue().val);
		}
		verify(GdxMocks.sounds.get("thump2.ogg")).play();
		assertTrue(moved);
		screen.render(1 / 60f);
		assertArrayEquals(start, view.getValue().val, 0.0001f);
	}

	@Test
	void escapePausesResumesAndLeavesTheKeyCapture() {
		p32 game = GdxMocks.game();
		game.setScreen(new LoseScreen(game, "to test."));
		InputProcessor input = GdxMocks.processor();
		input.keyDown(Input.Keys.ESCAPE);
		assertTrue(Global_2.IsPaused);
		input.keyDown(Input.Keys.ESCAPE);
		assertFalse(Global_2.IsPaused);

		// Inside the capture, the first ESC leaves it with the key unchanged and the second leaves
		// the key bindings page while staying paused.
		Global_2.IsPaused = Global_2.IsKeyBindings = Global_2.IsSetKey = true;
		input.keyDown(Input.Keys.ESCAPE);
		assertFalse(Global_2.IsSetKey);
		assertTrue(Global_2.IsKeyBindings);
		assertEquals(Input.Keys.SPACE, Global_2.KeycodeSet);
		input.keyDown(Input.Keys.ESCAPE);
		assertFalse(Global_2.IsKeyBindings);
		assertTrue(Global_2.IsPaused);

		// With the capture on, a key stores its keycode and a mouse button its button code in the
		// same field.
		Global_2.IsSetKey = true;
		input.keyDown(Input.Keys.X);
		assertEquals(Input.Keys.X, Global_2.KeycodeSet);
		input.touchDown(0, 0, 0, Input.Buttons.RIGHT);
		assertEquals(Input.Buttons.RIGHT, Global_2.KeycodeSet);
		// ENTER while paused stays on the lose screen instead of going to the title.
		input.keyDown(Input.Keys.ENTER);
		assertTrue(game.getScreen() instanceof LoseScreen);
	}
}

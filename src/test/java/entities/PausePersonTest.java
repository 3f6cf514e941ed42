package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.jupiter.api.Test;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.ld54.game.GdxMocks;
import com.ld54.game.p32;

class PausePersonTest {
	private p32 game = GdxMocks.game();
	private PausePerson menu = new PausePerson(0, 0);
	private Music music = mock(Music.class);

	// One frame in which only the given keys were just pressed.
	private void frame(int... keys) {
		reset(Gdx.input);
		for (int key : keys) {
			when(Gdx.input.isKeyJustPressed(key)).thenReturn(true);
		}
		menu.RenderEntirePauseMenu(1 / 60f, game, game.font, music, null);
	}

	@Test
	void itemsToggleMusicSoundAndCaptureAKey() {
		frame(Input.Keys.ENTER);
		assertTrue(Global_2.IsMusicPaused);
		verify(music).pause();
		frame(Input.Keys.DOWN);
		frame(Input.Keys.ENTER);
		assertTrue(Global_2.SetVolumeToZero);
		frame(Input.Keys.DOWN);
		frame(Input.Keys.ENTER);
		assertTrue(Global_2.IsKeyBindings);

		// Bound to ENTER before, the ENTER that starts the capture must not also end it.
		Global_2.KeycodeSet = Input.Keys.ENTER;
		frame(Input.Keys.ENTER);
		assertTrue(Global_2.IsSetKey);
		Global_2.KeycodeSet = Input.Keys.X; // stored by the screen's key handler
		frame(Input.Keys.X);
		assertFalse(Global_2.IsSetKey);
		assertEquals(Input.Keys.X, Global_2.KeycodeSet);
		verify(game.batch, times(7)).end();

		// ESC out of the key bindings page puts the marker back on the music item.
		Global_2.IsKeyBindings = false;
		menu.IsSwitchingToKeyBindings = true;
		frame(Input.Keys.ENTER);
		assertFalse(Global_2.IsMusicPaused);
		verify(music).play();
	}
}

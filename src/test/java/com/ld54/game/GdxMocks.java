package com.ld54.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.HashMap;
import java.util.Map;

import org.mockito.ArgumentCaptor;

import Global.Global_2;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Test helper: the headless backend with Mockito mocks for what it lacks (GL, input) and for the
 * audio, so that each loaded sound can be checked by its file name.
 */
public class GdxMocks {
	public static final Map<String, Sound> sounds = new HashMap<>();
	private static HeadlessApplication app;

	// A game with a mocked batch and the real default font, on fresh mocks and cleared flags.
	public static p32 game() {
		if (app == null) {
			app = new HeadlessApplication(new ApplicationAdapter() {});
		}
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		Gdx.input = mock(Input.class);
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newSound(any())).thenAnswer(i -> {
			Sound sound = mock(Sound.class);
			sounds.put(i.<FileHandle>getArgument(0).name(), sound);
			return sound;
		});
		when(Gdx.audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
		Global_2.SetVolumeToZero = Global_2.IsPaused = Global_2.IsKeyBindings = false;
		Global_2.IsSetKey = Global_2.IsMusicPaused = false;
		Global_2.KeycodeSet = Input.Keys.SPACE;
		p32 game = new p32();
		game.batch = mock(SpriteBatch.class);
		game.font = new BitmapFont();
		return game;
	}

	// The input processor that the last shown screen set.
	public static InputProcessor processor() {
		ArgumentCaptor<InputProcessor> captor = ArgumentCaptor.forClass(InputProcessor.class);
		verify(Gdx.input, atLeastOnce()).setInputProcessor(captor.capture());
		return captor.getValue();
	}
}

package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.ld54.game.p32;

/**
 * The pause menu, drawn as text: music, sound and a key bindings page.
 */
public class PausePerson {
	private float _x, _y;
	private int _selected; // the item the marker is on: 0 music, 1 sound, 2 key bindings
	// set by the screen when ESC leaves the key bindings page, puts the marker back on the first item
	public boolean IsSwitchingToKeyBindings;

	public PausePerson(float x, float y) {
		_x = x;
		_y = y;
	}

	// ================================ Called between game.batch.begin() and end(), ends the batch
	public void RenderEntirePauseMenu(float delta, p32 game, BitmapFont font, Music music, OrthographicCamera camera) {
		if (IsSwitchingToKeyBindings) {
			_selected = 0;
			IsSwitchingToKeyBindings = false;
		}
		font.getData().setScale(2f);
		font.setColor(Color.WHITE);
		if (Global_2.IsKeyBindings) {
			// Only a frame after the ENTER that started the capture can end it.
			if (Global_2.IsSetKey) {
				if (Gdx.input.isKeyJustPressed(Global_2.KeycodeSet) || Gdx.input.isButtonJustPressed(Global_2.KeycodeSet)) {
					Global_2.IsSetKey = false;
				}
			} else if (Gdx.input.isKeyJustPressed(Input.Keys.ENTER)) {
				Global_2.IsSetKey = true;
			}
			font.draw(game.batch, "KEY BINDINGS", _x, _y);
			font.draw(game.batch, "Key: " + Input.Keys.toString(Global_2.KeycodeSet), _x, _y - 60);
			font.draw(game.batch, Global_2.IsSetKey ? "Press a key or mouse button..." : "ENTER to set a key, ESC to go back", _x, _y - 120);
		} else {
			if (Gdx.input.isKeyJustPressed(Input.Keys.DOWN)) {
				_selected = (_selected + 1) % 3;
			}
			if (Gdx.input.isKeyJustPressed(Input.Keys.UP)) {
				_selected = (_selected + 2) % 3;
			}
			if (Gdx.input.isKeyJustPressed(Input.Keys.ENTER)) {
				if (_selected == 0) {
					Global_2.IsMusicPaused = !Global_2.IsMusicPaused;
					if (Global_2.IsMusicPaused) {
						music.pause();
					} else {
						music.play();
					}
				} else if (_selected == 1) {
					Global_2.SetVolumeToZero = !Global_2.SetVolumeToZero;
				} else {
					Global_2.IsKeyBindings = true;
				}
			}
			String[] items = { "Music: " + (Global_2.IsMusicPaused ? "off" : "on"),
					"Sound: " + (Global_2.SetVolumeToZero ? "off" : "on"), "Key bindings: " + Input.Keys.toString(Global_2.KeycodeSet) };
			font.draw(game.batch, "PAUSED", _x, _y);
			for (int i = 0; i < items.length; i++) {
				font.draw(game.batch, (i == _selected ? "> " : "  ") + items[i], _x, _y - 60 * (i + 1));
			}
		}
		// The font is shared through game, so its scale is reset after every scaled draw.
		font.getData().setScale(1.0f);
		game.batch.end();
	}
}

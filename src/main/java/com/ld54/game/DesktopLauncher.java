package com.ld54.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a desktop window the size of the screens' 1600x900 viewport.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("p32");
		config.setWindowedMode(1600, 900);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new p32(), config);
	}
}

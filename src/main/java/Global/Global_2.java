package Global;

import com.badlogic.gdx.Input;

/**
 * Game-wide static flags shared by the screens, the pause menu and the level elements.
 */
public class Global_2 {
	public static boolean SetVolumeToZero;
	public static boolean IsPaused;
	public static boolean IsKeyBindings;
	public static boolean IsSetKey;
	public static boolean IsMusicPaused;
	// the bound key, or a mouse button caught while setting a key
	public static int KeycodeSet = Input.Keys.SPACE;
}

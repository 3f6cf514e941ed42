/**
 * Holds free-text planning notes as public static strings: feature ideas, per-level placeholders
 * numbered 2 through 10, and a step-by-step desktop deployment checklist whose lines are joined
 * with CRLF breaks. It has no behaviour, and its constructor does nothing. Each field is built
 * with new String, so each holds its own String object rather than the interned literal, which
 * matters only if some code compares these fields with == instead of equals.
 */
public class Notes {
	public Notes() {
	}

	public static String taunting = new String("and commenting from enemy characters.");
	public static String deaths = new String("for deaths, how about little ghosts of the character floating up out of their bodies?");
	public static String progressScreen = new String("for showing the progress and number of levels");
	public static String lvl2 = new String("2");
	public static String lvl3 = new String("3");
	public static String lvl4 = new String("4");
	public static String lvl5 = new String("5");
	public static String lvl6 = new String("6");
	public static String lvl7 = new String("7");
	public static String lvl8 = new String("8");
	public static String lvl9 = new String("9");
	public static String lvl10 = new String("10");
	public static String controllerSsupport = new String("really try to get here! I'd love to see this implemented");
	public static String multiplayer = new String("really really really try to get here!");
	public static String highScores = new String("not as nessesary, but *shrug* it'd feel more complete if so");

	
	public static String Deployment = new String(
			"\r\n"
			+ "Deployment, insomuch as I can figure this out.\r\n"
			+ "1) Not sure where the icon goes or if you even get one. Lolz. (make the icon from a previous project. Project directory->icons/ico.ico \r\n"
			+ "2) make sure the [project name]-desktop build.gradle is pulled up and copied exactly like the previously deployed games.\r\n"
			+ "3) open gradel tasks\r\n"
			+ "4) refresh if you dont' see any\r\n"
			+ "5) go to [project name]-desktop>build>jpackageImage \r\n"
			+ "6) run it\r\n"
			+ "7) go to your project explorer folder, or just open in explorer and go to desktop>build>lib \r\n"
			+ "8) in there there should be a -desktop-1.0 file or something. Rename it. That's your game."
			);

}

package u;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;

/**
 * Small helpers shared by the screens.
 */
public class UsefulMethods {
	// Moves the camera by a random step within +-x and +-y. The caller updates the camera.
	public static void MoveCameraAroundRandomly(OrthographicCamera camera, float x, float y) {
		camera.position.x += MathUtils.random(-x, x);
		camera.position.y += MathUtils.random(-y, y);
	}
}

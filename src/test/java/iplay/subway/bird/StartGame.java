/*
 * Smoke run: launches the game without the harness, idles the main looper for 3 seconds and prints
 * the shown scene's user data, labelled menu for 1 and loading for 0. It asserts nothing, so it
 * fails only if launch or idling throws.
 */
package iplay.subway.bird;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		BallBalance activity = Robolectric.buildActivity(BallBalance.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		String id = String.valueOf(activity.getEngine().getScene().getUserData());
		System.out.println("Scene showing: " + id + ("1".equals(id) ? " (menu)" : "0".equals(id) ? " (loading)" : ""));
	}
}

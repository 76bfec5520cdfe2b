package samf.salt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as the phone, launches main on a 720x1280 px screen (robolectric.properties),
 * then this prints the app's log and each view on the activity's root layout.
 * Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/** Starts main and runs the main looper until activity_create and the first resume have run. */
	static ActivityController<main> launch() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		return controller;
	}

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		main activity = launch().get();
		for (int i = 0; i < activity.layout.getChildCount(); i++) {
			View v = activity.layout.getChildAt(i);
			System.out.printf("%s: left %d, top %d, width %d, height %d, %s%n",
					v.getTag() != null ? v.getTag() : v.getClass().getSimpleName(), v.getLeft(), v.getTop(),
					v.getWidth(), v.getHeight(), v.getVisibility() == View.VISIBLE ? "visible" : "invisible");
		}
	}
}

/*
 * Drives the app's main activity under Robolectric and checks its layout, its tap, its shake
 * handling and the stub runtime's event dispatch. Each test starts main through Launch.launch and
 * finds views by tag on activity.layout. Animations are read back from the view shadows and
 * sampled at their end to get the y offset. Shake tests set shake1._lastshake to 0, so the
 * half-second gap after an earlier shake cannot block the reading under test.
 */
package samf.salt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import anywheresoftware.b4a.keywords.Common;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void firstCreate() {
		// Each test starts as a first create; the reopen test then looks for isFirst = false in
		// the log of its second launch.
		main.isFirst = true;
	}

	private main activity;

	private View view(String tag) {
		return activity.layout.findViewWithTag(tag);
	}

	private static void assertBox(View v, int left, int top, int width, int height) {
		assertArrayEquals(new int[] { left, top, width, height },
				new int[] { v.getLeft(), v.getTop(), v.getWidth(), v.getHeight() });
	}

	// The last animation started on a view (it may have run to its end already).
	private static Animation lastAnimation(View v) {
		List<Animation> started = shadowOf(v).getAnimations();
		return started.isEmpty() ? null : started.get(started.size() - 1);
	}

	// The y translation at the end of the last animation started on a view.
	private static float endDY(View v) {
		Animation a = lastAnimation(v);
		Transformation t = new Transformation();
		// The parent size is the 720x1280 screen; the animation must be initialized before
		// getTransformation is called.
		a.initialize(v.getWidth(), v.getHeight(), 720, 1280);
		// A start of 0 and a sample time equal to the duration gives the state at normalized time
		// 1, the end.
		a.setStartTime(0);
		a.getTransformation(a.getDuration(), t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return m[Matrix.MTRANS_Y];
	}

	private void assertLaidOut() {
		assertBox(view("bg"), 0, 0, 720, 1280);
		// The salter is centred on the screen: (720 - 360) / 2 = 180.
		assertBox(view("salter"), 180, 287, 360, 853);
		for (int n = 1; n <= 6; n++) {
			// Grain n starts 45 px further right than grain n - 1: n = 1 gives 225 and n = 6 gives
			// 450.
			assertBox(view("salt_" + n), 180 + 45 * n, 329, 16, 16);
			assertEquals(View.INVISIBLE, view("salt_" + n).getVisibility());
		}
		// This child is found by index, not by tag. 1180 + 100 reaches the 1280 px bottom edge,
		// and 40 + 640 + 40 = 720 centres it.
		assertBox(activity.layout.getChildAt(8), 40, 1180, 640, 100);
	}

	@Test
	public void launchLaysOutTheScreenAndBackThenReopenLaysItOutAgain() {
		ActivityController<main> first = Launch.launch();
		activity = first.get();
		assertLaidOut();
		first.get().onBackPressed();
		assertTrue(first.get().isFinishing());
		// Drives the finished activity through pause, stop and destroy, so the next launch builds
		// a new activity in the same process.
		first.pause().stop().destroy();
		activity = Launch.launch().get();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream()
				.anyMatch(log -> log.msg.equals("** Activity (main) Create, isFirst = false **")));
		assertLaidOut();
	}

	@Test
	@Config(shadows = AssetSoundPoolShadow.class)
	public void tapPlaysTheSoundNudgesTheSalterAndShootsSixGrains() throws Exception {
		activity = Launch.launch().get();
		// Runs the click listener that the stub LoadLayout attached because a salter_click sub
		// exists.
		view("salter").performClick();
		// The key built from the asset's offset and length matches the one the shadow recorded
		// when salter.mp3 was loaded.
		assertTrue(AssetSoundPoolShadow.lastLoaded
				.wasPathPlayed(AssetSoundPoolShadow.key(activity.getAssets().openFd("salter.mp3"))));
		assertEquals(100, lastAnimation(view("salter")).getDuration());
		assertEquals(-50, endDY(view("salter")), 0);
		for (int n = 1; n <= 6; n++) {
			View grain = view("salt_" + n);
			// Each grain is a square from 7 to 25 px on a side.
			assertTrue(grain.getWidth() >= 7 && grain.getWidth() <= 25);
			assertEquals(grain.getWidth(), grain.getHeight());
			assertEquals(120, lastAnimation(grain).getDuration());
			// -329 is the negative of the grain's top, so each grain ends at the screen's top
			// edge.
			assertEquals(-329, endDY(grain), 0);
			assertEquals(View.INVISIBLE, grain.getVisibility());
		}
	}

	@Test
	public void runtimeRaisesSubsOnlyWhenResumedOrAllowedAndDrawsRndInRange() throws Exception {
		Launch.launch();
		// While paused, raiseEvent drops the sub and returns null. raiseEvent2 with
		// allowDuringPause still runs layout_init, which returns "".
		main.processBA.setActivityPaused(true);
		assertNull(main.processBA.raiseEvent(null, "layout_init"));
		assertEquals("", main.processBA.raiseEvent2(null, true, "layout_init", false));
		main.processBA.setActivityPaused(false);
		// Sub names are matched lower-cased, so Layout_Init finds layout_init.
		assertEquals("", main.processBA.raiseEvent(null, "Layout_Init"));
		assertNull(main.processBA.raiseEvent(null, "no_such_sub"));
		try {
			main.processBA.raiseEvent2(null, false, "no_such_sub", true);
			fail();
		} catch (RuntimeException expected) {
		}
		boolean[] seen = new boolean[10];
		for (int i = 0; i < 1000; i++)
			seen[Common.Rnd(2, 8)] = true;
		// Rnd(2, 8) gives 2 to 7. With 1000 draws, the chance that one of these values never comes
		// up is about (5/6)^1000.
		assertArrayEquals(new boolean[] { false, false, true, true, true, true, true, true, false, false }, seen);
	}

	/**
	 * Reports whether the reading made the salter start an animation, which happens only when a
	 * shake is counted.
	 */
	private boolean salts(Runnable reading) {
		shadowOf(view("salter")).clearAnimations();
		reading.run();
		return lastAnimation(view("salter")) != null;
	}

	@Test
	public void shakeSaltsOnlyWhileResumed() {
		SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before launch so that main finds a default accelerometer when it
		// starts listening.
		shadowOf(manager).addSensor(sensor);
		ActivityController<main> controller = Launch.launch();
		activity = controller.get();
		shake1._lastshake = 0;
		// sqrt(0.3² + 9.8²) / 9.81 ≈ 1 g, a phone at rest. The shake reading gives sqrt(30² + 5² +
		// 9.8²) / 9.81 ≈ 3.26 g.
		Runnable rest = () -> shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] { 0, 0.3f, 9.8f }).setTimestamp(1).build(), sensor);
		Runnable shake = () -> shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] { 30, 5, 9.8f }).setTimestamp(2).build(), sensor);
		assertFalse(salts(rest));
		assertTrue(salts(shake));
		controller.pause();
		// _lastshake is reset, so while paused only the pause can stop the shake.
		shake1._lastshake = 0;
		assertFalse(salts(shake));
		controller.resume();
		ShadowLooper.idleMainLooper();
		assertTrue(salts(shake));
		activity = controller.recreate().get();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
		shake1._lastshake = 0;
		assertTrue(salts(shake));
	}

	@Test
	public void shakeNeedsOver2Point5GAndHalfASecondSinceTheLast() throws Exception {
		activity = Launch.launch().get();
		shake1._lastshake = 0;
		float g = 9.81f;
		// Exactly 1 g, then 2.4 g: neither is over 2.5 g.
		assertFalse(salts(() -> handle(0, 0, g)));
		assertFalse(salts(() -> handle(0, 2.4f * g, 0)));
		// 2.6 g counts and sets _lastshake. The 3 g reading just after it falls within 500 ms and
		// is ignored.
		assertTrue(salts(() -> handle(2.6f * g, 0, 0)));
		assertFalse(salts(() -> handle(3 * g, 0, 0)));
		// After 500 ms, now - _lastshake is at least 500 (getNow is the wall clock), so the next 3
		// g reading counts.
		Thread.sleep(500);
		assertTrue(salts(() -> handle(0, 0, 3 * g)));
	}

	/**
	 * Calls shake1 directly, without the sensor manager. The checked Exception is wrapped so the
	 * call can run inside a Runnable.
	 */
	private void handle(float x, float y, float z) {
		try {
			shake1._handlesensorevent(activity.activityBA, new float[] { x, y, z });
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}

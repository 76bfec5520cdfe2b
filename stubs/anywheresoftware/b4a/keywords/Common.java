// Replaces the outside B4A runtime's Common: the BASIC keywords that generated code calls.
package anywheresoftware.b4a.keywords;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	private static final Random random = new Random();
	private static Method next;

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	// min is included, max is not.
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	// Runs the main looper's messages that are already due, then returns.
	public static void DoEvents() throws Exception {
		MessageQueue queue = Looper.myQueue();
		if (next == null) {
			next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
		}
		while (!queue.isIdle()) {
			Message msg = (Message) next.invoke(queue);
			if (msg == null)
				return;
			msg.getTarget().dispatchMessage(msg);
		}
	}

	// Calls the sub of the activity named component ("Main" is the class main of the caller's
	// package) through that activity's process BA, so a paused activity gets nothing.
	public static Object CallSub(BA mine, Object component, String sub) throws Exception {
		Class<?> cls = Class.forName(mine.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
		BA target = (BA) cls.getField("processBA").get(null);
		return target.raiseEvent(component, sub);
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}
}

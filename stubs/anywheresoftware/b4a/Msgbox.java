// Replaces the outside B4A runtime's Msgbox: the modal message boxes that an activity dismisses
// when it pauses. This app opens none, so there is never one to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean includeDialogs) {
	}
}

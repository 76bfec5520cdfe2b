// Replaces the outside B4A runtime's ActivityWrapper: the activity's root BALayout.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}

	// Inflates res/layout/<name> into the activity's layout and hands each tagged view to the
	// wrapper in the activity's field _<tag>; a click raises <tag>_click where that sub exists.
	public void LoadLayout(String name, final BA ba) throws Exception {
		int first = ba.vg.getChildCount();
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.packageName);
		LayoutInflater.from(ba.context).inflate(id, ba.vg, true);
		for (int i = first; i < ba.vg.getChildCount(); i++) {
			View view = ba.vg.getChildAt(i);
			if (view.getTag() == null)
				continue;
			final String tag = view.getTag().toString();
			final ViewWrapper wrapper = (ViewWrapper) ba.activity.getClass().getField("_" + tag).get(ba.activity);
			wrapper.setObject(view);
			if (ba.subExists(tag + "_click")) {
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(wrapper, tag + "_click");
					}
				});
			}
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public int getWidth() {
		return ba.vg.getWidth();
	}

	public int getHeight() {
		return ba.vg.getHeight();
	}
}

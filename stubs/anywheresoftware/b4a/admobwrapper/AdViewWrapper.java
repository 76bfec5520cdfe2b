// Stand-in for the outside AdMob banner wrapper, an ad service: a plain box with the word "Ad" in
// place of the banner. It contacts nothing.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper {
	public static final String SIZE_BANNER = "BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		TextView view = new TextView(ba.context);
		view.setText("Ad");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
		setObject(view);
	}

	public void LoadAd() {
	}
}

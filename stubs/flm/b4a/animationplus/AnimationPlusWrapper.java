// Replaces the outside AnimationPlus library's wrapper, which hands on to Android's animations.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
	// SetInterpolator(i) picks INTERPOLATORS[i].
	private static final Interpolator[] INTERPOLATORS = { new AccelerateDecelerateInterpolator(),
			new AccelerateInterpolator(), new AnticipateInterpolator(), new AnticipateOvershootInterpolator(),
			new BounceInterpolator(), new DecelerateInterpolator(), new LinearInterpolator(),
			new OvershootInterpolator() };
	private Animation animation;

	/**
	 * Here ba and eventName are ignored, so no animation event is raised; the AnimationPlus
	 * library raises its animation events under eventName.
	 */
	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		animation = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
	}

	public void SetInterpolator(int index) {
		animation.setInterpolator(INTERPOLATORS[index]);
	}

	public void setDuration(long duration) {
		animation.setDuration(duration);
	}

	public void setRepeatCount(int count) {
		animation.setRepeatCount(count);
	}

	public void Start(View view) {
		view.startAnimation(animation);
	}
}

/*
 * An Android activity shows a salt shaker panel with six grain panels above it. When the shaker is
 * tapped or the phone is shaken, it plays a sound, nudges the shaker upward and sends the grains
 * flying up. Lifecycle callbacks forward to the process-wide BA, which raises named events such as
 * "activity_create", "activity_resume" and "activity_pause" that the static underscore methods
 * handle. Creation waits for the first layout pass before it builds the activity BA and runs the
 * globals, so the sizes read in _layout_init are measured ones. The static mostCurrent holds the
 * current instance, and every handler reads its views through it; accelerometer readings go to
 * shake1 with the activity BA.
 */
package samf.salt;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set on create and resume and cleared on pause; handlers and posted runnables read views
	 * through it, so it is null between a pause and the next resume.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width, and reset on every create so that
	 * polling starts again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first create event has been raised; the first create builds processBA, and
	 * later creates reuse it and finish any earlier instance instead.
	 */
	static boolean isFirst = true;
    /**
     * Set before the process globals run, so initializeProcessGlobals does its work at most once
     * per process, even if that run fails.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate and kept for the process; it raises every event the underscore
	 * methods handle.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout; it stays null until afterFirstLayout, which is how
	 * onResume tells that a create is still waiting.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weak link to an instance that paused without finishing, so the next create can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Items collected by addMenuItem; null means no item was ever added.
     */
    ArrayList<B4AMenuItem> menuItems;
    private static final boolean fullScreen = false;
    private static final boolean includeTitle = false;

    public static int _sound_1 = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * nudge moves the shaker; sa_1 to sa_6 move the grain panels salt_1 to salt_6 one for one.
 */
public flm.b4a.animationplus.AnimationPlusWrapper _nudge = null;
public flm.b4a.animationplus.AnimationPlusWrapper _sa_1 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _sa_2 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _sa_3 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _sa_4 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _sa_5 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _sa_6 = null;
public anywheresoftware.b4a.phone.Phone.PhoneSensors _sensor = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * bg is stretched over the whole activity, salter is the shaker, and the six salt panels are the
 * grains placed along its top.
 */
public anywheresoftware.b4a.objects.PanelWrapper _bg = null;
public anywheresoftware.b4a.objects.PanelWrapper _salter = null;
public anywheresoftware.b4a.objects.PanelWrapper _salt_4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _salt_5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _salt_1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _salt_2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _salt_3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _salt_6 = null;
public samf.salt.shake1 _shake1 = null;

    /**
     * Raises "globals" so _globals replaces every view and wrapper field with a new object; unlike
     * the process globals, this runs on every create.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])(null));
    }
		@Override
	public void addMenuItem(B4AMenuItem item) {
				// Created lazily, so an activity that never adds an item keeps the list null.
				if (menuItems == null)
					menuItems = new ArrayList<B4AMenuItem>();
				menuItems.add(item);
	}
    @Override 
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
				super.onCreateOptionsMenu(menu);
	    	        // Returning false with no items keeps the options menu from showing.
	    	        if (menuItems == null)
					return false;
				for (B4AMenuItem bmi : menuItems) {
					android.view.MenuItem mi = menu.add(bmi.title);
					if (bmi.drawable != null)
						mi.setIcon(bmi.drawable);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
						// On API 11 and above, SHOW_AS_ACTION_IF_ROOM is set by reflection so
						// older platforms never link the method.
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    } catch (Exception e) {
                        // A failed reflective call only logs; the item is still added, just
                        // without the action-bar hint.
                        e.printStackTrace();
					}
                    }
					// The event name is lowercased with BA.cul, so an item with event name "Save"
					// raises "save_click".
					mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
				}
			return true;
		}
	/**
	 * Turns a menu click into the event eventName + "_click", passes the item title as the event
	 * sender, and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			 processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of subExists; null means not yet looked up, so each lookup happens once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// A handler that returns null or true consumes the key; only a false return goes on to
			// the checks below.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);	
			if (res == null || res)
				return true;
			// If the handler returns false for Back, the activity finishes itself and reports the
			// key as handled instead of passing it to super.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		// Reached when there is no keypress handler, or when the handler returned false for a key
		// other than Back.
		return super.onKeyDown(keyCode, event);
        
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);	
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only the stored intent is replaced; no event is raised here.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout finds _activity null and raises no event,
        // because no handler state exists yet.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The event gets isFinishing, so _activity_pause receives true when the activity is
        // closing.
        processBA.raiseEvent2(_activity,true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any ResumeMessage still queued return without raising resume.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered for the next create to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
    public void onDestroy() {
		super.onDestroy();
		previousOne = null;
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted to BA.handler instead of being raised directly, and it runs only if
        	// this instance is still current when the message is handled.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly so a queued message does not keep a closed instance alive; run
     * drops out if another instance, or none, is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// Unpauses processBA before raising resume, the reverse of the order used in onPause.
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Hands every result to processBA without filtering by request code.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * True from the create or resume of a main instance until its pause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }
    /**
     * Also runs shake1's process globals; any checked exception is rethrown wrapped in a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                samf.salt.shake1._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
            // Only the first create builds processBA, using the application context rather than
            // this instance, and loads the handler subs from this class.
            processBA = new BA(this.getApplicationContext(), null, null, "samf.salt", "main");
            processBA.loadHtSubs(this.getClass());
            // The screen density is stored once per process for the layout library.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);             
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
            // Finishes an older paused instance so only one main stays alive; the comparison with
            // this keeps the activity from finishing itself.
            if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
            }
		}                          
		// requestFeature has to come before setContentView, which Android enforces by throwing if
		// the order is reversed.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The shared link to the activity BA stays empty until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
		// Reset so WaitForLayout polls again for this instance.
		afterFirstLayout = false;
        // Polls every 5 ms until the layout has been measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls through mostCurrent rather than a captured instance, so the newest instance is the one
	 * measured; it exits at once when afterFirstLayout is already set.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the runnable posts
			// itself again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params at the measured size before the create event reads the
			// activity size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// This BA binds this layout to processBA; handlers pass it when they load layouts, start
		// animations and forward sensor data.
		activityBA = new BA(this, layout, processBA, "samf.salt", "main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Order matters: _globals must create the wrapper objects before activity_create calls
        // Initialize on them, otherwise those calls hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The create event gets isFirst, which is true only for the first create in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If a newer instance became current while this one waited for layout, this one stops
		// after create and raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the menu is rebuilt through reflection so items added during create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} }
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("salt",mostCurrent.activityBA);
_layout_init();
// _globals gives each create a new sensor object, so each create initialises the accelerometer.
mostCurrent._sensor.Initialize(mostCurrent._sensor.TYPE_ACCELEROMETER);
if (_firsttime) { 
// Only the first create tells shake1 which activity to call back.
mostCurrent._shake1._callbackactivity = "Main";
 };
// The SoundPool plays at most 3 streams at once; the loaded id is kept in _sound_1 for _salt.
mostCurrent._sp.Initialize(3);
_sound_1 = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"salter.mp3");
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID",mostCurrent._adview1.SIZE_BANNER);
// The banner is first added at 0,0 with a size of 320x50 dip and then moved.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
// Moves the banner to the bottom centre: on a 720x1280 activity with a 640x100 banner, top is
// 1280-100=1180 and left is 360-320=40.
mostCurrent._adview1.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._adview1.getHeight()));
mostCurrent._adview1.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._adview1.getWidth()/(double)2));
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stops the accelerometer while paused; resume starts it again under the prefix "sensor", which
 * routes readings to _sensor_sensorchanged.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._sensor.StopListening(processBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._sensor.StartListening(processBA,"sensor");
return "";
}
/**
 * Runs on every create, replacing all view and wrapper fields with new objects and resetting
 * _sound_1 to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._nudge = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._sa_1 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._sa_2 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._sa_3 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._sa_4 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._sa_5 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._sa_6 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._sensor = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_sound_1 = 0;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._salter = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._salt_4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._salt_5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._salt_1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._salt_2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._salt_3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._salt_6 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * On a 720x1280 activity where 70 dip comes to 140 pixels, salter is 360 wide and 853 high
 * (1280/3*2 truncated), with left 180 and top 1280-853-140=287. Grain k sits k eighths of salter's
 * width from its left edge, so salt_1 is at 225 and salt_6 at 450. Every grain's top is
 * 287+853*5/100=329.65, truncated to 329.
 */
public static String  _layout_init() throws Exception{
mostCurrent._bg.setWidth(mostCurrent._activity.getWidth());
mostCurrent._bg.setHeight(mostCurrent._activity.getHeight());
mostCurrent._bg.setLeft((int) (0));
mostCurrent._bg.setTop((int) (0));
mostCurrent._salter.setWidth((int) (mostCurrent._activity.getWidth()/(double)2));
mostCurrent._salter.setHeight((int) (mostCurrent._activity.getHeight()/(double)3*2));
mostCurrent._salter.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._salter.getWidth()/(double)2));
mostCurrent._salter.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._salter.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
mostCurrent._salt_1.setLeft((int) (mostCurrent._salter.getLeft()+mostCurrent._salter.getWidth()/(double)8));
mostCurrent._salt_1.setTop((int) (mostCurrent._salter.getTop()+mostCurrent._salter.getHeight()/(double)100*5));
mostCurrent._salt_2.setLeft((int) (mostCurrent._salter.getLeft()+mostCurrent._salter.getWidth()/(double)8*2));
mostCurrent._salt_2.setTop((int) (mostCurrent._salter.getTop()+mostCurrent._salter.getHeight()/(double)100*5));
mostCurrent._salt_3.setLeft((int) (mostCurrent._salter.getLeft()+mostCurrent._salter.getWidth()/(double)8*3));
mostCurrent._salt_3.setTop((int) (mostCurrent._salter.getTop()+mostCurrent._salter.getHeight()/(double)100*5));
mostCurrent._salt_4.setLeft((int) (mostCurrent._salter.getLeft()+mostCurrent._salter.getWidth()/(double)8*4));
mostCurrent._salt_4.setTop((int) (mostCurrent._salter.getTop()+mostCurrent._salter.getHeight()/(double)100*5));
mostCurrent._salt_5.setLeft((int) (mostCurrent._salter.getLeft()+mostCurrent._salter.getWidth()/(double)8*5));
mostCurrent._salt_5.setTop((int) (mostCurrent._salter.getTop()+mostCurrent._salter.getHeight()/(double)100*5));
mostCurrent._salt_6.setLeft((int) (mostCurrent._salter.getLeft()+mostCurrent._salter.getWidth()/(double)8*6));
mostCurrent._salt_6.setTop((int) (mostCurrent._salter.getTop()+mostCurrent._salter.getHeight()/(double)100*5));
return "";
}
/**
 * There are no process-wide variables to set, so it returns at once.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _salt() throws Exception{
// Plays the loaded sound once, at volume 1 on both channels, with priority 1, no loop and normal
// rate.
mostCurrent._sp.Play(_sound_1,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
// The nudge moves the shaker 50 pixels up over 100 ms without repeating.
mostCurrent._nudge.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-50));
mostCurrent._nudge.SetInterpolator(7);
mostCurrent._nudge.setDuration((long) (100));
mostCurrent._nudge.setRepeatCount((int) (0));
mostCurrent._nudge.Start((android.view.View)(mostCurrent._salter.getObject()));
// The grains are shown before they are resized and animated.
mostCurrent._salt_1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._salt_2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._salt_3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._salt_4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._salt_5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._salt_6.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Each grain gets a random square size: Rnd(2,8) yields 2 to 7, so on a 720-wide activity the side
// is 3.6 times that, 7 to 25 pixels after truncation.
mostCurrent._salt_1.setWidth((int) (mostCurrent._activity.getWidth()/(double)200*anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (8))));
mostCurrent._salt_1.setHeight(mostCurrent._salt_1.getWidth());
mostCurrent._salt_2.setWidth((int) (mostCurrent._activity.getWidth()/(double)200*anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (8))));
mostCurrent._salt_2.setHeight(mostCurrent._salt_2.getWidth());
mostCurrent._salt_3.setWidth((int) (mostCurrent._activity.getWidth()/(double)200*anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (8))));
mostCurrent._salt_3.setHeight(mostCurrent._salt_3.getWidth());
mostCurrent._salt_4.setWidth((int) (mostCurrent._activity.getWidth()/(double)200*anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (8))));
mostCurrent._salt_4.setHeight(mostCurrent._salt_4.getWidth());
mostCurrent._salt_5.setWidth((int) (mostCurrent._activity.getWidth()/(double)200*anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (8))));
mostCurrent._salt_5.setHeight(mostCurrent._salt_5.getWidth());
mostCurrent._salt_6.setWidth((int) (mostCurrent._activity.getWidth()/(double)200*anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (8))));
mostCurrent._salt_6.setHeight(mostCurrent._salt_6.getWidth());
// Each grain moves up by its own top distance, which brings it to the top of its parent, over 120
// ms.
mostCurrent._sa_1.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-mostCurrent._salt_1.getTop()));
mostCurrent._sa_1.setDuration((long) (120));
mostCurrent._sa_1.setRepeatCount((int) (0));
mostCurrent._sa_1.Start((android.view.View)(mostCurrent._salt_1.getObject()));
mostCurrent._sa_2.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-mostCurrent._salt_2.getTop()));
mostCurrent._sa_2.setDuration((long) (120));
mostCurrent._sa_2.setRepeatCount((int) (0));
mostCurrent._sa_2.Start((android.view.View)(mostCurrent._salt_2.getObject()));
// Staggers the start times: grains 1 and 2 start together, 3 and 4 start about 40 ms later, and 5
// and 6 about 30 ms after that.
_sleep((long) (40));
mostCurrent._sa_3.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-mostCurrent._salt_3.getTop()));
mostCurrent._sa_3.setDuration((long) (120));
mostCurrent._sa_3.setRepeatCount((int) (0));
mostCurrent._sa_3.Start((android.view.View)(mostCurrent._salt_3.getObject()));
mostCurrent._sa_4.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-mostCurrent._salt_4.getTop()));
mostCurrent._sa_4.setDuration((long) (120));
mostCurrent._sa_4.setRepeatCount((int) (0));
mostCurrent._sa_4.Start((android.view.View)(mostCurrent._salt_4.getObject()));
_sleep((long) (30));
mostCurrent._sa_5.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-mostCurrent._salt_5.getTop()));
mostCurrent._sa_5.setDuration((long) (120));
mostCurrent._sa_5.setRepeatCount((int) (0));
mostCurrent._sa_5.Start((android.view.View)(mostCurrent._salt_5.getObject()));
mostCurrent._sa_6.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-mostCurrent._salt_6.getTop()));
mostCurrent._sa_6.setDuration((long) (120));
mostCurrent._sa_6.setRepeatCount((int) (0));
mostCurrent._sa_6.Start((android.view.View)(mostCurrent._salt_6.getObject()));
// The grains are hidden again once all six animations have been started.
mostCurrent._salt_1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._salt_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._salt_3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._salt_4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._salt_5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._salt_6.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A tap on the shaker and a shake event both run the same _salt.
 */
public static String  _salter_click() throws Exception{
_salt();
return "";
}
public static String  _sensor_sensorchanged(float[] _values) throws Exception{
// Every accelerometer reading is passed to shake1 together with the activity BA.
mostCurrent._shake1._handlesensorevent(mostCurrent.activityBA,_values);
return "";
}
public static String  _shakeevent() throws Exception{
_salt();
return "";
}
// Busy-waits while pumping events; the wait is capped at one second.
public static String  _sleep(long _sleeptime) throws Exception{
// A request above one second is cut to it, so _sleep(5000) waits about 1000 ms.
if (_sleeptime>1000) { 
_sleeptime = (long) (1000);};
long _startTime = 0L;
_startTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The loop runs until the clock passes the start time plus the wait, and DoEvents lets queued
// messages run in the meantime.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<=_startTime+_sleeptime) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}

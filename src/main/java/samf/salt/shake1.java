package samf.salt;

public class shake1 {
public static String _callbackactivity = "";
public static long _lastshake = 0L;
public static String  _process_globals() throws Exception{
// The activity whose ShakeEvent sub is called on a shake; main sets it on its first create.
_callbackactivity = "";
_lastshake = 0L;
return "";
}
/**
 * A reading is a shake when the acceleration is over 2.5 g (a phone at rest reads 1 g) and no
 * shake was counted in the half second before it.
 */
public static String  _handlesensorevent(anywheresoftware.b4a.BA _ba,float[] _values) throws Exception{
double _force = 0;
long _now = 0L;
_force = anywheresoftware.b4a.keywords.Common.Sqrt(_values[0]*_values[0]+_values[1]*_values[1]+_values[2]*_values[2])/(double)9.81;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_force>2.5 && _now-_lastshake>=500) { 
_lastshake = _now;
anywheresoftware.b4a.keywords.Common.CallSub(_ba,(Object)(_callbackactivity),"ShakeEvent");
 };
return "";
}
}

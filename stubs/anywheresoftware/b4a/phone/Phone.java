// Replaces the outside B4A runtime's Phone library, here only its PhoneSensors, which hands on to
// Android's SensorManager.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneSensors {
		public static final int TYPE_ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;
		private int type;
		private SensorEventListener listener;

		public void Initialize(int type) {
			this.type = type;
		}

		// Raises <eventName>_sensorchanged with the values of each reading. An uninitialised
		// object finds no sensor, and registering then fails.
		public boolean StartListening(final BA ba, String eventName) {
			final String event = eventName.toLowerCase(BA.cul) + "_sensorchanged";
			listener = new SensorEventListener() {
				public void onSensorChanged(SensorEvent e) {
					ba.raiseEvent(PhoneSensors.this, event, e.values.clone());
				}

				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
			};
			SensorManager manager = manager(ba);
			return manager.registerListener(listener, manager.getDefaultSensor(type), SensorManager.SENSOR_DELAY_GAME);
		}

		public void StopListening(BA ba) {
			if (listener != null)
				manager(ba).unregisterListener(listener);
			listener = null;
		}

		private static SensorManager manager(BA ba) {
			return (SensorManager) ba.context.getSystemService(Context.SENSOR_SERVICE);
		}
	}
}

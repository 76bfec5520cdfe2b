// Replaces the outside B4A runtime's SoundPoolWrapper, which hands on to Android's SoundPool.
package anywheresoftware.b4a.audio;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class SoundPoolWrapper {
	private SoundPool pool;

	public void Initialize(int maxStreams) {
		pool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
	}

	// Loads an asset when dir is File.DirAssets, else the file at dir/file. Returns the sound id.
	public int Load(String dir, String file) throws java.io.IOException {
		if (!dir.equals(Common.File.getDirAssets()))
			return pool.load(new java.io.File(dir, file).getPath(), 1);
		AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file);
		try {
			return pool.load(fd, 1);
		} finally {
			fd.close();
		}
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return pool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}

package samf.salt;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Stock ShadowSoundPool falls through to a native stub for load(AssetFileDescriptor,int) and returns 0.
 * This records the asset as a "path" instead, and keeps the pool that loaded last.
 */
@Implements(SoundPool.class)
public class AssetSoundPoolShadow extends ShadowSoundPool {
    static AssetSoundPoolShadow lastLoaded;

    public static String key(AssetFileDescriptor afd) {
        return "afd:" + afd.getStartOffset() + "+" + afd.getLength();
    }

    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) {
        lastLoaded = this;
        return load(key(afd), priority);
    }
}

/*
 * Copies another AnimationDrawable's frames, durations and one-shot setting. On start it calls the
 * start hook and schedules the end hook on the main thread after the total frame time.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Frame animation that tells when it starts and when its frames have played once through. It
 * plays the frames of the given animation.
 */
public abstract class CallbackAnimationDrawable extends AnimationDrawable {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public CallbackAnimationDrawable(AnimationDrawable source) {
        for (int i = 0; i < source.getNumberOfFrames(); i++) {
            addFrame(source.getFrame(i), source.getDuration(i));
        }
        setOneShot(source.isOneShot());
    }

    public abstract void onAnimationStart();

    public abstract void onAnimationEnd();

    @Override
    public void start() {
        super.start();
        onAnimationStart();
        // Sum of all frame durations, so three frames of 100 ms give 300 ms. The end hook is
        // posted once per start call, after a single pass.
        int total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        handler.postDelayed(this::onAnimationEnd, total);
    }
}

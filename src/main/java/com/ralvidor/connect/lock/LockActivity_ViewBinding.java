/*
 * Wires LockActivity to its inflated layout: the constructor puts the grid RecyclerView into the
 * activity's field and sends every touch on the slide-to-unlock label to slideToUnlockClick, and
 * unbind undoes both.
 */
package com.ralvidor.connect.lock;

import android.annotation.SuppressLint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class LockActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw IllegalStateException.
     */
    private LockActivity target;

    private View slideView;

    @SuppressLint("ClickableViewAccessibility")
    public LockActivity_ViewBinding(final LockActivity target, View source) {
        this.target = target;

        target.rvBoosts = Utils.findRequiredViewAsType(source, R.id.activity_lock_recycler_view, "field 'rvBoosts'", RecyclerView.class);
        // The lookup throws if the id is missing; the string names the bound method in that error.
        slideView = Utils.findRequiredView(source, R.id.activity_lock_slide_to_unlock_text_view, "method 'slideToUnlockClick'");
        slideView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // The activity's boolean is passed through unchanged, so the activity alone
                // decides whether the gesture is consumed.
                return target.slideToUnlockClick(v, event);
            }
        });
    }

    @Override
    public void unbind() {
        LockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBoosts = null;

        slideView.setOnTouchListener(null);
        slideView = null;
    }
}

/*
 * Connects LockProgressActivity to its inflated layout: the constructor looks up twenty views by
 * id into the activity's package-visible fields, and unbind sets the same twenty back to null. No
 * listeners are attached here; the activity changes these views itself from its stages and
 * animations. Each lookup goes through findRequiredViewAsType, which throws if the id is missing
 * or the view is of another class, so a layout mismatch shows at bind time instead of as a null
 * field later.
 */
package com.ralvidor.connect.lock;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class LockProgressActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, so a second unbind throws.
     */
    private LockProgressActivity target;

    public LockProgressActivity_ViewBinding(LockProgressActivity target, View source) {
        this.target = target;

        target.tvTitleProcess = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_title_text_view, "field 'tvTitleProcess'", TextView.class);
        // Each of the three message lines has a TextView, a done ImageView and a ProgressBar;
        // runStage uses them in pairs, spinner with text and then spinner with done icon.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_text_view, "field 'tvMessage'", TextView.class);
        target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_2_text_view, "field 'tvMessage2'", TextView.class);
        target.tvMessage3 = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_3_text_view, "field 'tvMessage3'", TextView.class);
        target.ivDoneMessage = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_done_image_view, "field 'ivDoneMessage'", ImageView.class);
        target.ivDoneMessage2 = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_2_done_image_view, "field 'ivDoneMessage2'", ImageView.class);
        target.ivDoneMessage3 = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_3_done_image_view, "field 'ivDoneMessage3'", ImageView.class);
        target.pbLoadingMessage = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_loading_progress_view, "field 'pbLoadingMessage'", ProgressBar.class);
        target.pbLoadingMessage2 = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_2_loading_progress_view, "field 'pbLoadingMessage2'", ProgressBar.class);
        target.pbLoadingMessage3 = Utils.findRequiredViewAsType(source, R.id.activity_lock_process_message_3_loading_progress_view, "field 'pbLoadingMessage3'", ProgressBar.class);
        // clProcess and clSuccess are the two containers swapped by showSuccessScreen, and clRoot
        // is the scene root for that swap.
        target.clProcess = Utils.findRequiredViewAsType(source, R.id.activity_lock_container_process_constraint_layout, "field 'clProcess'", ConstraintLayout.class);
        target.clSuccess = Utils.findRequiredViewAsType(source, R.id.activity_lock_container_success_constraint_layout, "field 'clSuccess'", ConstraintLayout.class);
        target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.activity_lock_success_title_text_view, "field 'tvSuccessTitle'", TextView.class);
        target.tvSuccessMessage = Utils.findRequiredViewAsType(source, R.id.activity_lock_success_message_text_view, "field 'tvSuccessMessage'", TextView.class);
        target.ivShape = Utils.findRequiredViewAsType(source, R.id.activity_lock_container_shape_image_view, "field 'ivShape'", ImageView.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.activity_lock_root_constraint_layout, "field 'clRoot'", ConstraintLayout.class);
        // This view has to be a ConstraintLayout in the layout because startShapeAnimation gives
        // the ShapeView ConstraintLayout.LayoutParams; a view of any other class makes this typed
        // lookup throw.
        target.flContainerShape = Utils.findRequiredViewAsType(source, R.id.activity_lock_container_shape_frame_layout, "field 'flContainerShape'", ConstraintLayout.class);
        // ivSpeed, ivSpeedArrow and clContainerSpeed are only animated for APPS_SPEED, but are
        // still required for every boost.
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.activity_lock_container_speed_image_view, "field 'ivSpeed'", ImageView.class);
        target.ivSpeedArrow = Utils.findRequiredViewAsType(source, R.id.activity_lock_container_speed_arrow_image_view, "field 'ivSpeedArrow'", ImageView.class);
        target.clContainerSpeed = Utils.findRequiredViewAsType(source, R.id.activity_lock_container_speed_constraint_layout, "field 'clContainerSpeed'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LockProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw instead of clearing the
        // fields again.
        this.target = null;

        // The twenty fields are cleared in the same order they were bound.
        target.tvTitleProcess = null;
        target.tvMessage = null;
        target.tvMessage2 = null;
        target.tvMessage3 = null;
        target.ivDoneMessage = null;
        target.ivDoneMessage2 = null;
        target.ivDoneMessage3 = null;
        target.pbLoadingMessage = null;
        target.pbLoadingMessage2 = null;
        target.pbLoadingMessage3 = null;
        target.clProcess = null;
        target.clSuccess = null;
        target.tvSuccessTitle = null;
        target.tvSuccessMessage = null;
        target.ivShape = null;
        target.clRoot = null;
        target.flContainerShape = null;
        target.ivSpeed = null;
        target.ivSpeedArrow = null;
        target.clContainerSpeed = null;
    }
}

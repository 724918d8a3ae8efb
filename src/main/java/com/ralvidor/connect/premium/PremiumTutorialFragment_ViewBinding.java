package com.ralvidor.connect.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

/**
 * Binds the fragment's icon, title and message views. There are no click handlers, so unbind only
 * nulls fields.
 */
public class PremiumTutorialFragment_ViewBinding implements Unbinder {

    private PremiumTutorialFragment target;

    public PremiumTutorialFragment_ViewBinding(PremiumTutorialFragment target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.fragment_tutorial_icon_image_view, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_tutorial_title_text_view, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fragment_tutorial_message_text_view, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        PremiumTutorialFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no reference to the bound views.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvMessage = null;
    }

}

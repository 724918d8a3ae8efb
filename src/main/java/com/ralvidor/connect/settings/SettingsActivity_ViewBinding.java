/*
 * Connects SettingsActivity's fields to its layout, and routes the lock switch's checked changes
 * and the back arrow's clicks to the activity's handlers. The base binding runs first, and each
 * lookup throws if its id is missing. unbind clears the fields, detaches both listeners and then
 * releases the base binding; a second call throws.
 */
package com.ralvidor.connect.settings;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  private SettingsActivity target;

  private View swLockView;
  private View toolbarLeftIconView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The switch is looked up once and used for the field, for the kept listener view and for the
    // checked listener, which needs a CompoundButton cast because SwitchCompat is one.
    view = Utils.findRequiredView(source, R.id.activity_settings_lock_switch_compat, "field 'swLock' and method 'lockClick'");
    target.swLock = Utils.findRequiredViewAsType(view, R.id.activity_settings_lock_switch_compat, "field 'swLock'", SwitchCompat.class);
    swLockView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.lockClick(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon_image_button, "field 'toolbarLeftIcon' and method 'toolbarLeftIconClick'");
    target.toolbarLeftIcon = Utils.findRequiredViewAsType(view, R.id.toolbar_left_icon_image_button, "field 'toolbarLeftIcon'", ImageButton.class);
    toolbarLeftIconView = view;
    // Clicks are debounced here, but the switch's checked changes are not, so every toggle reaches
    // lockClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarLeftIconClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.tvGoPremium = Utils.findRequiredViewAsType(source, R.id.go_premium, "field 'tvGoPremium'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first and the listeners removed after, so no callback reaches the
    // released activity.
    target.swLock = null;
    target.toolbarLeftIcon = null;
    target.mToolbarTitle = null;
    target.tvGoPremium = null;

    ((CompoundButton) swLockView).setOnCheckedChangeListener(null);
    swLockView = null;
    toolbarLeftIconView.setOnClickListener(null);
    toolbarLeftIconView = null;

    super.unbind();
  }
}

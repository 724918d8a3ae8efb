/*
 * Binds the splash screen's five view fields. The constructor looks each view up by id under
 * source and stores it on the activity, passing the field name for the message used when a view is
 * missing or of the wrong type. unbind clears the same fields and drops the activity, so a second
 * call throws IllegalStateException because target is already null.
 */
package com.ralvidor.connect.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;
import com.ralvidor.connect.custom.RangeSeekBar;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // These are required lookups, so a missing id fails here instead of leaving a null field on
    // the activity.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.ivOutLogo = Utils.findRequiredViewAsType(source, R.id.activity_splash_out_logo_image_view, "field 'ivOutLogo'", ImageView.class);
    target.tvTextLogo = Utils.findRequiredViewAsType(source, R.id.activity_splash_text_logo_text_view, "field 'tvTextLogo'", TextView.class);
    target.sbLoading = Utils.findRequiredViewAsType(source, R.id.activity_splash_loading_seek_bar, "field 'sbLoading'", RangeSeekBar.class);
    target.tvLoadingLabel = Utils.findRequiredViewAsType(source, R.id.activity_splash_label_loading_text_view, "field 'tvLoadingLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.ivOutLogo = null;
    target.tvTextLogo = null;
    target.sbLoading = null;
    target.tvLoadingLabel = null;
  }
}

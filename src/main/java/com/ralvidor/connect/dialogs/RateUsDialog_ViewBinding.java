/*
 * Binds RateUsDialog's rating bar and root card from an inflated view, and nulls them again on
 * unbind.
 */
package com.ralvidor.connect.dialogs;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or if the view is of another type.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'mRatingBar'", RatingBar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
  }

  @Override
  public void unbind() {
    RateUsDialog target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.root = null;
  }
}

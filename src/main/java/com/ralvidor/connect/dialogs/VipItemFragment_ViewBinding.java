/*
 * Binds VipItemFragment's image and tip fields from its inflated view, and clears them again on
 * unbind.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class VipItemFragment_ViewBinding implements Unbinder {
  private VipItemFragment target;

  public VipItemFragment_ViewBinding(VipItemFragment target, View source) {
    this.target = target;

    // Required lookups throw if either id is missing or if its view is of another type.
    target.mVipImage = Utils.findRequiredViewAsType(source, R.id.vip_image, "field 'mVipImage'", ImageView.class);
    target.mVipTip = Utils.findRequiredViewAsType(source, R.id.item_tip, "field 'mVipTip'", TextView.class);
  }

  @Override
  public void unbind() {
    VipItemFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipImage = null;
    target.mVipTip = null;
  }
}

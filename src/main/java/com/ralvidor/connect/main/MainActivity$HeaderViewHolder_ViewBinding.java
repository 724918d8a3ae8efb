/*
 * Looks up three views inside the given header view and stores them in the matching fields of a
 * MainActivity.HeaderViewHolder, then nulls those fields on unbind. Each binding can be unbound
 * once. A second unbind call throws IllegalStateException.
 */
package com.ralvidor.connect.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class MainActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private MainActivity.HeaderViewHolder target;

  public MainActivity$HeaderViewHolder_ViewBinding(MainActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mMenuHeaderLayout = Utils.findRequiredViewAsType(source, R.id.menu_header_layout, "field 'mMenuHeaderLayout'", LinearLayout.class);
    target.mMenuHeaderPremiumImage = Utils.findRequiredViewAsType(source, R.id.menu_premium_icon, "field 'mMenuHeaderPremiumImage'", TextView.class);
    target.mMenuHeaderText = Utils.findRequiredViewAsType(source, R.id.menu_header_text, "field 'mMenuHeaderText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means any later unbind call finds null and fails at
    // the check, instead of nulling the fields again.
    MainActivity.HeaderViewHolder target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mMenuHeaderLayout = null;
    target.mMenuHeaderPremiumImage = null;
    target.mMenuHeaderText = null;
  }
}

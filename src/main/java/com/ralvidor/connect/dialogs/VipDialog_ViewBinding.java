/*
 * Wires VipDialog's views and click handlers from an inflated layout. The constructor looks up the
 * pager and indicator fields, then attaches click listeners to the skip, buy and background views
 * that call the dialog's matching methods. unbind clears those fields and detaches the listeners,
 * which is why the clickable views are kept in fields.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;
import com.ralvidor.connect.custom.CustomScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  private View skipView;
  private View buyView;
  private View hideView;

  public VipDialog_ViewBinding(VipDialog target, View source) {
    this.target = target;

    // Butterknife's required lookups throw if the id is missing or if the view is of another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomScrollViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
    skipView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // processed, so a fast double tap calls skip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'buy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.background_dialog, "method 'hideDialog'");
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideDialog();
      }
    });
  }

  @Override
  public void unbind() {
    VipDialog target = this.target;
    // A second unbind throws, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;

    // Detaching the listeners keeps the old views from calling into the dialog after unbinding.
    skipView.setOnClickListener(null);
    skipView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    hideView.setOnClickListener(null);
    hideView = null;
  }
}

/*
 * Connects LocationFreeActivity's annotated fields and click handlers to the views of its inflated
 * layout, and undoes this on unbind. The constructor first lets the base binding handle the
 * inherited views. It then looks up each id under source and assigns the matching field. For the
 * toolbar arrow and the try-premium text, it also attaches click listeners that call the
 * activity's handlers. unbind clears the fields and listeners and can run only once.
 */
package com.ralvidor.connect.servers.free;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationFreeActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a null value marks bindings that were already
   * released.
   */
  private LocationFreeActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can remove those listeners after the
   * target's fields are cleared.
   */
  private View toolbarLeftIconView;
  private View tryVipView;

  public LocationFreeActivity_ViewBinding(final LocationFreeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws with the given description when the id is missing from the layout,
    // so a layout that drops an id fails at bind time instead of later through a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon_image_button, "field 'toolbarLeftIcon' and method 'toolbarLeftIconClick'");
    // The view found for the listener is cast and assigned to the field, so the field and the
    // click target are the same object.
    target.toolbarLeftIcon = Utils.findRequiredViewAsType(view, R.id.toolbar_left_icon_image_button, "field 'toolbarLeftIcon'", ImageButton.class);
    toolbarLeftIconView = view;
    // The debouncing listener drops a click that follows another before the next frame, so a
    // double tap calls toolbarLeftIconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarLeftIconClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.tvGoPremium = Utils.findRequiredViewAsType(source, R.id.go_premium, "field 'tvGoPremium'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_location_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_location_view_page, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_location_try_vip_text_view, "field 'tvTryPremium' and method 'tryVipClick'");
    target.tvTryPremium = Utils.findRequiredViewAsType(view, R.id.activity_location_try_vip_text_view, "field 'tvTryPremium'", TextView.class);
    tryVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryVipClick();
      }
    });
    // The pulse views are bound as plain View, since only their scale, alpha and visibility are
    // used.
    target.vTryVipAnimation = Utils.findRequiredView(source, R.id.activity_location_try_vip_animation_view, "field 'vTryVipAnimation'");
    target.vTryVipAnimation2 = Utils.findRequiredView(source, R.id.activity_location_try_vip_animation_2_view, "field 'vTryVipAnimation2'");
    target.vTryVipAnimation3 = Utils.findRequiredView(source, R.id.activity_location_try_vip_animation_3_view, "field 'vTryVipAnimation3'");
  }

  @Override
  public void unbind() {
    LocationFreeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarLeftIcon = null;
    target.mToolbarTitle = null;
    target.tvGoPremium = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTryPremium = null;
    target.vTryVipAnimation = null;
    target.vTryVipAnimation2 = null;
    target.vTryVipAnimation3 = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    toolbarLeftIconView.setOnClickListener(null);
    toolbarLeftIconView = null;
    tryVipView.setOnClickListener(null);
    tryVipView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}

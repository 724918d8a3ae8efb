/*
 * Finds the main activity's views in the source view and assigns them to its fields, after the
 * base class has bound its own views. It also attaches a debounced click listener to the left
 * toolbar icon that calls toolbarLeftIconClick. unbind nulls every field and detaches that
 * listener before the base unbind, and it throws if called twice.
 */
package com.ralvidor.connect.main;

import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener from the icon.
   */
  private View toolbarLeftIconView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.menuVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'menuVersion'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The icon is found once and used for both the field and the click binding; the description
    // names both for the missing-view error.
    View view = Utils.findRequiredView(source, R.id.toolbar_left_icon_image_button, "field 'toolbarLeftIcon' and method 'toolbarLeftIconClick'");
    target.toolbarLeftIcon = Utils.castView(view, R.id.toolbar_left_icon_image_button, "field 'toolbarLeftIcon'", ImageButton.class);
    toolbarLeftIconView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a double tap opens the drawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolbarLeftIconClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.menuHeader = Utils.findRequiredView(source, R.id.menu_header, "field 'menuHeader'");
    target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_items_list, "field 'menuList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mNavigationView = null;
    target.menuVersion = null;
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.toolbarLeftIcon = null;
    target.mToolbarTitle = null;
    target.menuHeader = null;
    target.menuList = null;

    // Removing the listener releases the anonymous class that holds target. super.unbind runs
    // last, after the subclass fields are cleared.
    toolbarLeftIconView.setOnClickListener(null);
    toolbarLeftIconView = null;

    super.unbind();
  }
}

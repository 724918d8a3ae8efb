/*
 * Looks up the fragment's recycler view in the inflated layout and assigns it, throwing if the id
 * is absent; unbind sets that field to null and throws if called a second time.
 */
package com.ralvidor.connect.servers.free;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class LocationListFragment_ViewBinding implements Unbinder {
  private LocationListFragment target;

  public LocationListFragment_ViewBinding(LocationListFragment target, View source) {
    this.target = target;

    target.mServerRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_location_list_recycler_view, "field 'mServerRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mServerRecyclerView = null;
  }
}

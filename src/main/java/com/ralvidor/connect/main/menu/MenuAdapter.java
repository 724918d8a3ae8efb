/*
 * RecyclerView adapter for the menu. It keeps the full item list and a filtered list holding only
 * items whose visible flag is set, and every count and position it reports refers to the filtered
 * list. The view type is the ordinal of the item's Type, which createHolder maps to a simple row
 * or a Wi-Fi row with its own layout. Holders store their position and item on bind and report
 * clicks through the listener handed to them at creation, so setClickListener has to run before
 * rows are created. After items or their visibility change, callers must use refresh to rebuild
 * the filtered list and redraw.
 */
package com.ralvidor.connect.main.menu;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PorterDuff;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;
import com.ralvidor.connect.custom.CustomSwitch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;
import unnamed.MenuItem;
import unnamed.PreferenceStore;
import unnamed.SimpleMenuItem;
import unnamed.WifiMenuItem;

public class MenuAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so changes to it show only after refresh.
     */
    private final List<MenuItem> items;
    /**
     * Rebuilt from items in their original order; positions given to holders index this list, not
     * items.
     */
    private final List<MenuItem> visibleItems = new ArrayList<>();
    private MenuAdapter.OnMenuClickListener clickListener;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.items = items;
        // Must run before the first getItemCount, or the menu would report no rows.
        updateVisibleItems();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void updateVisibleItems() {

        visibleItems.clear();
        // For example items A (visible), B (hidden), C (visible) give visibleItems A, C, so C sits
        // at position 1.
        for (MenuItem item : items) {
            if (item.visible) {
                visibleItems.add(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // createHolder compares against the same ordinals, so a new Type value needs a matching
        // branch there.
        return visibleItems.get(position).type.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((BaseMenuHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public BaseMenuHolder createHolder(ViewGroup parent, int viewType) {
        BaseMenuHolder holder = null;
        if (viewType == MenuItem.Type.SIMPLE.ordinal()) {
            View row = inflater.inflate(R.layout.menu_get_premium_item, parent, false);
            // The listener is captured now, so a later setClickListener call does not reach
            // holders that already exist.
            holder = new SimpleMenuHolder(row, clickListener);
        } else if (viewType == MenuItem.Type.WIFI.ordinal()) {
            View row = inflater.inflate(R.layout.menu_wifi_item, parent, false);
            holder = new WIFIMenuHolder(row, clickListener);
        }
        return holder;
    }

    public void refresh() {
        updateVisibleItems();
        // Redraws every row; no per-item change notifications are computed.
        notifyDataSetChanged();
    }

    public void bindHolder(BaseMenuHolder holder, int position) {
        holder.bind(position, visibleItems.get(position));
    }

    public void setClickListener(MenuAdapter.OnMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnMenuClickListener {
        void onClick(int position, MenuItem item);
    }

    /**
     * Inner class, so each holder belongs to an adapter instance; the position and item stored by
     * bind are what its clicks report.
     */
    abstract class BaseMenuHolder extends RecyclerView.ViewHolder {
        MenuAdapter.OnMenuClickListener listener;
        /**
         * Index into visibleItems as of the last bind; it does not follow list changes until the
         * row is bound again.
         */
        int position;
        MenuItem item;

        BaseMenuHolder(View view, MenuAdapter.OnMenuClickListener listener) {
            super(view);
            this.listener = listener;
        }

        void bind(int position, MenuItem item) {
            this.position = position;
            this.item = item;
        }
    }

    class SimpleMenuHolder extends BaseMenuHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;

        SimpleMenuHolder(View view, MenuAdapter.OnMenuClickListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this::onRowClicked);
        }

        private void onRowClicked(View view) {
            listener.onClick(position, item);
        }

        @Override
        void bind(int position, MenuItem item) {
            super.bind(position, item);

            // Assumes the item is a SimpleMenuItem; an item of any other class throws
            // ClassCastException here.
            SimpleMenuItem menuItem = (SimpleMenuItem) item;
            icon.setImageResource(menuItem.icon);
            name.setText(menuItem.title);
        }
    }

    public class WIFIMenuHolder extends MenuAdapter.BaseMenuHolder {
        @BindView(R.id.icon)
        AppCompatImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.switchShowWifiNotification)
        CustomSwitch wifiSwitch;
        @BindView(R.id.description_layout)
        ConstraintLayout checkBoxLayout;
        @BindView(R.id.arrow)
        ImageView arrow;
        /**
         * Filled by the component injection in the constructor, not by ButterKnife.
         */
        @Inject
        public PreferenceStore prefs;

        /**
         * Every Wi-Fi row holder reads and writes this same preference key, so they share one
         * expanded or collapsed state.
         */
        private final String stateKey = "wifi_open_state";
        private boolean wifiOpen;

        WIFIMenuHolder(View view, MenuAdapter.OnMenuClickListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);

            // Injection has to come before prefs is read on the next line.
            CApplication.getComponent().inject(this);
            // Defaults to expanded when nothing has been stored yet.
            wifiOpen = prefs.getBoolean(stateKey, true);
            // Starts in the expanded look; updateWifiState below then applies the stored state,
            // animating a collapse if it was closed.
            checkBoxLayout.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.arrow_drop_down_opened);

            icon.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.menu_item_selected), PorterDuff.Mode.SRC_IN);
            name.setTextColor(ContextCompat.getColor(view.getContext(), R.color.menu_item_selected));
            view.setOnClickListener(this::onRowClicked);
            wifiSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));

            updateWifiState(wifiOpen);

        }

        /**
         * A row tap only toggles expand and collapse and does not notify the click listener; only
         * the switch does.
         */
        private void onRowClicked(View view) {
            updateWifiState(!wifiOpen);
        }

        private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
            // bind sets the switch to the item's own state: only a change of it is the user's.
            if (((WifiMenuItem) item).checked == isChecked) {
                return;
            }
            ((WifiMenuItem) item).checked = isChecked;
            // The item's checked flag is already updated when the listener runs, and position is
            // the one from the last bind.
            listener.onClick(position, item);
        }

        /**
         * Saves the new state first, so a holder created later starts with it. Opening shows the
         * layout at once and slides it down over 200 ms; closing slides it up over 200 ms and
         * hides it only when that animation ends.
         */
        private void updateWifiState(boolean state) {
            wifiOpen = state;
            prefs.putBoolean(stateKey, state);
            if (state) {
                icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.menu_item_selected), PorterDuff.Mode.SRC_IN);
                name.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.menu_item_selected));
                arrow.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.menu_item_selected), PorterDuff.Mode.SRC_IN);
                checkBoxLayout.setVisibility(View.VISIBLE);
                arrow.setRotation(0f);
                YoYo.with(Techniques.SlideInDown)
                        .duration(200)
                        .playOn(checkBoxLayout);
            } else {
                name.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.menu_item_unselected));
                icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.menu_item_icon_unselected), PorterDuff.Mode.SRC_IN);
                // -90 degrees marks the collapsed row and 0 the expanded one.
                arrow.setRotation(-90f);
                arrow.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.white), PorterDuff.Mode.SRC_IN);

                YoYo.with(Techniques.SlideOutUp)
                        .duration(200)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // A tap during the slide-out has opened the row again.
                                if (!wifiOpen) {
                                    checkBoxLayout.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        })
                        .playOn(checkBoxLayout);

            }
        }

        @Override
        void bind(int position, MenuItem item) {
            super.bind(position, item);

            WifiMenuItem menuItem = (WifiMenuItem) item;
            icon.setImageResource(menuItem.icon);
            name.setText(menuItem.title);
            wifiSwitch.setTrackEnableColor(itemView.getContext().getString(R.string.switch_wifi_enabled));
            // The value equals menuItem.checked, so the check in onSwitchChanged returns early and
            // binding never calls the listener.
            wifiSwitch.setChecked(menuItem.checked);
        }
    }
}

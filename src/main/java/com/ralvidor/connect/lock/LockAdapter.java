/*
 * Displays a list of boosts as cards in a RecyclerView. The constructor copies the given list into
 * its own, so later changes to the caller's list do not change the item count. Each ViewHolder
 * keeps the boost it last showed and passes a tap on the card to the OnBoostClickListener, which
 * LockActivity implements. bind picks danger or normal styling from each boost's value.
 */
package com.ralvidor.connect.lock;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.custom.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoostType;
import androidx.core.content.ContextCompat;

public class LockAdapter extends RecyclerView.Adapter<LockAdapter.ViewHolder> {
    private List<BoostType> boosts = new ArrayList<>();
    private OnBoostClickListener listener;

    public LockAdapter(List<BoostType> boosts, OnBoostClickListener listener) {
        this.boosts.addAll(boosts);
        this.listener = listener;
    }

    @Override
    public LockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_boost, parent, false);
        return new LockAdapter.ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(LockAdapter.ViewHolder holder, int position) {
        holder.bind(boosts.get(position));
    }

    @Override
    public int getItemCount() {
        return boosts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_lock_boost_title_text_view)
        TextView tvTitle;

        @BindView(R.id.item_lock_boost_icon_image_view)
        ImageView ivIcon;

        @BindView(R.id.item_lock_boost_background_icon_image_view)
        CircleProgressBar circleProgressBar;

        @BindView(R.id.item_lock_value_text_view)
        TextView tvValue;

        /**
         * Set by bind and read by itemClick; it stays null until the first bind.
         */
        private BoostType boost;
        private OnBoostClickListener listener;

        public ViewHolder(View itemView, OnBoostClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * A value below 50 takes the danger icon and danger colour for both ring and text; 50 and
         * above take the normal icon, the normal ring colour and R.color.java_icon for the text.
         * For example 49 is shown as danger and 50 as normal, and a battery level of -1 is shown
         * as danger with the text -1%. The ring animates to the value and the text shows it with a
         * percent sign.
         */
        void bind(BoostType boost) {
            this.boost = boost;
            tvTitle.setText(boost.name);
            if (boost.value < 50) {
                ivIcon.setImageResource(boost.iconDanger);
                circleProgressBar.setColor(ContextCompat.getColor(itemView.getContext(), boost.colorBackgroundDanger));
                tvValue.setTextColor(ContextCompat.getColor(itemView.getContext(), boost.colorBackgroundDanger));
            } else {
                ivIcon.setImageResource(boost.icon);
                circleProgressBar.setColor(ContextCompat.getColor(itemView.getContext(), boost.colorBackgroundNormal));
                tvValue.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.java_icon));
            }
            circleProgressBar.setProgressWithAnimation(boost.value);
            tvValue.setText(boost.value + "%");
        }

        @OnClick(R.id.item_lock_boost_root_constraint_layout)
        void itemClick() {
            // Ignores taps on a holder that has not been bound yet or was built without a
            // listener.
            if (listener != null && boost != null) {
                listener.onBoostClick(boost);
            }
        }
    }

    public interface OnBoostClickListener {
        void onBoostClick(BoostType boost);
    }
}

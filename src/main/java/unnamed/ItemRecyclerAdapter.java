/*
 * Adapts an ItemStore to a RecyclerView. Each item's layout resource serves as its view type, so
 * items can bring their own rows. Items are read from the store on every call, so the store's
 * current list is the data, and changes to it must be reported to the adapter by whoever makes
 * them. When selectable, the adapter keeps a single selected position and redraws the old and new
 * rows on each click before calling the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Shows the items of an ItemStore; each item gives its row layout and view holder. A click goes to
 * the listener with the store and the item; a selectable adapter marks the clicked row selected.
 */
public class ItemRecyclerAdapter<T extends ItemRecyclerAdapter.Item> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /** An item that knows its row. */
    public interface Item {
        int getLayoutRes();

        BaseViewHolder<?> createViewHolder(View view);
    }

    public interface OnItemClickListener<T> {
        boolean onClick(View view, SubAdapter adapter, T item, int position);
    }

    private final ItemStore<T> store;
    private boolean selectable;
    private int selected = RecyclerView.NO_POSITION;
    private OnItemClickListener<T> listener;

    private ItemRecyclerAdapter(ItemStore<T> store) {
        this.store = store;
    }

    public static <T extends Item> ItemRecyclerAdapter<T> of(ItemStore<T> store) {
        return new ItemRecyclerAdapter<>(store);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return store.getItems().get(position).getLayoutRes();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onCreateViewHolder gets only the view type, so the first item with that layout makes the
        // holder; items sharing a layout must therefore share a holder type.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (T item : store.getItems()) {
            if (item.getLayoutRes() == viewType) return (BaseViewHolder<T>) item.createViewHolder(view);
        }
        throw new IllegalStateException("No item with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        T item = store.getItems().get(position);
        // The item is kept as the row's tag so onViewRecycled can hand the same item back to
        // unbindView.
        holder.itemView.setTag(item);
        holder.itemView.setSelected(selectable && position == selected);
        holder.bindView(item, payloads);
        holder.itemView.setOnClickListener(view -> onClick(view, holder));
    }

    private void onClick(View view, BaseViewHolder<T> holder) {
        // The position is read at click time rather than captured at bind, so it follows moves.
        // NO_POSITION, as for a row being removed, ends the click.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (selectable) {
            int previous = selected;
            // Example: clicking row 3 while row 1 is selected redraws rows 1 and 3, so only row 3
            // shows as selected.
            selected = position;
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous);
            notifyItemChanged(position);
        }
        if (listener != null) listener.onClick(view, store, store.getItems().get(position), position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull BaseViewHolder<T> holder) {
        holder.unbindView((T) holder.itemView.getTag());
    }

    @Override
    public int getItemCount() {
        return store.getItems().size();
    }
}

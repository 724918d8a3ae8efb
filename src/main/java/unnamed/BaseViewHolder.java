/*
 * Base row holder for ItemRecyclerAdapter items: subclasses get the row view through the
 * constructor and implement how an item is shown and cleared.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of an ItemRecyclerAdapter: bindView shows the item, unbindView clears the row before it is
 * reused.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(T item, List<Object> payloads);

    public abstract void unbindView(T item);
}

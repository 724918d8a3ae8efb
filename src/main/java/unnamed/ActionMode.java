/*
 * Abstract contextual mode: subclasses supply the menu, menu inflater, title, subtitle and custom
 * view, and the nested Callback declares the create, prepare, item-click and destroy hooks for a
 * mode. The base class stores only an arbitrary tag and a title-optional hint, both as plain
 * fields with no checks.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode {
    public Object tag;
    public boolean titleOptional;

    public interface Callback {
        boolean onActionItemClicked(ActionMode actionMode, MenuItem item);

        boolean onCreateActionMode(ActionMode mode, Menu menu);

        void onDestroyActionMode(ActionMode mode);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public Object getTag() {
        return tag;
    }

    public abstract CharSequence getTitle();

    public boolean getTitleOptionalHint() {
        return titleOptional;
    }

    public abstract void invalidate();

    /**
     * Returns false whatever setTitleOptionalHint stored; only getTitleOptionalHint reports that
     * stored value.
     */
    public boolean isTitleOptional() {
        return false;
    }

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence charSequence);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence charSequence);

    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }
}

/*
 * Holds a language row's check mark, flag and name views. inflate creates the row detached, adds
 * it to parent only when asked and passes the root to bind, which looks each view up by id. bind
 * also serves rows that were inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;

/**
 * View binding of item_language.xml, written in the form the Android build generates.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView check;
    @NonNull
    public final ImageView flag;
    @NonNull
    public final TextView name;

    private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView check, @NonNull ImageView flag, @NonNull TextView name) {
        this.rootView = rootView;
        this.check = check;
        this.flag = flag;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params while the row's own
        // root is returned. parent must be non-null when attachToParent is true, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // No lookup is checked here: an id absent from the layout leaves its field null rather
        // than throwing. The root must be a LinearLayout for the cast.
        return new ItemLanguageBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.check),
                rootView.findViewById(R.id.flag),
                rootView.findViewById(R.id.name));
    }
}

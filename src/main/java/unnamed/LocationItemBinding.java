/*
 * Holds a location row's root, its details icon and label, and its flag, access icon and name
 * views. inflate builds the row detached from parent, attaches it only on request and then binds
 * it.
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
 * View binding of item_location.xml, written in the form the Android build generates.
 */
public final class LocationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView detailsIcon;
    @NonNull
    public final TextView detailsLabel;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;

    private LocationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailsIcon, @NonNull TextView detailsLabel, @NonNull ImageView flagImage, @NonNull ImageView iconImage, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.detailsIcon = detailsIcon;
        this.detailsLabel = detailsLabel;
        this.flagImage = flagImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params here. It must be non-null when attachToParent is true,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.item_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationItemBinding bind(@NonNull View rootView) {
        // Each view is looked up by id anywhere under the root with no null check, so an id
        // missing from item_location leaves that field null instead of failing here. The root must
        // be a LinearLayout for the cast.
        return new LocationItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.details_icon),
                rootView.findViewById(R.id.details_label),
                rootView.findViewById(R.id.flag_image),
                rootView.findViewById(R.id.icon_image),
                rootView.findViewById(R.id.name_text));
    }
}

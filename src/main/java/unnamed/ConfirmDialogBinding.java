/*
 * View binding for a confirm dialog layout. bind finds the message, negative, positive and title
 * text views under a ConstraintLayout root and exposes them as final fields. Lookups run in a
 * fixed order, and the first one that fails stops the chain, so the exception names only that
 * first missing id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.master.unblockweb.R;

public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView negativeButtonView;
    @NonNull
    public final TextView positiveButtonView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;

    public ConfirmDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = constraintLayout;
        this.messageView = textView;
        this.negativeButtonView = textView2;
        this.positiveButtonView = textView3;
        this.titleView = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the error at the end can name it by
        // its resource name.
        int i = R.id.message;
        TextView textView = ViewBindings.findChildViewById(view, R.id.message);
        if (textView != null) {
            // All four ids must be present in the inflated layout.
            i = R.id.negative_text_view;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.negative_text_view);
            if (textView2 != null) {
                i = R.id.positive_text_view;
                TextView textView3 = ViewBindings.findChildViewById(view, R.id.positive_text_view);
                if (textView3 != null) {
                    i = R.id.title;
                    TextView textView4 = ViewBindings.findChildViewById(view, R.id.title);
                    if (textView4 != null) {
                        // The root view is cast to ConstraintLayout here; a root of another type
                        // fails with ClassCastException, not the missing-view error.
                        return new ConfirmDialogBinding((ConstraintLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

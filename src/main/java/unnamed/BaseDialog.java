/*
 * Builds a dialog without a title around the subclass layout and binds the ButterKnife views
 * before the content is set.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Base of the Java screens' dialogs. The dialog shows the layout named by getLayoutId, and its
 * ButterKnife bindings are in place before onCreateDialog returns, so subclasses can use their bound
 * views right after calling super.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent drops the root's layout params, so the size attributes on
        // the layout root are ignored.
        View view = LayoutInflater.from(requireContext()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        return dialog;
    }
}

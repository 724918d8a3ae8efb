/*
 * Single-method listener that a dialog calls with itself and a float result.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog's result with a value (RateUsDialog: the star rating, 0 when dismissed).
 */
public interface Callback {
    void callback(DialogFragment dialog, float value);
}

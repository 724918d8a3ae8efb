/*
 * Inflates the subclass's layout as the bottom sheet's content. It also defines the click callback
 * that message dialogs give their buttons, which receives the dialog so the listener can dismiss
 * it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom-sheet dialog showing the layout its subclass gives. */
abstract class BaseBottomDialog : BottomSheetDialogFragment() {

    interface OnDialogButtonClickListener {
        fun onClick(dialog: DialogFragment)
    }

    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)
}

typealias DialogMessageBinding = ConfirmDialogBinding

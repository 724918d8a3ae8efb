/*
 * Assembles three DialogMessageFragment instances from string resources through its Builder. The
 * new-version dialog has two buttons wired to separate listeners. The no-internet and no-location
 * dialogs have only a positive button.
 */
package unnamed

import android.content.Context
import com.master.unblockweb.R

/** The screens' message dialogs, built as DialogMessageFragments. */
class AppDialogs {
    /**
     * The fragment is not shown here. The caller must show it, as BaseMainFragment does with its
     * child fragment manager under fixed tags.
     */
    fun newVersionDialog(
        context: Context,
        onOkClickListener: BaseBottomDialog.OnDialogButtonClickListener,
        onCancelClickListener: BaseBottomDialog.OnDialogButtonClickListener
    ): DialogMessageFragment =
        DialogMessageFragment.Builder()
            .setTitle(context.getString(R.string.dialog_new_version_title))
            .setMessage(context.getString(R.string.dialog_new_version_message))
            .setPositiveButton(context.getString(R.string.dialog_new_version_update), onOkClickListener)
            .setNegativeButton(context.getString(R.string.dialog_new_version_close), onCancelClickListener)
            .build()

    /**
     * The strings are read from the given context when the dialog is built, so they follow that
     * context's locale at that moment.
     */
    fun noInternetDialog(context: Context, listener: BaseBottomDialog.OnDialogButtonClickListener): DialogMessageFragment =
        DialogMessageFragment.Builder()
            .setTitle(context.getString(R.string.dialog_no_internet_title))
            .setMessage(context.getString(R.string.dialog_no_internet_message))
            .setPositiveButton(context.getString(R.string.dialog_ok), listener)
            .build()

    fun noLocationDialog(context: Context, listener: BaseBottomDialog.OnDialogButtonClickListener): DialogMessageFragment =
        DialogMessageFragment.Builder()
            .setTitle(context.getString(R.string.dialog_no_location_title))
            .setMessage(context.getString(R.string.dialog_no_location_message))
            .setPositiveButton(context.getString(R.string.dialog_no_location_refresh), listener)
            .build()
}

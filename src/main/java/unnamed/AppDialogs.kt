package unnamed

import android.content.Context
import com.master.unblockweb.R

/**
 * The message dialogs the screens show (BaseFragment).
 */
class AppDialogs {
    fun newVersionDialog(
        context: Context,
        onOkClickListener: BaseBottomDialog.OnDialogButtonClickListener,
        onCancelClickListener: BaseBottomDialog.OnDialogButtonClickListener
    ): DialogMessageFragment =
        DialogMessageFragment.Builder()
            .setTitle(context.getString(R.string.dialog_new_version_title))
            .setMessage(context.getString(R.string.dialog_new_version_message))
            .setPositiveButton(context.getString(R.string.dialog_update), onOkClickListener)
            .setNegativeButton(context.getString(R.string.dialog_later), onCancelClickListener)
            .build()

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
            .setPositiveButton(context.getString(R.string.dialog_ok), listener)
            .build()
}

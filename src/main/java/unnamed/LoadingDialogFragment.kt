/*
 * Shows a full-screen loading overlay that the user cannot dismiss: a translucent black layer with
 * a white progress spinner centered on it. onCreateDialog builds this view tree in code inside a
 * FullscreenDialog, whose back press does nothing, and marks the dialog non-cancellable so outside
 * taps do nothing either. The overlay therefore goes away only when code dismisses the fragment,
 * for example through dismissIfShowing.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.master.unblockweb.R

class LoadingDialogFragment : DialogFragment() {

    fun dismissIfShowing() {
        if (!isHidden) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fullscreenDialog = FullscreenDialog(requireContext())

        // Without an attached activity the dialog is returned with no content view, though it is
        // still made non-cancellable below.
        if (activity != null) {
            val contentView = FrameLayout(requireContext())
            contentView.setBackgroundColor(Color.parseColor("#80000000"))
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            contentView.layoutParams = layoutParams

            val progressBar = ProgressBar(context)
            val barLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            progressBar.layoutParams = barLayoutParams
            progressBar.indeterminateDrawable.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_IN
            )
            contentView.addView(progressBar)

            // Window features must be requested before setContentView, or the window throws.
            fullscreenDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            fullscreenDialog.setContentView(contentView)
            // A transparent window background leaves the translucent layer as the only dimming
            // over the screen.
            fullscreenDialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        fullscreenDialog.setCancelable(false)
        return fullscreenDialog
    }

    override fun onDestroyView() {
        // With a retained instance, clearing the dismiss message means that dismissing the dialog
        // while its view is destroyed sends no dismiss message to the fragment.
        dialog?.let { if (retainInstance) it.setDismissMessage(null) }
        super.onDestroyView()
    }

    class FullscreenDialog(context: Context) : Dialog(context, R.style.FullscreenTheme) {
        override fun onBackPressed() {
            // Nothing
        }
    }
}

/*
 * A bottom-sheet dialog that shows a title, a message and up to two buttons, set up through the
 * nested Builder. The Builder writes each text both into an arguments Bundle and straight into the
 * new fragment's fields. onCreate reads the texts back from the arguments only when a saved state
 * exists. onViewCreated then binds the texts and click listeners to the layout. The click
 * listeners are kept only in fields and never in the Bundle.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.master.unblockweb.R

class DialogMessageFragment : BaseBottomDialog() {
    /**
     * The binding is made from the fragment's view, so it is read only from onViewCreated on.
     */
    private val binding by viewBinding(ConfirmDialogBinding::bind)

    private var title: String? = null
    private var message: String? = null
    private var positiveButtonText: String? = null
    private var neutralButtonText: String? = null
    private var negativeButtonText: String? = null
    private var positiveListener: BaseBottomDialog.OnDialogButtonClickListener? = null
    private var negativeListener: BaseBottomDialog.OnDialogButtonClickListener? = null

    class Builder {
        /**
         * Each Builder holds one fragment instance, so calling build twice returns the same
         * fragment with the same Bundle.
         */
        private val fragment = DialogMessageFragment()
        private val arguments = Bundle()

        /**
         * Each setter stores its value twice: in the Bundle under its companion key so onCreate
         * can restore it, and in the field so a new instance shows it with no restore.
         */
        fun setTitle(title: String): Builder = apply {
            arguments.putString(titleKey, title)
            fragment.title = title
        }

        fun setMessage(message: String): Builder = apply {
            arguments.putString(messageKey, message)
            fragment.message = message
        }

        /**
         * Only the text goes into the Bundle, while the listener lives only in the field.
         */
        fun setPositiveButton(text: String, onClickListener: BaseBottomDialog.OnDialogButtonClickListener): Builder = apply {
            arguments.putString(positiveButtonTextKey, text)
            fragment.positiveButtonText = text
            fragment.positiveListener = onClickListener
        }

        fun setNegativeButton(text: String, onClickListener: BaseBottomDialog.OnDialogButtonClickListener): Builder = apply {
            arguments.putString(negativeButtonTextKey, text)
            fragment.negativeButtonText = text
            fragment.negativeListener = onClickListener
        }

        fun build(): DialogMessageFragment {
            // The Bundle is attached only here, so setters called on the Builder after build
            // change the fields and the Bundle object but not the arguments of a fragment already
            // shown.
            fragment.arguments = arguments

            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_message
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // On first creation the bundle is null, and the fields still hold the Builder's values. On
        // a restore the texts come back from the arguments. No Builder setter writes
        // neutralButtonTextKey, so that read gives null unless the key was put there some other
        // way.
        if (bundle != null && arguments != null) {
            title = requireArguments().getString(titleKey)
            message = requireArguments().getString(messageKey)
            positiveButtonText = requireArguments().getString(positiveButtonTextKey)
            neutralButtonText = requireArguments().getString(neutralButtonTextKey)
            negativeButtonText = requireArguments().getString(negativeButtonTextKey)
        }
    }

    override fun onResume() {
        super.onResume()

        // A transparent window background leaves only the layout's own drawn background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            titleView.text = title
            messageView.text = message

            // A button is shown only when its text is non-null, and otherwise keeps the visibility
            // set in the layout. Tapping a button whose listener is null does nothing.
            positiveButtonText?.let {
                positiveButtonView.isVisible = true
                positiveButtonView.text = positiveButtonText
                positiveButtonView.setOnClickListener {
                    positiveListener?.onClick(this@DialogMessageFragment)
                }
            }

            negativeButtonText?.let {
                negativeButtonView.isVisible = true
                negativeButtonView.text = negativeButtonText
                negativeButtonView.setOnClickListener {
                    negativeListener?.onClick(this@DialogMessageFragment)
                }
            }
        }
    }

    /**
     * These keys are shared by the Builder setters and by onCreate, so a key changed on only one
     * side stops that value from being restored.
     */
    companion object {
        val titleKey = "title"
        val messageKey = "message"
        val positiveButtonTextKey = "positiveButtonText"
        val neutralButtonTextKey = "neutralButtonText"
        val negativeButtonTextKey = "negativeButtonText"
    }
}

/*
 * Gives a fragment a toolbar found by id in its own view, plus setters for its title, navigation
 * icon, navigation click and background colour. BaseFragment's initViews runs the parent setup
 * first and then setupToolbar, so subclasses configure the toolbar there. Every setter goes
 * through toolbar(), so each one needs the fragment's view to exist.
 */
package unnamed

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.master.unblockweb.R

/**
 * A screen with its own toolbar (id toolbar in its layout), set up in setupToolbar before the
 * other views.
 */
abstract class BaseToolbarFragment : BaseFragment() {

    /**
     * Whether the navigation (home) button shows.
     */
    var isHomeButtonEnabled: Boolean = true
        set(value) {
            field = value
            // The initial true only sets the field and never touches the toolbar. An assignment
            // changes only the icon's alpha, so a hidden icon keeps its space. Without an icon,
            // the safe call does nothing, but the flag is still stored.
            toolbar().navigationIcon?.alpha = if (value) 255 else 0
        }

    /**
     * requireView throws before the view is created and after it is destroyed, so none of the
     * setters may run outside that window.
     */
    open fun toolbar(): Toolbar = requireView().findViewById(R.id.toolbar)

    open fun setupToolbar() = Unit

    override fun initViews() {
        super.initViews()
        setupToolbar()
    }

    fun setToolbarTitle(@StringRes title: Int) {
        toolbar().setTitle(title)
    }

    fun setNavigationIcon(@DrawableRes icon: Int) {
        toolbar().setNavigationIcon(icon)
    }

    fun setNavigationClickListener(listener: (View) -> Unit) {
        toolbar().setNavigationOnClickListener(listener)
    }

    fun setBackgroundColorRes(@ColorRes color: Int) {
        toolbar().setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }
}

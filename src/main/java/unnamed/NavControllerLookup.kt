/*
 * Finds an LE kept in a View tag under QO.a by passing the view, a parent finder and a tag reader
 * to helpers in nU and pU.
 */
package unnamed

import android.view.View

import java.lang.ref.WeakReference

object NavControllerLookup {
    @JvmStatic
    fun findNavController(view: View): LE {
        // A null lookup becomes an IllegalStateException that names the view.
        return findNavControllerInParents(view)
            ?: throw IllegalStateException("View $view " +
                    "does not have a NavController set")
    }

    fun findNavControllerInParents(view: View): LE? {
        return pU.l(pU.r(
            nU.e(view, ParentViewFinder),
            NavControllerFinder
        ))
    }

    @JvmStatic
    fun setNavController(view: View, navController: LE?) {
        // The value is stored directly, not wrapped; the reader also accepts a WeakReference, and
        // passing null makes later reads of this view return null.
        view.setTag(QO.a, navController)
    }

    private val NavControllerFinder: Function1<View, LE?> = {getNavControllerFromLookup(it)}
    private val ParentViewFinder: Function1<View, View?> = {
        when (val parent = it.parent) {
            is View -> parent
            else ->  null
        }
    }


    private fun getNavControllerFromLookup(view: View): LE? {
        return when (val tag = view.getTag(QO.a)) {
            is WeakReference<*> -> tag.get() as LE?
            is LE -> tag
            else -> null
        }
    }
}

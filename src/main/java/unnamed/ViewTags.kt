/*
 * Stores a nullable ViewTag on the view under TagKeys.VIEW_TAG.
 */
package unnamed

import android.view.View

fun View.setViewTag(value: ViewTag?) = setTag(TagKeys.VIEW_TAG, value)

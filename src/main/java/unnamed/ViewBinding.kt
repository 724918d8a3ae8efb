/*
 * An extension that passes both lambdas to ActivityViewBindingProperty, viewBinder by name and
 * onViewDestroyed by position.
 */
package unnamed

/**
 * Create [ViewBindingProperty] for an Activity.
 */

fun <A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBinding(
    onViewDestroyed: T.() -> Unit,
    viewBinder: A.() -> T
): ViewBindingProperty<A, T> {
    return ActivityViewBindingProperty(onViewDestroyed, viewBinder = viewBinder)
}

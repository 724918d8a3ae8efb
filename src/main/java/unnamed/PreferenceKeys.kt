/*
 * Typed factory functions for PreferenceStore keys: each wraps the given name in a Key and fixes
 * only its value type, so callers need not spell out the type argument.
 */
package unnamed

fun booleanKey(name: String): PreferenceStore.Key<Boolean> = PreferenceStore.Key(name)

fun doubleKey(name: String): PreferenceStore.Key<Double> = PreferenceStore.Key(name)

fun floatKey(name: String): PreferenceStore.Key<Float> = PreferenceStore.Key(name)

fun intKey(name: String): PreferenceStore.Key<Int> = PreferenceStore.Key(name)

fun longKey(name: String): PreferenceStore.Key<Long> = PreferenceStore.Key(name)

fun stringKey(name: String): PreferenceStore.Key<String> = PreferenceStore.Key(name)

fun stringSetKey(name: String): PreferenceStore.Key<Set<String>> = PreferenceStore.Key(name)

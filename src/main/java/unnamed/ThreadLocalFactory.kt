@file:JvmName("ThreadLocalFactory")

package unnamed

// The key is not used here; every call creates a new ThreadLocal
fun <T> newThreadLocal(key: Any): ThreadLocal<T> = ThreadLocal<T>()

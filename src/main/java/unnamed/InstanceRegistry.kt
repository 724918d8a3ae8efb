/*
 * Keeps one registry per name, created on first request under a shared lock, so concurrent callers
 * asking for the same name get the same instance and store.
 */
package unnamed

class InstanceRegistry() {
    val store: Store = MemoryStore()

    companion object {
        private val instances: MutableMap<String, InstanceRegistry> = LinkedHashMap()
        private val lock = Any()

        fun getInstance(instanceName: String): InstanceRegistry {

           synchronized(lock) {
                return instances.getOrPut(instanceName) {
                    InstanceRegistry()
                }
            }
        }
    }
}

/*
 * Creates the directory if needed and deletes everything inside it while keeping the directory
 * itself. If the path cannot be listed, nothing is deleted.
 */
package unnamed

import java.io.File

/**
 * The app's temporary directory: made if missing, and emptied of what an earlier run left in it.
 */
object FileCleaner {
    fun configure(path: String) {
        val dir = File(path)
        dir.mkdirs()
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/*
 * Walks a file tree lazily as a Sequence, keeping a stack of per-directory states in the iterator.
 * nextFile asks the top state for its next entry, pushes a new state for each subdirectory within
 * the depth limit and pops states that are finished. Directory states yield their root either
 * first or last and call onEnter, onLeave and onFail at fixed points. A start that is a plain file
 * gets a state that yields it once.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

/**
 * Lazy file tree walk from start. maxDepth counts stacked states, so 1 yields start and its direct
 * entries without descending.
 */
class FileTreeWalk(
        private val start: File,
        private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
        private val onEnter: ((File) -> Boolean)?,
        private val onLeave: ((File) -> Unit)?,
        private val onFail: ((File, IOException) -> Unit)?,
        private val maxDepth: Int = Integer.MAX_VALUE
) : Sequence<File> {

    /**
     * Walk with no callbacks and no depth limit.
     */
    constructor(start: File, direction: FileWalkDirection) : this(start, direction, null, null, null)

    /**
     * Each iteration gets a new iterator with its own stack, so the sequence can be walked again,
     * each time starting from start.
     */
    override fun iterator(): Iterator<File> = FileTreeIterator()

    /**
     * A state yields its root and its entries one per step and returns null once finished, after
     * which nextFile pops it.
     */
    abstract private class WalkState(val root: File) {

        abstract fun step(): File?
    }

    abstract private class DirectoryState(rootDir: File) : WalkState(rootDir)

    private inner class FileTreeIterator : r<File>() {
        private val stack = ArrayDeque<FileTreeWalk.WalkState>()

        /**
         * A start that is neither a directory nor a file gives an empty walk.
         */
        init {
            // The start directory goes through the same state as any other directory, so onEnter
            // can refuse it and make the walk empty.
            if (start.isDirectory) {
                stack.push(createState(start))
            } else if (start.isFile) {
                stack.push(SingleFileState(start))
            } else {
                d()
            }
        }

        /**
         * Asks nextFile for one file, then passes it to e, or calls d when nextFile returns null.
         */
        override fun b() {
            val next = nextFile()
            if (next != null) {
                e(next)
            } else {
                d()
            }
        }

        private fun createState(file: File): FileTreeWalk.DirectoryState {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(file)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(file)
            }
        }

        /**
         * Example, top-down with no limit: start a holds file f and directory d, d holds g, and a
         * lists f before d. The walk gives a, then f. d gets a pushed state whose first step
         * yields d, then g. d's state ends and is popped, then a's. The order is a, f, d, g;
         * bottom-up, the same tree gives f, g, d, a.
         */
        private fun nextFile(): File? {
            while (true) {
                val state = stack.peek() ?: break
                val step = state.step()
                if (step == null) {
                    // An exhausted state is dropped and the parent's listing resumes.
                    stack.pop()
                } else {
                    // Checking against the state's own root stops a state from pushing a copy of
                    // itself when it yields its directory.
                    val rootDir = state.root
                    // The root itself, plain files and directories at the depth limit are emitted.
                    // Other directories get their own state pushed and are emitted by it.
                    if (step == rootDir || !step.isDirectory() || stack.size >= maxDepth) {
                        return step
                    } else {
                        // The pushed state yields on the next turn of the loop. With maxDepth 2,
                        // the start's subdirectories are entered, but their subdirectories are
                        // only emitted.
                        stack.push(createState(step))
                    }
                }
            }
            return null
        }

        /**
         * Top-down: the root comes before its entries. If onEnter returns false, the directory is
         * skipped entirely and onLeave is not called.
         */
        private inner class TopDownDirectoryState(rootDir: File) : FileTreeWalk.DirectoryState(rootDir) {
            private var rootVisited = false
            private var fileList: Array<File>? = null
            private var index = 0

            override fun step(): File? {
                if (!rootVisited) {
                    if (onEnter?.invoke(root) == false) return null
                    rootVisited = true
                    return root
                } else {
                    // The directory is listed lazily, on the first step after the root, and index
                    // then runs through the array once.
                    if (fileList == null || index < fileList!!.size) {
                        if (fileList == null) {
                            this.fileList = root.listFiles()
                            // An unlistable directory reports onFail, then is left as if empty,
                            // with onLeave still called.
                            if (this.fileList == null) {
                                onFail?.invoke(root, K(root, null, "Cannot list files in a directory"))
                            }
                            if (fileList == null || fileList!!.isEmpty()) {
                                onLeave?.invoke(root)
                                return null
                            }
                        }
                        return fileList!![index++]
                    } else {
                        onLeave?.invoke(root)
                        return null
                    }
                }
            }
        }

        /**
         * Bottom-up: entries come first and the root last. A listing failure still yields the
         * root, and onEnter returning false yields nothing.
         */
        private inner class BottomUpDirectoryState(rootDir: File) : FileTreeWalk.DirectoryState(rootDir) {
            private var rootVisited = false
            private var fileList: Array<File>? = null
            private var index = 0
            private var failed = false

            override fun step(): File? {
                // Listing happens on the first step, before any entry is returned. failed stops a
                // null listing from being retried and onFail from being called again.
                if (!failed && fileList == null) {
                    if (onEnter?.invoke(root) == false) return null
                    fileList = root.listFiles()
                    if (fileList == null) {
                        onFail?.invoke(root, K(root, null, "Cannot list files in a directory"))
                        failed = true
                    }
                }
                if (fileList != null && index < fileList!!.size) {
                    return fileList!![index++]
                }
                // After the entries, one step returns the root and the next step calls onLeave and
                // ends the state.
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    onLeave?.invoke(root)
                    return null
                }
            }
        }

        /**
         * A single-file start yields that file once.
         */
        private inner class SingleFileState(rootFile: File) : FileTreeWalk.WalkState(rootFile) {
            private var visited = false

            /**
             * Returns the file on the first step and null afterwards; no callbacks run for a
             * single file.
             */
            override fun step(): File? {
                if (visited) {
                    return null
                }
                visited = true
                return root
            }
        }
    }
}

package filewalk

import app.collections.BufferedIterator
import java.io.File
import java.util.ArrayDeque

/**
 * A sequence over root and, if root is a directory, everything below it. Each iterator() call
 * starts a fresh walk, so the sequence can be iterated more than once.
 */
class DirectoryWalker(private val root: File) : Sequence<File> {
    private val direction : FileWalkDirection = FileWalkDirection.BOTTOM_UP
    private val maxDepth : Int = Int.MAX_VALUE

    override fun iterator(): Iterator<File> = WalkIterator()

    private abstract class WalkNode(val root: File) {
        abstract fun nextEntry(): File?
    }

    private abstract class DirNode(rootDir: File) : WalkNode(rootDir)

    /**
     * The stack holds one node per directory whose entries are still being returned. The deepest
     * directory is on top, so a child directory is finished before its parent resumes.
     */
    private inner class WalkIterator : BufferedIterator<File>() {
        val stack = ArrayDeque<WalkNode>()

        init {
            // A root that is neither a directory nor a file, for example one that does not exist,
            // gives an empty walk.
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(FileLeafNode(root))
            } else {
                state = State.Done
            }
        }

        override fun computeNext() {
            // descends into each directory entry until a result can be yielded;
            // a node is popped once its nextEntry() returns null
            var result: File? = null
            while (true) {
                // The stack is empty only after every node has returned null.
                val node = stack.peek() ?: break // no nodes left
                result = node.nextEntry()
                // A null means this node has nothing left. Popping it lets the parent continue
                // from its saved childIndex.
                if (result == null) {
                    stack.pop()
                } else if (result == node.root || !result.isDirectory || stack.size >= maxDepth) {
                    // this will break in 3 cases:
                    // 1. if the node's own root is yielded
                    // 2. if a file (not a directory) is yielded
                    // 3. maxDepth reached
                    break
                } else {
                    // 4. add new branch for the yielded directory
                    stack.push(createNode(result))
                }
            }

            // result is still non-null only if the loop broke on an entry. It is null only when
            // the stack ran empty.
            if (result != null) {
                // the last nextEntry() yielded a result, return it
                value = result
                state = State.Ready
            } else {
                // otherwise, the walk is finished
                state = State.Done
            }
        }

        /**
         * direction is fixed at BOTTOM_UP, so only BottomUpNode is created here.
         */
        private fun createNode(file: File): DirNode =
            when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownNode(file)
                FileWalkDirection.BOTTOM_UP -> BottomUpNode(file)
            }

        private inner class TopDownNode(rootDir: File) : DirNode(rootDir) {
            var rootVisited: Boolean = false
            var children: Array<File>? = null
            var childIndex: Int = 0

            override fun nextEntry(): File? {

                // 1. if we haven't visited the top directory yet,
                //    return the top directory
                if (!rootVisited) {
                    rootVisited = true
                    // Top-down order returns the directory before it is listed.
                    return root
                }

                // 2. all children already returned
                if (children != null && childIndex >= children!!.size) return null

                // 3. list the children; stop if listing failed or the directory is empty
                if (children == null) {
                    // listFiles() returns null on an I/O error or when root is not a directory.
                    // Both cases, like an empty listing, end the node after its root.
                    children = root.listFiles()
                    if (children == null) return null
                    else if (children!!.isEmpty()) return null
                }
                // return child files until there are no more files
                return children!![childIndex++]
            }
        }

        /** A bottom-up node: the children first, then the directory itself */
        private inner class BottomUpNode(rootDir: File) : DirNode(rootDir) {
            var rootVisited: Boolean = false
            var children: Array<File>? = null
            var childIndex: Int = 0
            var listingDone: Boolean = false

            override fun nextEntry(): File? {

                // 1. list the children once, remembering a failed listing
                if (!listingDone && children == null) {
                    children = root.listFiles()
                    // A failed listing is recorded so that listFiles() is not retried on every
                    // call. The directory itself is still returned.
                    if (children == null) listingDone = true
                }

                if (children != null && childIndex < children!!.size) {
                    // 2. return the children first
                    return children!![childIndex++]
                } else if (!rootVisited) {
                    // 3. if we haven't visited the top directory yet, return it last
                    rootVisited = true
                    // The root comes last. computeNext breaks on result == node.root rather than
                    // pushing the root again, which would repeat it forever. For a/b/g this gives
                    // ..., b/g, b, ..., a.
                    return root
                } else {
                    // 4. after all files visited, quit
                    return null
                }
            }
        }

        /** A leaf node based on a file */
        private inner class FileLeafNode(rootFile: File) : WalkNode(rootFile) {
            /**
             * A root that is a plain file is returned exactly once.
             */
            var visited: Boolean = false
            override fun nextEntry(): File? {
                // 1. only iterate once
                if (visited) return null
                visited = true
                // 2. return the file itself
                return root
            }
        }
    }
}

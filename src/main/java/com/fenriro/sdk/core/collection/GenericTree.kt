/*
 * Holds values in a tree built by attaching child nodes to parents, and find() searches it
 * depth-first from the root, comparing values with equals.
 */
package com.fenriro.sdk.core.collection

class GenericTree<T>(val root: Node<T>) {

    data class Node<T>(val data: T) {
        private var parent: Node<T>? = null
        var children: List<Node<T>> = emptyList()
            private set

        fun addChild(child: Node<T>) {
            child.parent = this
            // Builds a new list, so a previously read children list stays unchanged.
            children = children + child
        }
    }

    /**
     * Checks this node first, then each child subtree from left to right, and stops at the first
     * match; it returns null when no node matches.
     */
    private fun findInternal(currentNode: Node<T>, searchData: T): Node<T>? {
        if (currentNode.data != searchData) {
            var node: Node<T>? = null

            if (currentNode.children.isNotEmpty()) {
                for (i in currentNode.children.indices) {
                    if (node == null) {
                        node = findInternal(currentNode.children[i], searchData)
                    } else {
                        break
                    }
                }
            }

            return node
        }

        return currentNode
    }

    fun find(dataToFind: T): Node<T>? {
        return findInternal(root, dataToFind)
    }
}

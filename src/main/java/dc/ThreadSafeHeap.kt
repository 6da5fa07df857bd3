/*
 * Keeps ThreadSafeHeapNode items in an array-backed binary min-heap ordered by their compareTo,
 * with each node storing its heap and array slot so it can be removed without a search. add,
 * remove, peek and removeFirstOrNull lock on the heap, while first and removeAtImpl do not, so
 * callers of those two must hold the lock. size is atomic so it can be read without locking.
 */
package dc

import kotlinx.atomicfu.atomic

@Suppress("UNCHECKED_CAST")
internal open class ThreadSafeHeap {
    private var nodes: Array<ThreadSafeHeapNode?>? = null

    private val _size = atomic(0)

    var size: Int
        get() = _size.value
        private set(value) {
            _size.value = value
        }

    /**
     * Starts with 4 slots and doubles when full, e.g. 4 → 8 when the fifth node is added; copyOf
     * keeps existing nodes at their indices.
     */
    private fun ensureCapacity(): Array<ThreadSafeHeapNode?> {
        val fillValue = nodes
            ?: return arrayOfNulls<ThreadSafeHeapNode>(4).also { this.nodes = it }
        return when {
            size < fillValue.size -> fillValue
            else -> (fillValue.copyOf(newSize = size * 2)).also { this.nodes = it }
        }
    }

    private fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val array = nodes!!
            // The parent of slot i is (i-1)/2, e.g. slot 5 → 2; the loop stops once the parent is
            // no larger than the child.
            val p = (i - 1) / 2
            if ((array[p]!! as Comparable<ThreadSafeHeapNode>).compareTo(array[i]!!) <= 0) return
            swap(i, p)
            i = p
        }
    }

    private fun siftDown(index: Int) {
        var i = index
        while (true) {
            val left = 2 * i + 1
            if (left >= size) return
            val array = nodes!!
            val right = left + 1
            // Takes the smaller child, the left one on ties; for i = 1 the children are slots 3
            // and 4.
            val min = if (right < size && (array[right]!! as Comparable<ThreadSafeHeapNode>).compareTo(array[left]!!) < 0) right else left
            if ((array[i]!! as Comparable<ThreadSafeHeapNode>).compareTo(array[min]!!) <= 0) return
            swap(i, min)
            i = min
        }
    }

    private fun swap(i: Int, j: Int) {
        val array = nodes!!
        val nodeJ = array[j]!!
        val nodeI = array[i]!!
        array[i] = nodeJ
        array[j] = nodeI
        // Updating both indices keeps each node's stored slot equal to its real position, which
        // remove relies on.
        nodeJ.setIndex(i)
        nodeI.setIndex(j)
    }

    fun isEmpty(): Boolean = size == 0

    internal fun add(node: ThreadSafeHeapNode): Unit = synchronized(this) {
        node.setHeap(this)
        val array = ensureCapacity()
        val last = size++
        array[last] = node
        node.setIndex(last)
        siftUp(last)
    }

    internal fun remove(node: ThreadSafeHeapNode): Boolean = synchronized(this) {
        // A node with no heap link is not held by a heap, so false is returned and nothing
        // changes.
        if (node.getHeap() == null) false
        else {
            removeAtImpl(index = node.getIndex())
            true
        }
    }

    internal fun peek(): ThreadSafeHeapNode? = synchronized(this) { first() }
    internal fun first(): ThreadSafeHeapNode? = nodes?.get(index = 0)
    internal fun removeFirstOrNull(): ThreadSafeHeapNode? = synchronized(this) { if (size > 0) removeAtImpl(index = 0) else null }

    internal fun removeAtImpl(index: Int): ThreadSafeHeapNode {
        val array = nodes!!
        // The last node moves into the freed slot; if it is smaller than its new parent it must
        // rise, otherwise it may need to sink.
        size -= 1
        if (index < size) {
            swap(index, size)
            val p = (index - 1) / 2
            if (index > 0 && (array[index]!! as Comparable<ThreadSafeHeapNode>).compareTo(array[p]!!) < 0) { swap(index, p); siftUp(p) }
            else siftDown(index)
        }
        // After the swap the removed node sits at the old last slot; that slot is cleared and the
        // node's heap link and index (-1) reset.
        val result = array[size]!!
        result.setHeap(null)
        result.setIndex(-1)
        array[size] = null
        return result
    }
}

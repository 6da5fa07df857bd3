package app.lazy

/**
 * A synchronized lazy value whose initializer receives the argument of the first [get] call.
 * The initializer runs at most once and is released afterwards.
 */
internal class SynchronizedLazy<P, out T>(initializer: (P) -> T) {
    private var initializer: ((P) -> T)? = initializer
    @Volatile private var value: Any? = UNINITIALIZED_VALUE

    fun get(arg: P): T {
        val _v1 = value
        if (_v1 !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }

        // Double-checked locking: the unlocked read above returns fast once set, and this second
        // read under the lock stops two racing first callers from both running the initializer.
        return synchronized(this) {
            val _v2 = value
            if (_v2 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST") (_v2 as T)
            } else {
                // Only the first caller's arg reaches the initializer; later args are ignored once
                // a value is stored.
                val typedValue = initializer!!(arg)
                value = typedValue
                // Dropping the initializer lets whatever it captured be collected; the value read
                // above already guards against calling it again.
                initializer = null
                typedValue
            }
        }
    }
}

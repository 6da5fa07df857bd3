/*
 * Rounds a request time up to the next step of a 1-2-5 sequence so that durations can be grouped.
 * It also picks the middle value of three Durations.
 */
package com.calnelin.roomclip.common.tracking

/** request duration を 1・2・5 刻みに丸めたもの. */
data class Duration(val value: Long) : Comparable<Duration> {
    override fun compareTo(other: Duration): Int {
        return (value - other.value).toInt()
    }
    companion object {
        /**
         * Example: 150 is above 100 and at most 1000, and it is at most 200, so the result is
         * Duration(200). 300 gives 500, 700 gives 1000, 1 gives 2, and zero or a negative value
         * gives 0.
         */
        fun from(duration: Long): Duration {
            if (duration <= 0) {
                return Duration(0L)
            }
            val max = 134217728L
            var previousMax = 1L
            // previousMax climbs 1, 10, and so on up to 100000000, so inputs above 1000000000 fall
            // through to Int.MAX_VALUE.
            while (previousMax < max) {
                val nextMax = previousMax * 10L
                if (duration <= nextMax) {
                    val v = previousMax * 2L
                    if (duration <= v) {
                        return Duration(v)
                    } else {
                        val v = previousMax * 5L
                        if (duration <= v) {
                            return Duration(v)
                        } else {
                            return Duration(nextMax)
                        }
                    }
                }
                previousMax = nextMax
            }
            return Duration(2147483647L)
        }

        /**
         * 三値から median を取ってくる
         */
        fun medium(r1: Duration, r2: Duration, r3: Duration): Duration {
            // r2 is picked when the values ascend or strictly descend, r1 when it lies between r3
            // and r2, and r3 otherwise.
            val min3 = if ((r1 <= r2 && r2 <= r3) || (r1 > r2 && r2 > r3)) {
                r2
            } else if ((r3 <= r1 && r1 <= r2) || (r3 > r1 && r1 > r2)) {
                r1
            } else {
                r3
            }
            return min3
        }
    }
}

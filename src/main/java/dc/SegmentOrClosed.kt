package dc

/** Holds either a segment or the [CLOSED] marker. */
@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {
    /**
     * Reading segment on the CLOSED marker throws, so check isClosed first.
     */
    @Suppress("UNCHECKED_CAST")
    val segment: S
        get() = if (value === CLOSED) throw IllegalStateException("Does not contain segment") else value as S

    val isClosed: Boolean
        get() = value === CLOSED
}

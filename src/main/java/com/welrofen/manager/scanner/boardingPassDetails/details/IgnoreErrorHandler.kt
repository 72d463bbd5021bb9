package com.welrofen.manager.scanner.boardingPassDetails.details

/**
 * Ignores any error raised while extracting the palette colors.
 */
internal object IgnoreErrorHandler: Function1<Throwable, Unit> {
    /**
     * A failed palette only means the header keeps its default colours, so the error is dropped.
     */
    override fun invoke(e: Throwable) {}
}

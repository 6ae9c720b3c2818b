package cache

/**
 * Caches templates; errorHandler hears of what stops it.
 */
class TemplateCache(@JvmField val errorHandler: ErrorHandler) {
    fun interface ErrorHandler {
        fun report(error: Throwable)
    }
}

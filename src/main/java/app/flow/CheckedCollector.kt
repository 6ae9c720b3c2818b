/*
 * Holds the coroutine context it is constructed with and nothing else.
 */
package app.flow

import kotlin.coroutines.CoroutineContext

class CheckedCollector(val collectorContext: CoroutineContext)

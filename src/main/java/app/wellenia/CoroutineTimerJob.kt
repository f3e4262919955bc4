/*
 * A suspending callable that waits initialDelay ms, then runs onTick once if interval is zero or
 * less, or else every interval ms while the passed scope stays active.
 */
package app.wellenia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CoroutineTimerJob(
    private val initialDelay: Long,
    private val interval: Long,
    private val onTick: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(initialDelay)

        if (interval <= 0) {
            onTick()
        } else {
            while (scope.isActive) {
                onTick()
                delay(interval)
            }
        }
    }
}

/*
 * Forwards each event name unchanged to StatisticsHelper.onEvent.
 */
package unnamed

/**
 * Reports a user's choice (e.g. a permission granted). No analytics service here: it goes to the log.
 */
object EventReporter {
    fun report(event: String) = StatisticsHelper.onEvent(event)
}

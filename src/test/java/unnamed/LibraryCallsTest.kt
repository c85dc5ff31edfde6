/*
 * Pins down by assertions how helpers of the unnamed package behave: finding an undispatched
 * caller among coroutine frames, saving a context only under UndispatchedMarker, defaulting a
 * scope's dispatcher, and starting coroutines on their completion's dispatcher. It also covers the
 * lock-free list's head node, a countdown on the main dispatcher and lunar dates. The lunar test
 * sets the JVM's default time zone and does not restore it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitUntil
import java.util.TimeZone
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {

    /**
     * A do-nothing continuation that only links to a caller frame, so tests can build chains of
     * frames by hand.
     */
    private class Frame(override val callerFrame: CoroutineStackFrame?) : CoroutineStackFrame, Continuation<Unit> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Unit>) {}
        override fun getStackTraceElement(): StackTraceElement? = null
    }

    @Test
    fun findCallerFrameFindsAnUndispatchedCaller() {
        val caller = UndispatchedCoroutine<Unit>(null)
        assertSame(caller, findCallerFrame(Frame(Frame(caller))))
        // A DispatchedCoroutine ends the search with null, even when it is built with caller.
        assertNull(findCallerFrame(Frame(DispatchedCoroutine<Unit>(caller))))
        assertNull(findCallerFrame(Frame(null)))
        assertNull(getStackTraceElement(EmptyCoroutineContext))
    }

    @Test
    fun probeCoroutineResumeSavesTheContextOnlyWhenMarked() {
        val caller = UndispatchedCoroutine<Unit>(null)
        // Without UndispatchedMarker nothing is saved. With it, the caller is returned and holds
        // the context paired with the value 1.
        assertNull(probeCoroutineResume(Frame(caller), EmptyCoroutineContext, 1))
        assertSame(caller, probeCoroutineResume(Frame(caller), UndispatchedMarker, 1))
        assertEquals(UndispatchedMarker to 1, caller.savedContext)
    }

    @Test
    fun newCoroutineContextAddsTheDefaultDispatcherIfNone() {
        assertSame(Dispatchers.Default, newCoroutineContext(EmptyCoroutineScope, EmptyCoroutineContext))
        assertSame(Dispatchers.IO, newCoroutineContext(EmptyCoroutineScope, Dispatchers.IO))
        assertSame(Dispatchers.Default, getDefaultDispatcher())
    }

    @Test
    fun coroutinesStartOnTheirCompletionsDispatcher() {
        val block: suspend Int.() -> String = { "$this " + Thread.currentThread().name }
        val started = CompletableFuture<String>()
        block.startCoroutineCancellable(7, Continuation(Dispatchers.Default) { started.complete(it.getOrThrow()) })
        assertTrue(started.get(5, SECONDS).startsWith("7 DefaultDispatcher-worker"))

        val resumed = CompletableFuture<String>()
        // This continuation is not bound to a dispatcher, yet it must run on a Default worker and
        // complete with the thread name, never with fatal.
        suspend { Thread.currentThread().name }
            .createCoroutineUnintercepted(Continuation(Dispatchers.Default) { resumed.complete(it.getOrThrow()) })
            .resumeCancellableSafely(Continuation<Unit>(EmptyCoroutineContext) { resumed.complete("fatal") })
        assertTrue(resumed.get(5, SECONDS).startsWith("DefaultDispatcher-worker"))
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun theHeadNodeIsTheListsSentinel() {
        val head = LockFreeHeadNode()
        val node = LockFreeLinkedListNode()
        // An empty list's head is its own tail. Removing the only node makes it so again, and the
        // head itself refuses removal.
        assertTrue(head.isTail)
        head.addLast(node)
        assertSame(node, head.nextNode())
        assertFalse(head.isTail)
        assertTrue(node.remove())
        assertTrue(head.isTail && !head.isRemoved)
        assertThrows(IllegalStateException::class.java) { head.remove() }
        assertSame(node, unwrapNode(Removed(node)))
        assertSame(node, unwrapNode(node))
        assertTrue(conditionFalse is Symbol)
    }

    @Test
    fun countDownTicksToZeroAndThenFinishes() {
        val events = mutableListOf<String>()
        // Counting from 3 ticks four times, from 3 down to 0, then finishes once; Dispatchers.Main
        // runs on the main looper that waitUntil idles.
        countDownCoroutines(3, { events += "$it" }, { events += "done" }, CoroutineScope(Dispatchers.Main))
        waitUntil { "done" in events }
        assertEquals(listOf("3", "2", "1", "0", "done"), events)
    }

    @Test
    fun lunarDatesOfDaysAndOffsets() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        // 10 February 2024 is the first day of a lunar year and a Saturday; the month comes padded
        // to two digits.
        val newYear = LunarCalendarHelper.getLunarDateOf("2024", "2", "10").single()
        assertEquals(listOf("2024", "02", "10", "六", "初一", false),
            with(newYear) { listOf(year, month, day, week, lunarDay, isCurrentDay) })
        val lunar = LunarCalendarHelper.toLunarCalendar(CalendarDates.parseDate("2024-02-09"))
        assertEquals(listOf(2023, 12, 30), listOf(lunar.year, lunar.month, lunar.day))
        // Three days starting one day back: only the middle one is today, and the third matches
        // getLunarDate(1). A count of 0 gives none.
        val days = LunarCalendarHelper.getLunarDates(-1, 3)
        assertEquals(listOf(false, true, false), days.map { it.isCurrentDay })
        assertEquals(days[2].day, LunarCalendarHelper.getLunarDate(1).single().day)
        assertTrue(LunarCalendarHelper.getLunarDates(0, 0).isEmpty())
    }
}

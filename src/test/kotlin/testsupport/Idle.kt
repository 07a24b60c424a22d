package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, moving its clock on by [step] each round, while background threads work,
 * until [done] holds or [timeoutMs] has passed; returns [done].
 */
fun idleUntil(timeoutMs: Long = 10_000, step: Duration = Duration.ZERO, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(20)
    }
    return done()
}

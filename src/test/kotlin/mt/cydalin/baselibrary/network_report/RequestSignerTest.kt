/*
 * Rebuilds the expected signature independently and compares it with RequestSigner.sign. The
 * expected value is the lowercase hex MD5 of the prefix, the key:value pairs sorted by key and the
 * suffix, joined by ';', with null values dropped and no escaping. An empty map leaves two
 * separators side by side.
 */
package mt.cydalin.baselibrary.network_report

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {
    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun theSignIsTheMd5OfTheSortedPairsBetweenPrefixAndSuffix() {
        val p = ReportConfig.signPrefix
        val s = ReportConfig.signSuffix
        // The keys are given out of order, and the null entry is left in, so both sorting and
        // dropping are checked.
        val params = linkedMapOf("timestamp" to "1700000000000", "body" to "{\"note\":\"50% off + tax & more?\"}", "skipped" to null)
        assertEquals(md5("$p;body:{\"note\":\"50% off + tax & more?\"};timestamp:1700000000000;$s"), RequestSigner.sign(params))
        assertEquals(md5("$p;;$s"), RequestSigner.sign(emptyMap()))
    }
}

/*
 * Checks each in-tree library copy against exact expected results: the Aztec writer against
 * ZXing's own encoder, the UTF-8 prefix counter, the header reader, the Okio buffer helpers, the
 * undispatched coroutine start, and the file and close helpers. Each test builds its input inline,
 * so the expected values can be traced by hand.
 */
package app.copies

import android.app.Application
import app.barcode.AztecWriter
import app.coroutines.startCoroutineUndispatched
import app.headers.HeaderReader
import app.io.IoUtils
import app.io.extension
import app.io2.codePointIndexToCharIndex
import app.io2.readUtf8Line
import app.io2.selectPrefix
import com.google.zxing.BarcodeFormat
import com.google.zxing.aztec.encoder.Encoder
import java.io.Closeable
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The copies of library code in the tree, through their public calls: they compile against the real libraries and
 * reach those libraries' internals at run time. In Robolectric, as the other tests: Kotlin's addSuppressed looks up
 * android.os.Build, which fails outside it and then breaks Robolectric's later tests in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryCopiesTest {

    @Test
    fun `the Aztec writer scales the encoder's symbol by a whole factor and centres it`() {
        // 33 is the minimum error-correction percentage, and 0 lets the encoder choose the layer
        // count.
        val symbol = Encoder.encode("PushApp".toByteArray(Charsets.ISO_8859_1), 33, 0).matrix
        val output = AztecWriter().encode("PushApp", BarcodeFormat.AZTEC, 100, 80)
        // The writer must scale by the largest whole factor that fits both sides. For a symbol 19
        // modules square, that is min(100/19, 80/19) = min(5, 4) = 4, leaving (100 − 76)/2 = 12 on
        // the left and (80 − 76)/2 = 2 on top.
        val multiple = minOf(100 / symbol.width, 80 / symbol.height)
        val left = (100 - symbol.width * multiple) / 2
        val top = (80 - symbol.height * multiple) / 2
        assertEquals(100 to 80, output.width to output.height)
        for (y in 0 until symbol.height) for (x in 0 until symbol.width) {
            assertEquals(symbol[x, y], output[left + x * multiple + multiple - 1, top + y * multiple + multiple - 1])
        }
        // Any format other than Aztec must be refused with IllegalArgumentException.
        assertTrue(runCatching { AztecWriter().encode("PushApp", BarcodeFormat.QR_CODE, 10, 10) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun `the UTF-8 prefix counts UTF-16 chars up to the limit and refuses control characters`() {
        // a (1), é (1), 😀 (a surrogate pair, 2)
        assertEquals(4, codePointIndexToCharIndex("aé😀b".toByteArray(), 3))
        // A control character within the limit makes the whole result −1.
        assertEquals(-1, codePointIndexToCharIndex("a\u0001b".toByteArray(), 3))
        // a control character past the limit is not reached
        assertEquals(1, codePointIndexToCharIndex("a\u0001b".toByteArray(), 1))
    }

    @Test
    fun `the header reader reads header lines up to the empty one`() {
        val source = Buffer().writeUtf8("Content-Type: text/plain\r\nX-Count: 2\r\n\r\nbody")
        val headers = HeaderReader(source).readHeaders()
        assertEquals(listOf("Content-Type", "X-Count"), headers.names().sorted())
        assertEquals("2", headers["X-Count"])
        // The reader must stop right after the empty line, leaving the body unread in the source.
        assertEquals("body", source.readUtf8())
    }

    @Test
    fun `the buffer copies read a line and select the longest option`() {
        val buffer = Buffer().writeUtf8("ab\r\ncd\n")
        // The line ends at the index of \n and the preceding \r is dropped, so "ab\r\n" reads as
        // ab.
        assertEquals("ab", buffer.readUtf8Line(buffer.indexOf('\n'.code.toByte())))
        assertEquals("cd", buffer.readUtf8Line(buffer.indexOf('\n'.code.toByte())))

        val options = Options.of("GETS".encodeUtf8(), "GET".encodeUtf8(), "PUT".encodeUtf8())
        // With both GETS and GET listed, GETSx matches the longer GETS (index 0), and GETx falls
        // back to GET (index 1).
        assertEquals(0, Buffer().writeUtf8("GETSx").selectPrefix(options))
        assertEquals(1, Buffer().writeUtf8("GETx").selectPrefix(options))
        assertEquals(2, Buffer().writeUtf8("PUT").selectPrefix(options))
        assertEquals(-1, Buffer().writeUtf8("POST").selectPrefix(options))
        // −1 means no option matches; −2 with selectTruncated means the buffer ends inside an
        // option, since GE is a prefix of GET.
        assertEquals(-2, Buffer().writeUtf8("GE").selectPrefix(options, selectTruncated = true))
    }

    @Test
    fun `an undispatched start runs the block at once and hands its result on`() {
        var result: Result<Int>? = null
        val block: suspend () -> Int = { 42 }
        // The cast exposes the suspend lambda as a function taking a Continuation, which is the
        // form the helper starts; the result is checked at once, so the block must have run
        // synchronously.
        @Suppress("UNCHECKED_CAST")
        (block as (Continuation<Int>) -> Any?).startCoroutineUndispatched(
            Continuation(EmptyCoroutineContext) { result = it })
        assertEquals(42, result!!.getOrThrow())
    }

    @Test
    fun `the io helpers take the last extension and add a failed close as suppressed`() {
        assertEquals("gz", File("a.tar.gz").extension())
        assertEquals("", File("README").extension())
        val primary = IOException("primary")
        val failure = IOException("close")
        IoUtils.closeSuppressed(Closeable { throw failure }, primary)
        // The close failure is attached to the primary exception as its only suppressed one
        // instead of being thrown.
        assertSame(failure, primary.suppressed.single())
    }
}

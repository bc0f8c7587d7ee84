// A copy of okio internals; the members it reaches are internal to okio, so their visibility errors are suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io2

import okio.Buffer
import okio.Options
import okio.Segment
import okio.asUtf8ToByteArray

/**
 * Lowercase digits in value order, so index n holds the digit for n.
 */
val HEX_DIGITS = "0123456789abcdef".asUtf8ToByteArray()

/**
 * Reads the line that ends at [newline] and skips its terminator, "\r\n" or "\n".
 */
fun Buffer.readUtf8Line(newline: Long): String {
    // newline > 0 guards the read of newline - 1. Example: "ab\r\n" with newline 3 returns "ab"
    // and skips 2 bytes.
    return if (newline > 0L && this[newline - 1L] == '\r'.code.toByte()) {
        // String ends in "\r\n": return it, exclusive of both bytes.
        val result: String = this.readUtf8(newline - 1L)
        this.skip(2L)
        result
    } else {
        // String ends in "\n" or "": return it, exclusive of the newline or buffer end.
        val result: String = this.readUtf8(newline)
        // Example: "ab\n" with newline 2 returns "ab" and skips the one '\n'.
        this.skip(1L)
        result
    }
}

/**
 * Returns the index of the longest option found at the buffer's start. It returns -1 when none
 * matches, or -2 when selectTruncated is set and the buffer ends before a decision.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean = false): Int {
    val head: Segment? = this.head
    if (head == null) {
        // An empty buffer cannot decide anything, so it is treated as truncated or unmatched.
        return if (selectTruncated) -2 else -1
    }

    var bytes = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie

    var segment: Segment? = head
    var triePos = 0
    var result = -1

    navigateTrie@
    while (true) {
        // Each node starts with a count and a prefix index. A negative count means scan that many
        // bytes, a positive one means choose among that many bytes.
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        // The bytes read so far already form an option. It is kept as the fallback if a longer
        // match fails.
        if (possiblePrefixIndex != -1) {
            result = possiblePrefixIndex
        }

        if (segment == null) {
            break
        }

        val nextStep: Int
        var nextPos: Int
        if (scanOrSelect < 0) {
            // Scan node: each following byte must match the next trie entry.
            val trieLimit = triePos + scanOrSelect * -1
            while (true) {
                nextPos = pos + 1
                // Bytes are signed; the mask keeps trie keys in 0..255, e.g. 0xE2 is 226, not -30.
                val byteChar = bytes[pos].toInt() and 0xff
                if (byteChar != trie[triePos++]) {
                    return result
                }
                val atTrieLimit = triePos == trieLimit

                if (nextPos == limit) {
                    // Segments form a ring, so coming back to head means every byte has been read.
                    segment = segment!!.next!!
                    nextPos = segment.pos
                    bytes = segment.data
                    limit = segment.limit
                    if (segment === head) {
                        if (!atTrieLimit) {
                            // The buffer ended in the middle of the scan.
                            break@navigateTrie
                        }
                        // The buffer is exhausted; the outer loop stops at its next check.
                        segment = null
                    }
                }

                if (atTrieLimit) {
                    nextStep = trie[triePos]
                    break
                }
                pos = nextPos
            }
        } else {
            // Select node: the next byte picks one of the branches.
            nextPos = pos + 1
            val byteChar = bytes[pos].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) {
                    return result
                }

                if (byteChar == trie[triePos]) {
                    // Targets follow the keys, scanOrSelect entries later. For keys 'a','b' at
                    // triePos and triePos+1, their targets sit at triePos+2 and triePos+3.
                    nextStep = trie[triePos + scanOrSelect]
                    if (nextPos == limit) {
                        segment = segment!!.next!!
                        nextPos = segment.pos
                        bytes = segment.data
                        limit = segment.limit
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }

                ++triePos
            }
        }

        // A non-negative step is the matched index, a negative one points to the next trie node.
        if (nextStep >= 0) {
            return nextStep
        }

        // A negative step holds the next node's trie position, negated.
        triePos = -nextStep
        pos = nextPos
    }

    // Reached only when the buffer ran out, so a shorter prefix match is returned unless
    // truncation was asked for.
    if (selectTruncated) {
        return -2
    } else {
        return result
    }
}

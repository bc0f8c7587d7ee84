/*
 * Pins Password.isValid to examples: each rejected password in the first test lacks exactly one of
 * the four character kinds, and the second test sits on and just past the length limits.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordTest {

    @Test
    fun `a password needs a digit, a lower and an upper case letter and another character`() {
        assertTrue(Password("Secret1!").isValid())
        assertFalse(Password("Secret!!").isValid())
        assertFalse(Password("SECRET1!").isValid())
        assertFalse(Password("secret1!").isValid())
        assertFalse(Password("Secret12").isValid())
    }

    @Test
    fun `a password has 8 to 50 characters`() {
        // Seven characters, one below the minimum of eight.
        assertFalse(Password("Secr1!x").isValid())
        // 6 + 44 = 50 characters is accepted; one more character, 51, is rejected.
        assertTrue(Password("Secr1!" + "x".repeat(44)).isValid())
        assertFalse(Password("Secr1!" + "x".repeat(45)).isValid())
    }
}

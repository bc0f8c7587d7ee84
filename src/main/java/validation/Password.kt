/*
 * Checks a password against a single pattern: 8 to 50 characters with at least one digit,
 * lowercase letter, uppercase letter and other character.
 */
package validation

import java.util.regex.Matcher

class Password(private val password: String) {
    /**
     * Built once, on the first isValid call.
     */
    private val matcher : Matcher by lazy { PATTERN.toPattern().matcher(password) }
    fun isValid() = matcher.matches()

    override fun equals(other: Any?): Boolean {
        return password == (other as? Password)?.password
    }

    override fun hashCode(): Int {
        return password.hashCode()
    }

    override fun toString(): String {
        return password
    }

    companion object {
        private const val PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9]).{8,50}$"
    }
}

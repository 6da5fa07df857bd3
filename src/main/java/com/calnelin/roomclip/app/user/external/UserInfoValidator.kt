/*
 * Checks user-entered email, password and user name text. Each check returns null when the text is
 * valid, or a ValidationError holding a string resource id whose message is resolved later with a
 * Context. Each check is an ordered when, so only the first rule that fails is reported: empty
 * first, then disallowed characters, then format or length.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import com.calnelin.roomclip.R

object UserInfoValidator {
    fun validateEmail(email: String): ValidationError? {
        return when {
            email.isEmpty() -> ValidationError(R.string.USER_INFO_VALIDATION_REQUIRED_EMAIL)
            containsUnavailableCharacters(
                email,
                Regex("[0-9a-zA-Z+@._-]+")
            ) -> ValidationError(R.string.USER_INFO_VALIDATION_UNAVAILABLE_CHAR_EMAIL)
            // Valid only with exactly one @ and at least one non-@ character on each side. For
            // example, "a@b" passes and "a@@b" fails.
            isNotEmail(email) -> ValidationError(R.string.USER_INFO_VALIDATION_FORMAT_EMAIL)
            else -> null
        }
    }

    fun validateLoginPassword(password: String): ValidationError? {
        return when {
            password.isEmpty() -> ValidationError(R.string.USER_INFO_VALIDATION_REQUIRED_PASSWORD)
            // At login a bad character is reported as a wrong password rather than as an
            // unavailable character.
            containsUnavailableCharacters(
                password,
                Regex("[0-9a-zA-Z._-]+")
            ) -> ValidationError(R.string.USER_INFO_VALIDATION_WRONG_PASSWORD)
            else -> null
        }
    }
    fun validateSignUpPassword(password: String): ValidationError? {
        return when {
            password.isEmpty() -> ValidationError(R.string.USER_INFO_VALIDATION_REQUIRED_PASSWORD)
            containsUnavailableCharacters(
                password,
                Regex("[0-9a-zA-Z._-]+")
            ) -> ValidationError(R.string.USER_INFO_VALIDATION_UNAVAILABLE_CHAR_PASSWORD)
            else -> null
        }
    }

    fun validateUpdatePassword(password: String): ValidationError? {
        return when {
            // Unlike sign-up, an empty password is accepted here, and only non-empty input is
            // checked for characters.
            password.isEmpty() -> null
            containsUnavailableCharacters(
                password,
                Regex("[0-9a-zA-Z._-]+")
            ) -> ValidationError(R.string.USER_INFO_VALIDATION_UNAVAILABLE_CHAR_PASSWORD)
            else -> null
        }
    }

    fun validateUserName(userName: String): ValidationError? {
        return when {
            userName.isEmpty() -> ValidationError(R.string.USER_INFO_VALIDATION_REQUIRED_USERNAME)
            containsUnavailableCharacters(
                userName,
                Regex("[0-9a-zA-Z+._-]+")
            ) -> ValidationError(R.string.USER_INFO_VALIDATION_UNAVAILABLE_CHAR_USERNAME)
            // Only ASCII is allowed by this point, so length equals the visible character count. A
            // 21-character name fails; a 20-character name passes.
            over20Characters(userName) -> ValidationError(R.string.USER_INFO_VALIDATION_CHAR_LIMIT_USERNAME)
            else -> null
        }
    }

    /**
     * Regex.matches must cover the whole input, so a single disallowed character anywhere makes
     * this true.
     */
    private fun containsUnavailableCharacters(s: String, p: Regex): Boolean = !p.matches(s)

    private fun over20Characters(s: String): Boolean = s.length > 20

    private fun isNotEmail(s: String): Boolean = !Regex("^[^@]+@[^@]+$").matches(s)

    class ValidationError(private val resId: Int) {
        fun getMessage(context: Context): String {
            return context.getString(resId)
        }
    }
}

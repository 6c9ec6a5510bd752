/*
 * Formats epoch milliseconds by a pattern in the default locale, making a new formatter on each
 * call.
 */
package com.cydario.commonlib.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun dateString(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}

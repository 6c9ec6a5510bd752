package common.util.format.number

import java.text.DecimalFormat

object NumberFormatUtils {
    /** value with two decimals, e.g. 25.0 as "25.00". */
    fun formatDecimal(value: Double): String = DecimalFormat("0.00").format(value)
}

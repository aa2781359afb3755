package com.example.tridentmacbookpro.pickmelocals.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Price rounding.
 */
object ParseDouble {
    /** [value] rounded half-up to two decimals, e.g. 2.345 gives 2.35. */
    fun getTwoPointDecimal(value: Double): Double =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}

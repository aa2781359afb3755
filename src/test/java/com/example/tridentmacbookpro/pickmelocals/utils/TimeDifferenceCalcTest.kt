package com.example.tridentmacbookpro.pickmelocals.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The countdown text of happy hours and due times: the largest whole unit, hours with minutes. */
class TimeDifferenceCalcTest {

    @Test
    fun largestUnitWins() {
        assertEquals("1 Month", TimeDifferenceCalc.timeDiff(40L * 24 * 60 * 60 * 1000))
        assertEquals("3 D", TimeDifferenceCalc.timeDiff(3L * 24 * 60 * 60 * 1000 + 5000))
        assertEquals("1 H : 30 M", TimeDifferenceCalc.timeDiff(5_400_000))
        assertEquals("2 H", TimeDifferenceCalc.timeDiff(7_200_000))
        assertEquals("5 M", TimeDifferenceCalc.timeDiff(300_000))
    }

    @Test
    fun nothingLeftIsDue() {
        assertEquals("Already Due", TimeDifferenceCalc.timeDiff(0))
        assertEquals("Already Due", TimeDifferenceCalc.timeDiff(-60_000))
    }
}

/*
 * Turns a duration in milliseconds into a short countdown label. It computes every unit up front,
 * then checks months, years, days, hours, minutes and seconds in that order and returns the first
 * that reaches 1. Zero or negative input falls through to "Already Due".
 */
package com.example.tridentmacbookpro.pickmelocals.utils

object TimeDifferenceCalc {

    fun timeDiff(timeDifferenceMilliseconds : Long) : String
    {
        // Seconds, minutes and hours are remainders within the next unit up, while days, weeks,
        // months and years are whole totals.
        val diffSeconds = timeDifferenceMilliseconds / 1000 % 60;
        val diffMinutes = timeDifferenceMilliseconds / (60 * 1000) % 60;
        val diffHours = timeDifferenceMilliseconds / (60 * 60 * 1000) % 24;
        val diffDays = timeDifferenceMilliseconds / (24 * 60 * 60 * 1000);
        val diffWeek = timeDifferenceMilliseconds / (7 * 24 * 60 * 60 * 1000);
        // average month length in milliseconds
        val diffMonth = (timeDifferenceMilliseconds / 2.6279999994240003E9).toLong();
        // 12L * 365 / 12 equals 365, so this counts whole 365-day years in Long arithmetic.
        val diffYear = timeDifferenceMilliseconds / (12L * 365 / 12 * 24 * 60 * 60 * 1000);

            // For example, 2.7e9 ms gives 1 Month, while 2.0e9 ms gives 0 months and 23 days, so
            // 23 D.
            if (diffMonth >= 1)
            {
                return  diffMonth.toString() +" Month";
            }
            else {
                if (diffYear >= 1)
                {
                    return  diffYear.toString() + " Y";
                }
                else {
                    if (diffDays >= 1) {
                        return  diffDays.toString() + " D";
                    }
                    else {
                        if (diffHours >= 1) {
                            // Days are 0 here, so the remainder is the whole duration. Taking out
                            // whole hours leaves the minutes: 5,400,000 ms gives 1 H : 30 M, while
                            // exactly 3,600,000 ms gives 1 H.
                            val remaingiingInMillis : Long = timeDifferenceMilliseconds - (diffDays*24*60*60*1000);
                            var remaingiingMin : Long = (remaingiingInMillis / (60*60*1000));
                            var remaingiingMinArray : Long = (remaingiingInMillis - (remaingiingMin * 60 * 60 * 1000)) / (60 * 1000);

                            if(remaingiingMinArray >= 1)
                                return  diffHours.toString() + " H : " + remaingiingMinArray + " M";
                            else
                                return diffHours.toString() + " H";

                        }
                        else {
                            if (diffMinutes >= 1) {
                                return diffMinutes.toString() + " M";
                            }
                            else {
                                if (diffSeconds >= 1) {
                                    return diffSeconds.toString() + " S";
                                }
                                else {
                                    // Reached for anything under one second, including zero and
                                    // negative durations.
                                    return "Already Due";
                                }
                            }
                        }
                    }
                }
            }
    }

}

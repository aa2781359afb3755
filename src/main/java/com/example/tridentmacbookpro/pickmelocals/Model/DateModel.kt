/*
 * Immutable holder of a java.util.Date plus four defaulted fields; mdate must always be supplied.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import java.util.Date

data class DateModel(
        val date: Int = 0,
        val day: String = "",
        val mdate: Date,
        val month: String = "",
        val year: String = "")

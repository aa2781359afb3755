/*
 * Holds a distance in meters and nested route lists of string-to-string maps.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import java.util.HashMap

data class ParserModel(var meters: Double? = 0.0,
                       var routes :List<List<HashMap<String,String>>>? =null
)

/*
 * Numeric offer-type codes, 1 for percentage and 2 for value, held in mutable companion
 * properties.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class MDOfferTypeId {

    companion object {
        var percentage = 1
        var value = 2
    }
}

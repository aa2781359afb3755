/*
 * Holds two argument key constants that are visible only within this file.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/*
 * Empty open class, usable as a common supertype for subclasses.
 */
package com.example.tridentmacbookpro.pickmelocals.model

open class ExploreRecyclerViewItem

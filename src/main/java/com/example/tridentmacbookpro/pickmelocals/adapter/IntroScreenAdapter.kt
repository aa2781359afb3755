/*
 * Declares an empty class with no members, constructor or behaviour.
 */
package com.example.tridentmacbookpro.pickmelocals.adapter

class IntroScreenAdapter

/*
 * An object whose only provider method has an empty body and returns nothing.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

object Injection {

    fun provideTasksRepository() {
    }
}

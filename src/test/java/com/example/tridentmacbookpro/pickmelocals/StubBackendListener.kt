package com.example.tridentmacbookpro.pickmelocals

import backend.StubBackend
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Starts the HTTP stand-in ([StubBackend]) before the tests of a run, so that every test reaches
 * the app's outside hosts with no code of its own. Registered as surefire's `listener` property.
 */
class StubBackendListener : RunListener() {
    override fun testRunStarted(description: Description?) = StubBackend.start()
}

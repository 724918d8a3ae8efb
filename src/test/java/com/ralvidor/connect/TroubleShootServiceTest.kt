/*
 * Runs TroubleShootService on a given server and waits for the connection-check report it logs
 * through ScreenTracker. check starts the service from the intent that launch queues, then polls
 * the log in real time for up to 15 seconds. The test wires Koin so the analytics events reach
 * that logger.
 */
package com.ralvidor.connect

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import unnamed.AnalyticsTracker
import unnamed.Events
import unnamed.ScreenTracker

@RunWith(RobolectricTestRunner::class)
@Config(application = CApplication::class)
class TroubleShootServiceTest {

    @After
    fun tearDown() = stopKoin()

    private fun check(server: String): String {
        val app = RuntimeEnvironment.getApplication()
        TroubleShootService.launch(app, server)
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(TroubleShootService::class.java, intent).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // The space after the server name keeps "localhost" from matching a longer domain that
            // starts with it.
            ShadowLog.getLogsForTag("ScreenTracker").map { it.msg }.firstOrNull { "domain=$server " in it }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no connection check reported for $server")
    }

    @Test
    fun reportsTheCheckOfAFailedServerToAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        // startKoin throws when Koin is already running, so any instance the application started
        // is stopped first.
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin { modules(module { single<AnalyticsTracker> { Events(listOf(ScreenTracker(app))) } }) }

        assertTrue(check("localhost").contains("value=connection_check domain=localhost our=ok standard="))
        // The .invalid top-level domain is reserved and never resolves, so the lookup fails.
        assertTrue(check("no-such-host.invalid").contains("our=dns_error standard="))
    }
}

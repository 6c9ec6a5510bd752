package com.selveVex.gjq

import org.junit.After
import org.junit.Before
import stubs.server.AlbumServer

/** A test against the server stand-in, started before each test and stopped after it. */
abstract class ServerTest {
    lateinit var server: AlbumServer

    @Before
    fun startServer() {
        server = Host.startServer()
    }

    @After
    fun stopServer() = server.stop()
}

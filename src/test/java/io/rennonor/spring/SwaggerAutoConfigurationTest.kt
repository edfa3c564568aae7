/*
 * Starts the example application with different swagger properties, reads the generated API docs
 * and checks whether the /hello and /error paths appear in them. Each test expects a pair of flags
 * in the order /hello, /error.
 */
package io.rennonor.spring

import io.rennonor.spring.example.ExampleApplication
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.boot.runApplication
import java.net.URL

class SwaggerAutoConfigurationTest {

    /**
     * Port 0 makes the server pick a free port, and use closes the context after the docs are read
     * so each run stops its server.
     */
    private fun documented(vararg args: String) = runApplication<ExampleApplication>("--server.port=0", *args).use {
        val docs = URL("http://localhost:${it.environment.getProperty("local.server.port")}/v2/api-docs").readText()
        listOf("/hello", "/error").map { path -> path in docs }
    }

    @Test
    fun `documents every handler when no property is set`() {
        assertEquals(listOf(true, true), documented())
    }

    @Test
    fun `documents only the handlers in the base package`() {
        assertEquals(listOf(true, false), documented("--io.rennonor.spring.swagger.base-package=io.rennonor.spring.example"))
    }

    @Test
    fun `documents only the paths that match the regex`() {
        assertEquals(listOf(false, true), documented("--io.rennonor.spring.swagger.regex=/error.*"))
    }

}

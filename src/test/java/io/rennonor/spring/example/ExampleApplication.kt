/*
 * Spring Boot application that is also a controller, so the tests have a /hello handler next to
 * Boot's /error.
 */
package io.rennonor.spring.example

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RestController

@SpringBootApplication
@RestController
open class ExampleApplication {

    @GetMapping("/hello")
    fun hello() = "hello"

}

/**
 * Runs the same app on its own, passing command-line arguments through.
 */
fun main(args: Array<String>) {
    runApplication<ExampleApplication>(*args)
}

/*
 * Holds the package and path regex for the Swagger Docket; regex defaults to matching everything.
 */
package io.rennonor.spring

import org.springframework.boot.context.properties.ConfigurationProperties

@ConfigurationProperties(prefix = "io.rennonor.spring.swagger")
class SwaggerConfigurationProperties {
    var regex: String = ".*"
    var basePackage: String = ""
}

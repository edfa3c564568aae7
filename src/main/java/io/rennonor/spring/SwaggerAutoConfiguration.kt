/*
 * Registers a springfox Swagger 2 Docket as a singleton when properties under
 * io.rennonor.spring.swagger are present in the environment. A bean factory post-processor binds
 * those properties itself and passes basePackage and regex to docket. The resulting Docket
 * documents only request handlers in that package whose paths match the regex.
 */
package io.rennonor.spring

import org.springframework.beans.factory.config.BeanFactoryPostProcessor
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass
import org.springframework.boot.context.properties.EnableConfigurationProperties
import org.springframework.boot.context.properties.bind.Binder
import org.springframework.context.annotation.Bean
import org.springframework.core.env.Environment
import org.springframework.web.WebApplicationInitializer

import springfox.documentation.builders.PathSelectors
import springfox.documentation.builders.RequestHandlerSelectors
import springfox.documentation.spi.DocumentationType
import springfox.documentation.spring.web.plugins.Docket
import springfox.documentation.swagger2.annotations.EnableSwagger2

/**
 * Applies only when WebApplicationInitializer is on the classpath.
 */
@ConditionalOnClass(WebApplicationInitializer::class)
@EnableSwagger2
@EnableConfigurationProperties(SwaggerConfigurationProperties::class)
class SwaggerAutoConfiguration {

    @Bean
    fun swaggerBeanFactoryPostProcessor(environment: Environment): BeanFactoryPostProcessor {
        return object : BeanFactoryPostProcessor {
            override fun postProcessBeanFactory(beanFactory: ConfigurableListableBeanFactory) {
                // Binder reads the environment directly, since post-processors run before regular
                // beans are created. With no property under the prefix set, ifBound does nothing
                // and no Docket is registered.
                Binder.get(environment)
                        .bind("io.rennonor.spring.swagger", SwaggerConfigurationProperties::class.java)
                        .ifBound {
                            beanFactory.registerSingleton("SwaggerDocket", docket(it.basePackage, it.regex))
                        }
            }
        }
    }

    private fun docket(basePackage: String, regex: String): Docket {
        return Docket(DocumentationType.SWAGGER_2)
                .select()
                .apis(RequestHandlerSelectors.basePackage(basePackage))
                .paths(PathSelectors.regex(regex))
                .build()
    }

}

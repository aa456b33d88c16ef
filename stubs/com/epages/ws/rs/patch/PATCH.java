// Stand-in for the platform's PATCH: the JAX-RS method designator of HTTP PATCH.
package com.epages.ws.rs.patch;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.ws.rs.HttpMethod;

@HttpMethod("PATCH")
@Retention(RUNTIME)
@Target(METHOD)
public @interface PATCH {
}

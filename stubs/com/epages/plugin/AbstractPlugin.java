// Stand-in for the platform's AbstractPlugin: a Guice module whose JAX-RS resources the host serves.
package com.epages.plugin;

import com.google.inject.AbstractModule;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractPlugin extends AbstractModule {

	private final Set<Class<?>> resources = new LinkedHashSet<>();

	protected void bindToJaxRs(Class<?> resource) {
		resources.add(resource);
	}

	public Set<Class<?>> getResources() {
		return resources;
	}

}

// Host example: stands in for the platform that loads CustomerPlugin and serves it over HTTP.
package com.epages.host;

import com.epages.customer.CustomerPlugin;
import com.epages.shop.Shop;
import com.epages.shop.ShopRequestContextService;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Provides;

import java.net.URI;

import javax.ws.rs.core.Feature;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.jersey.InjectionManagerProvider;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.filter.RolesAllowedDynamicFeature;
import org.jvnet.hk2.guice.bridge.api.GuiceBridge;
import org.jvnet.hk2.guice.bridge.api.GuiceIntoHK2Bridge;

public final class Host {

	public static void main(String[] args) {
		JdkHttpServerFactory.createHttpServer(URI.create(System.getProperty("backend.url", "http://localhost:8081/")),
				new ResourceConfig(CustomerBackend.class));

		SignInFilter signIn = new SignInFilter();
		CustomerPlugin plugin = new CustomerPlugin();
		Injector injector = Guice.createInjector(plugin, new AbstractModule() {

			@Override
			protected void configure() {
				bind(ShopRequestContextService.class);
			}

			@Provides
			UriInfo uriInfo() {
				return signIn.uriInfo;
			}

			@Provides
			SecurityContext securityContext() {
				return signIn.securityContext;
			}

			@Provides
			Shop shop() {
				return new Shop(signIn.uriInfo.getPathParameters().getFirst("shopId"));
			}
		});

		Feature guiceBridge = context -> {
			ServiceLocator locator = InjectionManagerProvider.getInjectionManager(context).getInstance(ServiceLocator.class);
			GuiceBridge.getGuiceBridge().initializeGuiceBridge(locator);
			locator.getService(GuiceIntoHK2Bridge.class).bridgeGuiceInjector(injector);
			return true;
		};
		URI apiUrl = URI.create(System.getProperty("api.url", "http://localhost:8080/"));
		JdkHttpServerFactory.createHttpServer(apiUrl, new ResourceConfig(plugin.getResources())
				.register(guiceBridge)
				.register(signIn)
				.register(RolesAllowedDynamicFeature.class));
		System.out.println("Customer API at " + apiUrl);
	}

}

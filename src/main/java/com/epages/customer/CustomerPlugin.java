/*
 * Registers the customer REST resource and binds the customer link builder and service to their
 * implementations.
 */
package com.epages.customer;

import com.epages.plugin.AbstractPlugin;
import com.epages.shop.LinkBuilder;
import com.google.inject.TypeLiteral;

public final class CustomerPlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		bindToJaxRs(CustomerResource.class);
		// Guice needs a TypeLiteral to bind the generic type.
		bind(new TypeLiteral<LinkBuilder<Customer>>() {
		}).to(CustomerLinkBuilder.class);
		bind(CustomerService.class).to(CustomerServiceImpl.class);
	}
}

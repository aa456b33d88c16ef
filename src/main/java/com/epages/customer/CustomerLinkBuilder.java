/*
 * Builds the links attached to every customer the service returns. A "self" link is always added,
 * and an "orders" link only when the caller has the orders_read role. Both URIs are built from the
 * request's base URI, the current shop's public id from shopProvider, and the customer's GUID
 * value.
 */
package com.epages.customer;

import static com.google.common.collect.Lists.newArrayList;
import static java.util.Objects.requireNonNull;

import com.epages.commons.guid.GUID;
import com.epages.shop.LinkBuilder;
import com.epages.shop.Shop;
import com.epages.shop.ShopPublicInfoResource;
import com.epages.ws.rs.Link;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

public class CustomerLinkBuilder extends LinkBuilder<Customer> {

	@Inject
	public CustomerLinkBuilder(UriInfo uriInfo, Provider<Shop> shopProvider, SecurityContext ctx) {
		super(uriInfo, shopProvider, ctx);
	}

	@Override
	public List<Link> get(Customer customer) {
		// A null customer fails here, before any link is built. The customer's id must also be
		// set, since both hrefs call getValue on it.
		requireNonNull(customer);
		List<Link> links = newArrayList();
		links.add(new Link(getCustomerHref(customer.getCustomerId()), "self"));
		if (ctx.isUserInRole("orders_read")) {
			links.add(new Link(getCustomerOrdersHref(customer.getCustomerId()), "orders"));
		}
		return links;
	}

	/**
	 * Uses CustomerResource's template "shops/{shopId}/customers" and appends the GUID value, then
	 * fills {shopId} with the shop's public id. For shop "s1" and GUID "g1" this gives base +
	 * "shops/s1/customers/g1".
	 */
	private String getCustomerHref(GUID customerGuid) {
		return uriInfo.getBaseUriBuilder()
				.path(CustomerResource.class)
				.path(customerGuid.getValue())
				.build(shopProvider.get().getPublicId(), customerGuid.getValue())
				.toString();
	}

	/**
	 * Points at the orders listing under ShopPublicInfoResource's path and filters it by customer,
	 * for example "...orders?customerId=g1". Only the shop public id is passed as a template
	 * value.
	 */
	private String getCustomerOrdersHref(GUID customerGuid) {
		return uriInfo.getBaseUriBuilder()
				.path(ShopPublicInfoResource.class)
				.path("orders")
				.queryParam("customerId", customerGuid.getValue())
				.build(shopProvider.get().getPublicId())
				.toString();
	}

}

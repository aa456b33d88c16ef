/*
 * Forwards each customer operation to the backend REST API through InvocationBuilder, scoped by
 * shop, then adds links from LinkBuilder to every customer returned. The single-customer calls
 * rely on the typed client methods to deal with error responses. getAll instead takes the raw
 * Response, parses it only on a 2xx status, and otherwise throws.
 */
package com.epages.customer;

import static com.epages.customer.Customer.PAGE_TYPE;
import static java.lang.String.format;
import static javax.ws.rs.core.Response.Status.Family.SUCCESSFUL;

import com.epages.commons.guid.GUID;
import com.epages.ep6.rest.client.InvocationBuilder;
import com.epages.shop.LinkBuilder;
import com.epages.shop.ShopRequestContext;
import com.epages.ws.rs.PageEP6;
import com.epages.ws.rs.patch.JsonPatch;

import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

public class CustomerServiceImpl implements CustomerService {

	/**
	 * The collection path is used for create and list. CUSTOMER_ROUTE addresses one customer, so
	 * GUID "g1" becomes "/customers/g1".
	 */
	private static final String CUSTOMERS_PATH = "/customers/";
	private static final String CUSTOMER_ROUTE = "/customers/%s";

	private final InvocationBuilder invocationBuilder;
	private final LinkBuilder<Customer> linkBuilder;

	@Inject
	public CustomerServiceImpl(InvocationBuilder invocationBuilder,
	                           LinkBuilder<Customer> linkBuilder) {

		this.invocationBuilder = invocationBuilder;
		this.linkBuilder = linkBuilder;
	}

	@Override
	public Customer get(String shopId, GUID customerId) {

		Customer customer = invocationBuilder.shopId(shopId).path(format(CUSTOMER_ROUTE, customerId.getValue()))
				.build().get(Customer.class);

		// Links depend on the customer id and the caller's roles, so they are added only after the
		// backend response is deserialized.
		customer.add(linkBuilder.get(customer));

		return customer;
	}

	@Override
	public Customer patch(String shopId, GUID customerId, JsonPatch jsonPatch) {
		// The entity keeps the JSON Patch media type so the backend receives the same content type
		// the client sent.
		Entity<JsonPatch> jsonPatchEntity = Entity.entity(jsonPatch, "application/json-patch+json");

		String path = format(CUSTOMER_ROUTE, customerId.getValue());

		// JAX-RS's client invoker has no patch shortcut, so the generic method call names the HTTP
		// verb.
		Customer customer = invocationBuilder.shopId(shopId).path(path).build().method("PATCH", jsonPatchEntity,
				Customer.class);
		customer.add(linkBuilder.get(customer));

		return customer;
	}

	@Override
	public Customer create(String shopId, Customer customer) {
		// Entity.json sends the customer as application/json. The backend's answer, not the input
		// object, is what gets returned.
		Customer result = invocationBuilder.shopId(shopId).path(CUSTOMERS_PATH).build().post(Entity.json(customer),
				Customer.class);

		result.add(linkBuilder.get(result));

		return result;
	}

	@Override
	public PageEP6<Customer> getAll(String shopId, ShopRequestContext shopRequestContext) {

		// The puts replace any entries already under "resultsPerPage" or "page" in the map
		// returned by the context.
		final Map<String, Object[]> queryParams = shopRequestContext.getParams();
		queryParams.put("resultsPerPage", new Object[] {shopRequestContext.getResultsPerPage()});
		queryParams.put("page", new Object[] {shopRequestContext.getPage()});

		final Response response = invocationBuilder.shopId(shopRequestContext.getShopPublicId())
				.path(CUSTOMERS_PATH)
				.queryParams(queryParams)
				.build()
				.get();

		// Only a 2xx status is parsed. For example, a 404 becomes a WebApplicationException that
		// carries the backend's response.
		if (SUCCESSFUL.equals(response.getStatusInfo().getFamily())) {
			final PageEP6<Customer> customers = response.readEntity(PAGE_TYPE);
			// Links are added per item, and an empty page stays as it is.
			customers.getItems().forEach(customer -> customer.add(linkBuilder.get(customer)));
			return customers;
		} else {
			throw new WebApplicationException(response);
		}
	}

}

/*
 * Exposes REST endpoints under shops/{shopId}/customers to list, create, read and JSON-Patch
 * customers. Each method only shapes its input and hands it to CustomerService, which calls the
 * backend and attaches links; the method then wraps the result in a Response. Reads require
 * customers_read and writes require customers_write. The class-level ShopIdAuthorization
 * annotation applies to every method.
 */
package com.epages.customer;

import com.epages.commons.guid.GUID;
import com.epages.shop.PagerStartsFromOneBeanParam;
import com.epages.shop.ShopIdAuthorization;
import com.epages.shop.ShopRequestContext;
import com.epages.shop.ShopRequestContextService;
import com.epages.ws.rs.PageEP6;
import com.epages.ws.rs.patch.JsonPatch;
import com.epages.ws.rs.patch.PATCH;

import java.net.URI;

import javax.annotation.Nullable;
import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.ws.rs.BeanParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("shops/{shopId}/customers")
@Produces("application/vnd.epages.v1+json, application/json")
@ShopIdAuthorization
public class CustomerResource {

	private final CustomerService customerService;
	private final ShopRequestContextService shopService;

	@Inject
	public CustomerResource(CustomerService customerService, ShopRequestContextService shopService) {
		this.customerService = customerService;
		this.shopService = shopService;
	}

	@GET
	@RolesAllowed("customers_read")
	public Response get(@PathParam("shopId") String shopId,
	                    @BeanParam PagerStartsFromOneBeanParam pager) {

		// The pager values travel inside the context. CustomerServiceImpl.getAll reads them back
		// and sends them to the backend as the resultsPerPage and page query parameters.
		final ShopRequestContext shopRequestContext = shopService.getBuilder(shopId)
				.requestedResultsPerPage(pager.getResultsPerPage())
				.requestedPage(pager.getPageIndex())
				.build();

		// shopId is passed along, but the backend request in getAll is addressed with the
		// context's shop public id.
		final PageEP6<Customer> customers = customerService.getAll(shopId, shopRequestContext);
		return Response.ok(customers).build();
	}

	/**
	 * The body is marked nullable and goes to the service unchanged, with no checks here.
	 */
	@POST
	@RolesAllowed("customers_write")
	@Consumes("application/json")
	public Response post(@PathParam("shopId") String shopId,
	                     @Nullable Customer customer) {
		final Customer createdCustomer = customerService.create(shopId, customer);
		// Answers 201 Created, with the Location header taken from the "self" link
		// CustomerLinkBuilder added. The backend's response must therefore contain a customer id.
		return Response.created(URI.create(createdCustomer.getLink("self").getHref())).entity(createdCustomer).build();
	}

	@GET
	@Path("{customerId}")
	@RolesAllowed("customers_read")
	public Response get(@PathParam("shopId") String shopId,
	                    @PathParam("customerId") GUID customerId) {
		// Any backend failure surfaces from the service call, so this method only handles the
		// success case.
		final Customer customer = customerService.get(shopId, customerId);
		return Response.ok(customer).build();
	}

	/**
	 * Only requests sent as application/json-patch+json reach this method. The patch is forwarded
	 * unchanged, and the backend's updated customer is returned with links.
	 */
	@PATCH
	@Path("{customerId}")
	@RolesAllowed("customers_write")
	@Consumes("application/json-patch+json")
	public Response patch(@PathParam("shopId") String shopId,
	                      @PathParam("customerId") GUID customerId,
	                      JsonPatch jsonPatch) {
		Customer updatedCustomer = customerService.patch(shopId, customerId, jsonPatch);
		return Response.ok(updatedCustomer).build();
	}

}

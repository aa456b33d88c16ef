// Backend stand-in: the customer service that CustomerServiceImpl calls, keeping each shop's customers in memory.
package com.epages.host;

import com.epages.ws.rs.patch.PATCH;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.fge.jsonpatch.JsonPatch;
import com.github.fge.jsonpatch.JsonPatchException;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("shops/{shopId}/customers")
@Produces(MediaType.APPLICATION_JSON)
public class CustomerBackend {

	private static final Map<String, Map<String, JsonNode>> SHOPS = new ConcurrentHashMap<>();

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	public JsonNode create(@PathParam("shopId") String shopId, ObjectNode customer) {
		ObjectNode created = customer == null ? JsonNodeFactory.instance.objectNode() : customer;
		String customerId = UUID.randomUUID().toString();
		created.put("customerId", customerId).put("creationDate", Instant.now().toString());
		customers(shopId).put(customerId, created);
		return created;
	}

	@GET
	public Map<String, List<JsonNode>> list(@PathParam("shopId") String shopId,
	                                        @QueryParam("page") int page,
	                                        @QueryParam("resultsPerPage") int resultsPerPage) {
		if (page < 1 || resultsPerPage < 1) {
			throw new BadRequestException();
		}
		return Map.of("items", customers(shopId).values().stream()
				.skip((long) (page - 1) * resultsPerPage)
				.limit(resultsPerPage)
				.toList());
	}

	@GET
	@Path("{customerId}")
	public JsonNode get(@PathParam("shopId") String shopId, @PathParam("customerId") String customerId) {
		JsonNode customer = customers(shopId).get(customerId);
		if (customer == null) {
			throw new NotFoundException();
		}
		return customer;
	}

	@PATCH
	@Path("{customerId}")
	@Consumes("application/json-patch+json")
	public JsonNode patch(@PathParam("shopId") String shopId, @PathParam("customerId") String customerId,
	                      JsonPatch patch) {
		try {
			JsonNode patched = patch.apply(get(shopId, customerId));
			customers(shopId).put(customerId, patched);
			return patched;
		} catch (JsonPatchException e) {
			throw new BadRequestException(e);
		}
	}

	private Map<String, JsonNode> customers(String shopId) {
		return SHOPS.computeIfAbsent(shopId, id -> new LinkedHashMap<>());
	}

}

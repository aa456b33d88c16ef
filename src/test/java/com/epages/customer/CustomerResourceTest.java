/*
 * Runs the customer REST API end to end over HTTP. A one-time setup starts the host on two local
 * ports, and every test then sends its requests through one shared Jersey client. The helpers put
 * each path under shops/ and attach a bearer token of the form "<shopId>:<role>[,<role>...]",
 * which the host's sign-in filter reads. The backend keeps customers in memory for the whole run,
 * so each test creates its own customers and checks only those. The paging test is the only one
 * that uses shop s3, so no other test's customers can land on its pages.
 */
package com.epages.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.epages.host.Host;

import java.util.List;
import java.util.stream.Stream;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.apache.connector.ApacheConnectorProvider;
import org.glassfish.jersey.client.ClientConfig;
import org.junit.BeforeClass;
import org.junit.Test;

public class CustomerResourceTest {

	/**
	 * The host serves the API at this URL, so link hrefs in responses are expected to start with
	 * it.
	 */
	private static final String API = "http://localhost:18080/";

	/**
	 * The Apache connector lets patchReplacesNote send PATCH, because the JDK HttpURLConnection
	 * behind Jersey's default connector rejects that method.
	 */
	private static final Client CLIENT = ClientBuilder.newClient(new ClientConfig().connectorProvider(new ApacheConnectorProvider()));

	@BeforeClass
	public static void startHost() {
		// Both properties must be set before Host.main reads them to create its servers. The API's
		// backend client reads backend.url, so it reaches the in-memory backend on port 18081.
		System.setProperty("api.url", API);
		System.setProperty("backend.url", "http://localhost:18081/");
		// This runs once for the class, so all tests share one host and the customers it stores.
		Host.main(new String[0]);
	}

	/**
	 * A null token sends no Authorization header, which the sign-in filter answers with 401.
	 */
	private static Invocation.Builder call(String path, String token) {
		Invocation.Builder request = CLIENT.target(API + "shops/" + path).request();
		return token == null ? request : request.header("Authorization", "Bearer " + token);
	}

	private static String create(String shopId) {
		// Creates an empty customer with the shop's write role and returns the id read from the
		// response body.
		return call(shopId + "/customers", shopId + ":customers_write").post(Entity.json("{}"), Customer.class)
				.getCustomerId().getValue();
	}

	private static List<String> selfLinks(int page) {
		// Each page holds at most two customers. For example, page 2 skips the first two and holds
		// the third.
		return call("s3/customers?resultsPerPage=2&page=" + page, "s3:customers_read").get(Customer.PAGE_TYPE).getItems()
				.stream().map(customer -> customer.getLink("self").getHref()).toList();
	}

	@Test
	public void createAnswersCreatedWithSelfLinkAsLocation() {
		// Without an entity type, post returns the raw Response, so the test can check the status
		// and the Location header.
		Response response = call("s1/customers", "s1:customers_write").post(Entity.json("{\"customerNumber\":\"1001\"}"));
		Customer created = response.readEntity(Customer.class);

		assertEquals(201, response.getStatus());
		assertEquals(created.getLink("self").getHref(), response.getLocation().toString());
		assertEquals("1001", created.getCustomerNumber());
		assertNotNull(created.getCreationDate());
	}

	@Test
	public void getShowsOrdersLinkOnlyToOrderReaders() {
		String id = create("s1");

		Customer customer = call("s1/customers/" + id, "s1:customers_read").get(Customer.class);
		assertEquals(API + "shops/s1/customers/" + id, customer.getLink("self").getHref());
		assertNull(customer.getLink("orders"));

		// Roles are separated by commas after the colon. Adding orders_read is expected to add an
		// orders link that filters orders by this customer.
		customer = call("s1/customers/" + id, "s1:customers_read,orders_read").get(Customer.class);
		assertEquals(API + "shops/s1/orders?customerId=" + id, customer.getLink("orders").getHref());
	}

	@Test
	public void listPagesThroughCustomersWithLinks() {
		// Stream.of evaluates its arguments left to right, so the three customers are created in
		// this order. The backend keeps them in insertion order, so page 1 holds the first two and
		// page 2 the third.
		List<String> hrefs = Stream.of(create("s3"), create("s3"), create("s3"))
				.map(id -> API + "shops/s3/customers/" + id).toList();

		assertEquals(hrefs.subList(0, 2), selfLinks(1));
		assertEquals(hrefs.subList(2, 3), selfLinks(2));
	}

	@Test
	public void patchReplacesNote() {
		String path = "s1/customers/" + create("s1");
		// The body is a JSON Patch array with one replace operation, sent with the json-patch
		// media type the backend consumes.
		Entity<String> patch = Entity.entity("[{\"op\":\"replace\",\"path\":\"/internalNote\",\"value\":\"called back\"}]",
				"application/json-patch+json");

		Customer patched = call(path, "s1:customers_write").method("PATCH", patch, Customer.class);

		assertEquals("called back", patched.getInternalNote());
		assertNotNull(patched.getLink("self"));
		// A fresh GET shows the change was stored and not only echoed in the PATCH response.
		assertEquals("called back", call(path, "s1:customers_read").get(Customer.class).getInternalNote());
	}

	@Test
	public void errorsAndGuardsAnswerTheirStatus() {
		// Pages start from 1, so page 0 is expected to be rejected.
		assertEquals(400, call("s1/customers?page=0", "s1:customers_read").get().getStatus());
		assertEquals(404, call("s1/customers/unknown", "s1:customers_read").get().getStatus());
		assertEquals(401, call("s1/customers", null).get().getStatus());
		// The token names shop s2, which does not match s1 in the path.
		assertEquals(403, call("s1/customers", "s2:customers_read").get().getStatus());
		// The token is for the right shop but carries only the read role, so creating a customer
		// is refused.
		assertEquals(403, call("s1/customers", "s1:customers_read").post(Entity.json("{}")).getStatus());
	}

}

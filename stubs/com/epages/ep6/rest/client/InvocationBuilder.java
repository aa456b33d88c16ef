// Stand-in for the platform's InvocationBuilder: the client of the backend service at backend.url.
package com.epages.ep6.rest.client;

import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.apache.connector.ApacheConnectorProvider;
import org.glassfish.jersey.client.ClientConfig;

public class InvocationBuilder {

	private static final Client CLIENT = ClientBuilder.newClient(new ClientConfig().connectorProvider(new ApacheConnectorProvider()));

	private String shopId;
	private String path;
	private Map<String, Object[]> queryParams = Map.of();

	public InvocationBuilder shopId(String shopId) {
		this.shopId = shopId;
		return this;
	}

	public InvocationBuilder path(String path) {
		this.path = path;
		return this;
	}

	public InvocationBuilder queryParams(Map<String, Object[]> queryParams) {
		this.queryParams = queryParams;
		return this;
	}

	public Invocation.Builder build() {
		WebTarget target = CLIENT.target(System.getProperty("backend.url", "http://localhost:8081/") + "shops/" + shopId + path);
		for (Map.Entry<String, Object[]> param : queryParams.entrySet()) {
			target = target.queryParam(param.getKey(), param.getValue());
		}
		return target.request(MediaType.APPLICATION_JSON_TYPE);
	}

}

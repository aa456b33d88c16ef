// Stand-in for the platform's LinkBuilder: the base of the builders of a resource's links.
package com.epages.shop;

import com.epages.ws.rs.Link;

import java.util.List;

import javax.inject.Provider;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

public abstract class LinkBuilder<T> {

	protected final UriInfo uriInfo;
	protected final Provider<Shop> shopProvider;
	protected final SecurityContext ctx;

	protected LinkBuilder(UriInfo uriInfo, Provider<Shop> shopProvider, SecurityContext ctx) {
		this.uriInfo = uriInfo;
		this.shopProvider = shopProvider;
		this.ctx = ctx;
	}

	public abstract List<Link> get(T resource);

}

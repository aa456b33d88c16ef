// Sign-in stand-in: the host's filter of @ShopIdAuthorization, reading "Bearer <shopId>:<role>[,<role>...]".
package com.epages.host;

import com.epages.shop.ShopIdAuthorization;

import java.security.Principal;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

@ShopIdAuthorization
@Priority(Priorities.AUTHENTICATION)
public class SignInFilter implements ContainerRequestFilter {

	private static final Pattern TOKEN = Pattern.compile("Bearer ([^:\\s]+):(\\S+)");

	@Context
	UriInfo uriInfo;

	@Context
	SecurityContext securityContext;

	@Override
	public void filter(ContainerRequestContext request) {
		Matcher token = TOKEN.matcher(String.valueOf(request.getHeaderString("Authorization")));
		if (!token.matches()) {
			request.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
		} else if (!token.group(1).equals(uriInfo.getPathParameters().getFirst("shopId"))) {
			request.abortWith(Response.status(Response.Status.FORBIDDEN).build());
		} else {
			Principal shop = token.group(1)::toString;
			Set<String> roles = Set.of(token.group(2).split(","));
			request.setSecurityContext(new SecurityContext() {

				@Override
				public Principal getUserPrincipal() {
					return shop;
				}

				@Override
				public boolean isUserInRole(String role) {
					return roles.contains(role);
				}

				@Override
				public boolean isSecure() {
					return false;
				}

				@Override
				public String getAuthenticationScheme() {
					return "Bearer";
				}
			});
		}
	}

}

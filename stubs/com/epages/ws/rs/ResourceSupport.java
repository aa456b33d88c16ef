// Stand-in for the platform's ResourceSupport: a resource that carries its links.
package com.epages.ws.rs;

import java.util.ArrayList;
import java.util.List;

public class ResourceSupport {

	private final List<Link> links = new ArrayList<>();

	public void add(List<Link> links) {
		this.links.addAll(links);
	}

	public Link getLink(String rel) {
		return links.stream().filter(link -> rel.equals(link.getRel())).findFirst().orElse(null);
	}

	public List<Link> getLinks() {
		return links;
	}

}

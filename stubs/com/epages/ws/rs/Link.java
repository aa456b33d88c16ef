// Stand-in for the platform's Link: a hypermedia link, its href and rel.
package com.epages.ws.rs;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Link {

	private final String href;
	private final String rel;

	@JsonCreator
	public Link(@JsonProperty("href") String href, @JsonProperty("rel") String rel) {
		this.href = href;
		this.rel = rel;
	}

	public String getHref() {
		return href;
	}

	public String getRel() {
		return rel;
	}

}

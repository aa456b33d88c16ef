// Stand-in for the platform's InstantAdapter: an Instant as its ISO-8601 string.
package com.epages.commons.time;

import java.time.Instant;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class InstantAdapter extends XmlAdapter<String, Instant> {

	@Override
	public Instant unmarshal(String value) {
		return Instant.parse(value);
	}

	@Override
	public String marshal(Instant value) {
		return value.toString();
	}

}

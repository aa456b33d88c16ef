// Stand-in for the platform's GUID: an id held as a string, written in JSON as that string.
package com.epages.commons.guid;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public class GUID {

	private final String value;

	@JsonCreator
	public GUID(String value) {
		this.value = value;
	}

	@JsonValue
	public String getValue() {
		return value;
	}

}

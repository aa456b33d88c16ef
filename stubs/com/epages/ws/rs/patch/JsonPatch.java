// Stand-in for the platform's JsonPatch: a JSON Patch document kept as the JSON it came in.
package com.epages.ws.rs.patch;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.node.ArrayNode;

public class JsonPatch {

	private final ArrayNode operations;

	@JsonCreator
	public JsonPatch(ArrayNode operations) {
		this.operations = operations;
	}

	@JsonValue
	public ArrayNode getOperations() {
		return operations;
	}

}

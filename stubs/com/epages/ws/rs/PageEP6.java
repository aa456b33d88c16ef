// Stand-in for the platform's PageEP6: one page of resources.
package com.epages.ws.rs;

import java.util.ArrayList;
import java.util.List;

public class PageEP6<T> {

	private final List<T> items = new ArrayList<>();

	public List<T> getItems() {
		return items;
	}

}

// Stand-in for the platform's pager: the query parameters page (from 1) and resultsPerPage.
package com.epages.shop;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.QueryParam;

public class PagerStartsFromOneBeanParam {

	@QueryParam("page")
	@DefaultValue("1")
	private int page;

	@QueryParam("resultsPerPage")
	@DefaultValue("10")
	private int resultsPerPage;

	public int getPageIndex() {
		return page;
	}

	public int getResultsPerPage() {
		return resultsPerPage;
	}

}

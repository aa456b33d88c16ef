// Stand-in for the platform's ShopRequestContext: the shop and paging of one request.
package com.epages.shop;

import java.util.HashMap;
import java.util.Map;

public class ShopRequestContext {

	private String shopPublicId;
	private int resultsPerPage;
	private int page;
	private final Map<String, Object[]> params = new HashMap<>();

	public Map<String, Object[]> getParams() {
		return params;
	}

	public int getResultsPerPage() {
		return resultsPerPage;
	}

	public int getPage() {
		return page;
	}

	public String getShopPublicId() {
		return shopPublicId;
	}

	public static class Builder {

		private final ShopRequestContext context = new ShopRequestContext();

		Builder(String shopPublicId) {
			context.shopPublicId = shopPublicId;
		}

		public Builder requestedResultsPerPage(int resultsPerPage) {
			context.resultsPerPage = resultsPerPage;
			return this;
		}

		public Builder requestedPage(int page) {
			context.page = page;
			return this;
		}

		public ShopRequestContext build() {
			return context;
		}

	}

}

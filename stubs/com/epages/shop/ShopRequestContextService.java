// Stand-in for the platform's ShopRequestContextService: starts the context of a request to a shop.
package com.epages.shop;

public class ShopRequestContextService {

	public ShopRequestContext.Builder getBuilder(String shopId) {
		return new ShopRequestContext.Builder(shopId);
	}

}

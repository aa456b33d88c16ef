// Stand-in for the platform's Shop: the shop of the current request.
package com.epages.shop;

public class Shop {

	private final String publicId;

	public Shop(String publicId) {
		this.publicId = publicId;
	}

	public String getPublicId() {
		return publicId;
	}

}

// Stand-in for the platform's ShopPublicInfoResource: only the path that shop links start from.
package com.epages.shop;

import javax.ws.rs.Path;

@Path("shops/{shopId}")
public class ShopPublicInfoResource {
}

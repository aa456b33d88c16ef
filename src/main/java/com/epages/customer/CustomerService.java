package com.epages.customer;

import com.epages.commons.guid.GUID;
import com.epages.shop.ShopRequestContext;
import com.epages.ws.rs.PageEP6;
import com.epages.ws.rs.patch.JsonPatch;

/**
 * Customer operations scoped to one shop. List paging is carried by the ShopRequestContext, and
 * every returned customer already has its links.
 */
public interface CustomerService {

	Customer get(String shopId, GUID customerId);

	Customer create(String shopId, Customer customer);

	Customer patch(String shopId, GUID customerId, JsonPatch customerPatch);

	PageEP6<Customer> getAll(String shopId, ShopRequestContext shopRequestContext);
}

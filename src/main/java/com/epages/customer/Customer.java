/*
 * Holds one customer's data as it is exchanged with the backend and returned to REST clients. The
 * service and link builder attach hypermedia links to it through the inherited add method, and the
 * resource later reads the "self" link back through getLink.
 */
package com.epages.customer;

import com.epages.commons.guid.GUID;
import com.epages.commons.time.InstantAdapter;
import com.epages.shop.Address;
import com.epages.ws.rs.PageEP6;
import com.epages.ws.rs.ResourceSupport;

import java.time.Instant;

import javax.ws.rs.core.GenericType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

public class Customer extends ResourceSupport {

	/**
	 * The anonymous subclass keeps the generic argument PageEP6<Customer> at runtime.
	 * CustomerServiceImpl.getAll passes it to readEntity so a whole page of customers can be
	 * deserialized.
	 */
	public static GenericType<PageEP6<Customer>> PAGE_TYPE = new GenericType<PageEP6<Customer>>() {};

	private GUID customerId;

	private String customerNumber;

	private Instant creationDate;

	private Address billingAddress;

	private String internalNote;

	/**
	 * JAXB has no built-in mapping for Instant, so the adapter converts it to and from text
	 * whenever the customer is bound through JAXB annotations.
	 */
	@XmlJavaTypeAdapter(InstantAdapter.class)
	public Instant getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Instant creationDate) {
		this.creationDate = creationDate;
	}

	public Address getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(Address billingAddress) {
		this.billingAddress = billingAddress;
	}

	public String getInternalNote() {
		return internalNote;
	}

	public void setInternalNote(String internalNote) {
		this.internalNote = internalNote;
	}

	public GUID getCustomerId() {
		return customerId;
	}

	public void setCustomerId(GUID customerId) {
		this.customerId = customerId;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

}

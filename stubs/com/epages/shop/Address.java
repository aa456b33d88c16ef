// Stand-in for the platform's Address: the plain fields of a billing address.
package com.epages.shop;

public class Address {

	public String firstName;

	public String lastName;

	public String street;

	public String zipCode;

	public String city;

	public String country;

}

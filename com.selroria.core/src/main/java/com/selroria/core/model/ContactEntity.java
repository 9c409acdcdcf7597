/*
 * A plain holder of a contact's five text values on top of the Entity id. Each value starts null
 * and is set one by one, as ContactServices.load does from the CSV columns.
 */
package com.selroria.core.model;

/** The values of a contact; memberId is null or empty for non-members. */
public class ContactEntity extends Entity {
	private String personalIdentifier;
	/**
	 * ActiveContentProvider reads this to choose the member or non-member icon.
	 */
	private String memberId;
	private String phone;
	private String email;
	private String tags;

	public String getPersonalIdentifier() {
		return personalIdentifier;
	}

	public void setPersonalIdentifier(String personalIdentifier) {
		this.personalIdentifier = personalIdentifier;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}

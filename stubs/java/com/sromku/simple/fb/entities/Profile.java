/*
 * Stand-in for the Simple Facebook library class com.sromku.simple.fb.entities.Profile: there is no
 * Facebook here. A plain holder with the getters the app calls; tests build one with new Profile()
 * and the chainable setters, then hand it to SimpleFacebook.setPerfilDePrueba(Profile).
 */
package com.sromku.simple.fb.entities;

public class Profile {

	private String id;
	private String firstName;
	private String lastName;
	private String email;
	private String gender;
	private String locale;

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public String getLocale() {
		return locale;
	}

	public Profile setId(String id) {
		this.id = id;
		return this;
	}

	public Profile setFirstName(String firstName) {
		this.firstName = firstName;
		return this;
	}

	public Profile setLastName(String lastName) {
		this.lastName = lastName;
		return this;
	}

	public Profile setEmail(String email) {
		this.email = email;
		return this;
	}

	public Profile setGender(String gender) {
		this.gender = gender;
		return this;
	}

	public Profile setLocale(String locale) {
		this.locale = locale;
		return this;
	}
}

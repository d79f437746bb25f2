/*
 * Stores an account with its password kept as a private char array, checked by exact comparison.
 */
package model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * An account of the program.
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String surname;
	private final String username;
	private final char[] password;

	public User(String name, String surname, String username, char[] password) {
		this.name = name;
		this.surname = surname;
		this.username = username;
		// Cloning means later changes to the caller's array, such as clearing it, do not alter the
		// stored password.
		this.password = password.clone();
	}

	public String getUsername() {
		return this.username;
	}

	public boolean hasPassword(char[] candidate) {
		// True only when both arrays have the same length and the same chars; a null candidate
		// gives false.
		return Arrays.equals(this.password, candidate);
	}
}

package model;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All of the program's data: the users, the beach's equipment totals and the reservations.
 */
public class Model implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<User> users = new ArrayList<>();
	private Beach beach = new Beach(0, 0, 0, 0, 0);
	private List<Reservation> reservations = new ArrayList<>();

	/**
	 * Adds an account. Every field must be filled, the password equal to its confirmation and the
	 * username not yet taken; else an IllegalArgumentException names the rule, and nothing is added.
	 */
	public void addUser(String name, String surname, String username, char[] password, char[] confirmPassword) {
		if (name.isBlank() || surname.isBlank() || username.isBlank() || password.length == 0) {
			throw new IllegalArgumentException("Compilare tutti i campi");
		}
		if (!Arrays.equals(password, confirmPassword)) {
			throw new IllegalArgumentException("La password e la sua conferma non coincidono");
		}
		if (this.users.stream().anyMatch(user -> user.getUsername().equals(username))) {
			throw new IllegalArgumentException("Username già in uso");
		}
		this.users.add(new User(name, surname, username, password));
	}

	/**
	 * True when a user has this username and this password.
	 */
	public boolean checkLogin(String username, char[] password) {
		return this.users.stream().anyMatch(user -> user.getUsername().equals(username) && user.hasPassword(password));
	}

	/**
	 * Writes all of the data to the file at path, as it is named.
	 */
	public void save(String path) throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
			out.writeObject(this);
		}
	}

	/**
	 * Replaces all of the data with what save wrote to path. A file that is not such a file throws,
	 * and the data stay as they were.
	 */
	public void load(String path) throws IOException, ClassNotFoundException {
		final Object read;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			read = in.readObject();
		}
		if (!(read instanceof Model)) {
			throw new InvalidObjectException(path);
		}
		final Model loaded = (Model) read;
		this.users = loaded.users;
		this.beach = loaded.beach;
		this.reservations = loaded.reservations;
	}
}

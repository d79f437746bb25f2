package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModelTest {
	private final Model model = new Model();

	private void addUser(String username, String password, String confirmation) {
		this.model.addUser("Mario", "Rossi", username, password.toCharArray(), confirmation.toCharArray());
	}

	@Test
	public void signUpRules() {
		this.addUser("mrossi", "secret", "secret");
		assertEquals("Username già in uso",
				assertThrows(IllegalArgumentException.class, () -> this.addUser("mrossi", "other", "other")).getMessage());
		assertEquals("La password e la sua conferma non coincidono",
				assertThrows(IllegalArgumentException.class, () -> this.addUser("lbianchi", "secret", "secreT")).getMessage());
		assertEquals("Compilare tutti i campi",
				assertThrows(IllegalArgumentException.class, () -> this.addUser(" ", "secret", "secret")).getMessage());
		assertFalse(this.model.checkLogin("lbianchi", "secret".toCharArray()));
	}

	@Test
	public void logInNeedsTheUsersOwnPassword() {
		this.addUser("mrossi", "secret", "secret");
		this.addUser("lbianchi", "other", "other");
		assertTrue(this.model.checkLogin("mrossi", "secret".toCharArray()));
		assertFalse(this.model.checkLogin("mrossi", "other".toCharArray()));
		assertFalse(this.model.checkLogin("", new char[0]));
	}
}

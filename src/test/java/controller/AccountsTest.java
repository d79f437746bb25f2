/*
 * Drives the real frame through the account flow: sign up, log in, and a rejected password. Each
 * action runs through Gui.run, which closes any dialog and returns its message, so tests can
 * assert on dialogs and then on the central panel's type.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import model.Model;
import view.HomePanel;
import view.LoginPanel;
import view.MainFrame;
import view.SignupPanel;

public class AccountsTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own frame and empty model.
	 */
	private final MainFrame frame = new MainFrame();
	private final Model model = new Model();

	@After
	public void close() throws Exception {
		Gui.run(this.frame::dispose);
	}

	/**
	 * JPasswordField extends JTextField, so the password fields also count in the depth-first
	 * index order.
	 */
	private void fill(String... texts) {
		final JPanel panel = this.frame.getCentralPanel();
		for (int i = 0; i < texts.length; i++) {
			Gui.find(panel, JTextField.class, i).setText(texts[i]);
		}
	}

	@Test
	public void signUpThenLogIn() throws Exception {
		// Starting inside Gui.run keeps Swing work on the event thread, as Main.start expects.
		Gui.run(() -> Main.start(this.frame, this.model));
		Gui.run(() -> Gui.button(this.frame.getCentralPanel(), "Registrati").doClick());
		assertTrue(this.frame.getCentralPanel() instanceof SignupPanel);

		this.fill("Mario", "Rossi", "mrossi", "secret", "secret");
		final List<String> dialogs = Gui.run(() -> Gui.button(this.frame.getCentralPanel(), "Conferma").doClick());
		// Exactly one dialog opened, and it carried the success text.
		assertEquals(List.of("Registrazione completata"), dialogs);
		assertTrue(this.frame.getCentralPanel() instanceof LoginPanel);

		this.fill("mrossi", "secret");
		// An empty list means the login opened no dialog, so the credentials were accepted.
		assertTrue(Gui.run(() -> Gui.button(this.frame.getCentralPanel(), "Accedi").doClick()).isEmpty());
		assertTrue(this.frame.getCentralPanel() instanceof HomePanel);
		// The first label in the home panel shows the user given to the login command.
		assertEquals("Utente loggato: mrossi", Gui.find(this.frame.getCentralPanel(), JLabel.class, 0).getText());
		assertTrue(Gui.button(this.frame.getContentPane(), "Home").isEnabled());
		assertTrue(Gui.button(this.frame.getContentPane(), "Logout").isEnabled());
	}

	@Test
	public void aWrongPasswordShowsAnErrorAndKeepsTheLoginForm() throws Exception {
		// The user is added straight to the model before the frame starts, so no sign-up step is
		// needed.
		this.model.addUser("Mario", "Rossi", "mrossi", "secret".toCharArray(), "secret".toCharArray());
		Gui.run(() -> Main.start(this.frame, this.model));
		this.fill("mrossi", "wrong");
		final List<String> dialogs = Gui.run(() -> Gui.button(this.frame.getCentralPanel(), "Accedi").doClick());
		assertEquals(List.of("Username o password errati"), dialogs);
		// The form stays in place after a failed login.
		assertTrue(this.frame.getCentralPanel() instanceof LoginPanel);
	}
}

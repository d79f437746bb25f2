/*
 * Tests the main controller's commands on a real frame and model: about and back, logout, saving
 * and loading data, and loading a file that is not saved data. start keeps the controller that
 * Main.start returns, so the tests can call its commands directly as well as click buttons.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import model.Beach;
import model.Model;
import view.AboutPanel;
import view.HomePanel;
import view.LoginPanel;
import view.MainFrame;

public class MainFrameControllerTest {
	private final MainFrame frame = new MainFrame();
	private final Model model = new Model();
	/**
	 * Assigned on the event thread inside Gui.run; Gui.run returns only after that action has
	 * finished.
	 */
	private MainFrameController controller;

	/**
	 * Gives each test its own empty folder, deleted after the test, to write the data file in.
	 */
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	private void start() throws Exception {
		Gui.run(() -> this.controller = Main.start(this.frame, this.model));
	}

	@After
	public void close() throws Exception {
		Gui.run(this.frame::dispose);
	}

	@Test
	public void aboutThenBackReturnsToTheEarlierPanel() throws Exception {
		this.start();
		// Taken before the about command, so the test can check that back restores the same
		// instance.
		final JPanel before = this.frame.getCentralPanel();
		Gui.run(() -> this.controller.showAboutCmd());
		assertTrue(this.frame.getCentralPanel() instanceof AboutPanel);
		Gui.run(() -> Gui.button(this.frame.getCentralPanel(), "Indietro").doClick());
		assertSame(before, this.frame.getCentralPanel());
	}

	@Test
	public void logoutShowsTheLoginFormWithHomeAndLogoutDisabled() throws Exception {
		this.start();
		// The login is skipped: the buttons are enabled and the home panel built directly, as a
		// successful login would do.
		Gui.run(() -> {
			this.frame.setHomeBtnEnabled(true, "mrossi");
			this.frame.setLogOutBtnEnabled(true);
			this.controller.createHomePanel();
		});
		assertTrue(this.frame.getCentralPanel() instanceof HomePanel);
		Gui.run(() -> Gui.button(this.frame.getContentPane(), "Logout").doClick());
		assertTrue(this.frame.getCentralPanel() instanceof LoginPanel);
		assertFalse(Gui.button(this.frame.getContentPane(), "Home").isEnabled());
		assertFalse(Gui.button(this.frame.getContentPane(), "Logout").isEnabled());
	}

	@Test
	public void saveThenLoadRoundTripsTheData() throws Exception {
		this.model.addUser("Mario", "Rossi", "mrossi", "secret".toCharArray(), "secret".toCharArray());
		this.model.setBeach(new Beach(5, 4, 3, 2, 1));
		// GregorianCalendar months start at 0, so 6 is July: a stay from 1 to 3 July. It asks for
		// 1 lounger and 1 umbrella against totals of 5 and 4, so it fits. The price "80" parses to
		// 80, and the reservation is saved as paid.
		this.model.saveReservation("Verdi", new GregorianCalendar(2026, 6, 1), new GregorianCalendar(2026, 6, 3),
				new Beach(1, 1, 0, 0, 0), "80", true, null);
		this.start();
		final String path = this.folder.getRoot() + "/dati";
		// An empty list means saving opened no error dialog.
		assertTrue(Gui.run(() -> this.controller.saveDataCmd(path)).isEmpty());

		// These changes come after the save, so a correct load must undo all three.
		this.model.addUser("Luca", "Bianchi", "lbianchi", "pw".toCharArray(), "pw".toCharArray());
		this.model.setBeach(new Beach(0, 0, 0, 0, 0));
		this.model.removeReservation(0);
		Gui.run(() -> this.controller.loadDataCmd(path));

		assertTrue(this.model.checkLogin("mrossi", "secret".toCharArray()));
		// The users list is replaced as a whole, so the account added after saving is gone.
		assertFalse(this.model.checkLogin("lbianchi", "pw".toCharArray()));
		// Beach(5, 4, 3, 2, 1) puts 2 in the chairs position, the fourth argument.
		assertEquals(2, this.model.getBeach().getChairs());
		assertEquals("Verdi", this.model.getReservation(0).getCustomerSurname());
		assertEquals(80, this.model.getReservation(0).getPrice());
		// setUserLogged was never called, so after the load the login form is rebuilt.
		assertTrue(this.frame.getCentralPanel() instanceof LoginPanel);
	}

	@Test
	public void loadingAFileThatIsNotADataFileKeepsTheData() throws Exception {
		this.model.addUser("Mario", "Rossi", "mrossi", "secret".toCharArray(), "secret".toCharArray());
		this.start();
		// The file is not serialized data, so load throws, the controller shows the error, and the
		// model is left untouched.
		final List<String> dialogs = Gui.run(() -> this.controller.loadDataCmd("pom.xml"));
		assertEquals(List.of("Il file scelto non contiene dati validi"), dialogs);
		// The user added before the failed load can still log in, so the data were kept.
		assertTrue(this.model.checkLogin("mrossi", "secret".toCharArray()));
	}
}

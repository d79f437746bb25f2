package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

import model.Model;
import view.AboutPanel;
import view.HomePanel;
import view.LoginPanel;
import view.MainFrame;

public class MainFrameControllerTest {
	private final MainFrame frame = new MainFrame();
	private final Model model = new Model();
	private MainFrameController controller;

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
		final JPanel before = this.frame.getCentralPanel();
		Gui.run(() -> this.controller.showAboutCmd());
		assertTrue(this.frame.getCentralPanel() instanceof AboutPanel);
		Gui.run(() -> Gui.button(this.frame.getCentralPanel(), "Indietro").doClick());
		assertSame(before, this.frame.getCentralPanel());
	}

	@Test
	public void logoutShowsTheLoginFormWithHomeAndLogoutDisabled() throws Exception {
		this.start();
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
	public void loadingAFileThatIsNotADataFileShowsAnError() throws Exception {
		this.start();
		final List<String> dialogs = Gui.run(() -> this.controller.loadDataCmd("pom.xml"));
		assertEquals(List.of("Il file scelto non contiene dati validi"), dialogs);
		assertTrue(this.frame.getCentralPanel() instanceof LoginPanel);
	}
}

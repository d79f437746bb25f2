/*
 * Checks that starting the application on a new model shows the frame with the login panel in its
 * centre. Frame work goes through Gui.run, and the frame is disposed after each test.
 */
package controller;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import model.Model;
import view.LoginPanel;
import view.MainFrame;

public class MainTest {
	private final MainFrame frame = new MainFrame();

	@After
	public void close() throws Exception {
		Gui.run(this.frame::dispose);
	}

	@Test
	public void startShowsTheLoginForm() throws Exception {
		Gui.run(() -> Main.start(this.frame, new Model()));
		assertTrue(this.frame.isVisible());
		assertTrue(this.frame.getCentralPanel() instanceof LoginPanel);
	}
}

package controller;

import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

import view.LoginPanel;
import view.MainFrame;

public class MainTest {

	@Test
	public void startShowsTheLoginForm() throws Exception {
		final MainFrame[] frame = new MainFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = Main.start());
		assertTrue(frame[0].isVisible());
		assertTrue(frame[0].getCentralPanel() instanceof LoginPanel);
		SwingUtilities.invokeAndWait(frame[0]::dispose);
	}
}

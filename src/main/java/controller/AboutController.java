/*
 * Handles the about panel's commands. Going back shows again the panel that was central when the
 * about panel opened. The link and mail commands turn their text into a URI and pass it to the
 * desktop's browser or mail program. If that fails, an error dialog opens instead.
 */
package controller;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JPanel;

import view.AboutPanel;
import view.interfaces.IMainFrame;

/**
 * Observer of the about panel: goes back to the panel shown before it, opens the link and the mail.
 */
public class AboutController implements AboutPanel.IAboutPanelObserver {
	private final IMainFrame frame;
	/**
	 * Captured by the caller before the about panel replaces it, so backCmd restores that exact
	 * panel.
	 */
	private final JPanel previousPanel;

	public AboutController(IMainFrame frame, JPanel previousPanel) {
		this.frame = frame;
		this.previousPanel = previousPanel;
	}

	@Override
	public void backCmd() {
		this.frame.setCentralPanel(this.previousPanel);
	}

	@Override
	public void openLink(String link) {
		try {
			Desktop.getDesktop().browse(new URI(link));
		} catch (IOException | URISyntaxException | UnsupportedOperationException e) {
			Messages.error(this.frame, "Impossibile aprire il collegamento nel browser");
		}
	}

	@Override
	public void openMail(String mailAddress) {
		try {
			// The address gets the mailto: prefix, so the desktop's mail handler receives it as a
			// URI.
			Desktop.getDesktop().mail(new URI("mailto:" + mailAddress));
		} catch (IOException | URISyntaxException | UnsupportedOperationException e) {
			Messages.error(this.frame, "Impossibile aprire il programma di posta");
		}
	}
}

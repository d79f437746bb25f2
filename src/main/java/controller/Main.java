package controller;

import javax.swing.SwingUtilities;

import model.Model;
import view.MainFrame;

/**
 * Starts the program: the data, the main window and its controller, then the login form.
 */
public final class Main {

	private Main() {
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(Main::start);
	}

	/**
	 * Builds and shows the main window; runs on the Swing event thread.
	 */
	static MainFrame start() {
		final MainFrame frame = new MainFrame();
		final MainFrameController controller = new MainFrameController(frame, new Model());
		frame.attachObserver(controller);
		controller.createLoginPanel();
		frame.setVisible(true);
		return frame;
	}
}

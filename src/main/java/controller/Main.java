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
		SwingUtilities.invokeLater(() -> start(new MainFrame(), new Model()));
	}

	/**
	 * Joins the frame to its controller and the data, and shows it; runs on the Swing event thread.
	 */
	static MainFrameController start(MainFrame frame, Model model) {
		final MainFrameController controller = new MainFrameController(frame, model);
		frame.attachObserver(controller);
		controller.createLoginPanel();
		frame.setVisible(true);
		return controller;
	}
}

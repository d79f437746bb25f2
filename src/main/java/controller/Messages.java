package controller;

import javax.swing.JOptionPane;

import view.interfaces.IMainFrame;

/**
 * The dialogs that the controllers open over the frame's central panel.
 */
final class Messages {

	private Messages() {
	}

	static void error(IMainFrame frame, String text) {
		JOptionPane.showMessageDialog(frame.getCentralPanel(), text, "Errore", JOptionPane.ERROR_MESSAGE);
	}

	static void info(IMainFrame frame, String text) {
		JOptionPane.showMessageDialog(frame.getCentralPanel(), text, "Informazione", JOptionPane.INFORMATION_MESSAGE);
	}
}

/*
 * Handles the sign-up form. A new account is added through the model's checks, then an info dialog
 * opens and the login form returns. Back returns to the login form without adding anything.
 */
package controller;

import model.Model;
import view.MainFrame;
import view.SignupPanel;
import view.interfaces.IMainFrame;

/**
 * Observer of the sign-up panel: adds the new account, or goes back to the login form.
 */
public class SignupController implements SignupPanel.ISignupPanelObserver {
	private final IMainFrame frame;
	private final Model model;
	private final MainFrame.IMainFrameObserver mainController;

	public SignupController(IMainFrame frame, Model model, MainFrame.IMainFrameObserver mainController) {
		this.frame = frame;
		this.model = model;
		this.mainController = mainController;
	}

	@Override
	public void newUserCmd(String name, String surname, String username, char[] password, char[] confirmPassword) {
		try {
			// addUser throws IllegalArgumentException naming the failed rule (empty field,
			// mismatched confirmation, taken username), and then nothing is added.
			this.model.addUser(name, surname, username, password, confirmPassword);
		} catch (IllegalArgumentException e) {
			Messages.error(this.frame, e.getMessage());
			return;
		}
		Messages.info(this.frame, "Registrazione completata");
		this.mainController.createLoginPanel();
	}

	@Override
	public void backCmd() {
		this.mainController.createLoginPanel();
	}
}

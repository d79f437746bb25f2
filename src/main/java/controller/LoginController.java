/*
 * Handles the login panel. A username and password that match a stored user enable the Home and
 * Logout buttons, and the main controller then builds the home panel. Sign-up swaps in a sign-up
 * form whose controller shares the same frame, model and main controller.
 */
package controller;

import model.Model;
import view.LoginPanel;
import view.MainFrame;
import view.SignupPanel;
import view.interfaces.IMainFrame;

/**
 * Observer of the login panel: logs a user in, or opens the sign-up form.
 */
public class LoginController implements LoginPanel.ILoginPanelObserver {
	private final IMainFrame frame;
	private final Model model;
	private final MainFrame.IMainFrameObserver mainController;

	public LoginController(IMainFrame frame, Model model, MainFrame.IMainFrameObserver mainController) {
		this.frame = frame;
		this.model = model;
		this.mainController = mainController;
	}

	@Override
	public void loginCmd(String userName, char[] password) {
		// A wrong pair opens an error dialog and leaves the login form in place.
		if (!this.model.checkLogin(userName, password)) {
			Messages.error(this.frame, "Username o password errati");
			return;
		}
		this.frame.setHomeBtnEnabled(true, userName);
		this.frame.setLogOutBtnEnabled(true);
		this.mainController.createHomePanel();
	}

	@Override
	public void signupCmd() {
		final SignupPanel panel = new SignupPanel();
		panel.attachObserver(new SignupController(this.frame, this.model, this.mainController));
		this.frame.setCentralPanel(panel);
	}
}

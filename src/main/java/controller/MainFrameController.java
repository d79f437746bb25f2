/*
 * Handles the main window's commands: exit, save, load, logout, about, and building the login and
 * home panels. userLogged is the only state here. After a successful load it chooses whether the
 * home panel or the login form is rebuilt.
 */
package controller;

import java.io.IOException;

import model.Model;
import view.AboutPanel;
import view.HomePanel;
import view.LoginPanel;
import view.MainFrame;
import view.interfaces.IMainFrame;

/**
 * Observer of the main window: menu, Home and Logout commands.
 */
public class MainFrameController implements MainFrame.IMainFrameObserver {
	private final IMainFrame frame;
	private final Model model;
	/**
	 * Null until setUserLogged is called.
	 */
	private String userLogged;

	public MainFrameController(IMainFrame frame, Model model) {
		this.frame = frame;
		this.model = model;
	}

	@Override
	public void exitCmd() {
		System.exit(0);
	}

	@Override
	public void saveDataCmd(String path) {
		try {
			// A failed write shows an error and leaves the current panel and data as they were.
			this.model.save(path);
		} catch (IOException e) {
			Messages.error(this.frame, "Impossibile salvare i dati nel file scelto");
		}
	}

	@Override
	public void loadDataCmd(String path) {
		try {
			this.model.load(path);
		} catch (IOException | ClassNotFoundException e) {
			Messages.error(this.frame, "Il file scelto non contiene dati validi");
			// Model.load leaves the data unchanged when it fails, so the current panel stays.
			return;
		}
		// The panel is rebuilt so that it shows the data just loaded rather than the old ones.
		if (this.userLogged != null) {
			this.createHomePanel();
		} else {
			this.createLoginPanel();
		}
	}

	@Override
	public void logoutCmd() {
		this.frame.setHomeBtnEnabled(false, null);
		this.frame.setLogOutBtnEnabled(false);
		this.createLoginPanel();
	}

	@Override
	public void showAboutCmd() {
		final AboutPanel panel = new AboutPanel();
		// The current panel is read before setCentralPanel replaces it; that order is what lets
		// back return to it.
		panel.attachObserver(new AboutController(this.frame, this.frame.getCentralPanel()));
		this.frame.setCentralPanel(panel);
	}

	@Override
	public void createHomePanel() {
		final HomePanel panel = new HomePanel();
		// With userLogged still null, the home panel is given null as its user.
		panel.setUser(this.userLogged);
		panel.attachObserver(new HomeController(this.frame, this.model, panel));
		this.frame.setCentralPanel(panel);
	}

	@Override
	public void createLoginPanel() {
		final LoginPanel panel = new LoginPanel();
		panel.attachObserver(new LoginController(this.frame, this.model, this));
		this.frame.setCentralPanel(panel);
	}

	@Override
	public void setUserLogged(String userLoggedName) {
		this.userLogged = userLoggedName;
	}
}

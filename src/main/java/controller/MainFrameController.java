package controller;

import model.Model;
import view.LoginPanel;
import view.MainFrame;
import view.interfaces.IMainFrame;

/**
 * Observer of the main window: menu, Home and Logout commands.
 */
public class MainFrameController implements MainFrame.IMainFrameObserver {
	private final IMainFrame frame;
	private final Model model;

	public MainFrameController(IMainFrame frame, Model model) {
		this.frame = frame;
		this.model = model;
	}

	@Override
	public void exitCmd() {
	}

	@Override
	public void saveDataCmd(String path) {
	}

	@Override
	public void loadDataCmd(String path) {
	}

	@Override
	public void logoutCmd() {
	}

	@Override
	public void showAboutCmd() {
	}

	@Override
	public void createHomePanel() {
	}

	@Override
	public void createLoginPanel() {
		this.frame.setCentralPanel(new LoginPanel());
	}

	@Override
	public void setUserLogged(String userLoggedName) {
	}
}

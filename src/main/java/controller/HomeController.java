package controller;

import model.Model;
import view.HomePanel;
import view.interfaces.IHomePanel;
import view.interfaces.IMainFrame;

/**
 * Observer of the home panel: opens the panel of each section.
 */
public class HomeController implements HomePanel.IHomePanelObserver {
	private final IMainFrame frame;
	private final Model model;
	private final IHomePanel homePanel;

	public HomeController(IMainFrame frame, Model model, IHomePanel homePanel) {
		this.frame = frame;
		this.model = model;
		this.homePanel = homePanel;
	}

	@Override
	public void openEquipmentCmd() {
	}

	@Override
	public void openReservationCmd() {
	}

	@Override
	public void openPaymentCmd() {
	}

	@Override
	public void openEarningsCmd() {
	}

	@Override
	public void openWeatherCmd() {
	}
}

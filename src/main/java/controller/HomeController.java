/*
 * Opens each section from the home panel. Each command builds a fresh panel, attaches a new
 * controller to it and makes it the frame's central panel. The reservation and payment sections
 * fill their table before they show. The weather section is built on a background thread while the
 * home panel shows a progress bar.
 */
package controller;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import model.Model;
import view.HomePanel;
import view.ManageEquipmentPanel;
import view.ManagePaymentPanel;
import view.ManageReservationPanel;
import view.StatisticsPanel;
import view.WeatherPanel;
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
		final ManageEquipmentPanel panel = new ManageEquipmentPanel(this.model.getBeach());
		panel.attachObserver(new EquipmentController(this.frame, this.model, panel));
		this.frame.setCentralPanel(panel);
	}

	@Override
	public void openReservationCmd() {
		final ManageReservationPanel panel = new ManageReservationPanel();
		// Passing this lets the editor, opened later, return here through openReservationCmd.
		final ReservationController controller = new ReservationController(this.frame, this.model, panel, this);
		panel.attachObserver(controller);
		// The table is filled after the observer is attached and before the panel becomes visible.
		controller.createTable();
		this.frame.setCentralPanel(panel);
	}

	@Override
	public void openPaymentCmd() {
		final ManagePaymentPanel panel = new ManagePaymentPanel();
		final PaymentController controller = new PaymentController(this.model, panel);
		panel.attachObserver(controller);
		controller.createTable();
		this.frame.setCentralPanel(panel);
	}

	@Override
	public void openEarningsCmd() {
		// The takings are read once here, so the chart does not follow later payments.
		this.frame.setCentralPanel(new StatisticsPanel(this.model.getTakingsPerDay()));
	}

	@Override
	public void openWeatherCmd() {
		this.homePanel.setProgressBarVisible(true);
		// The panel's constructor waits for the weather service, so it is built off the event thread;
		// it is shown only if this home panel is still showing by then.
		new SwingWorker<WeatherPanel, Void>() {
			@Override
			protected WeatherPanel doInBackground() {
				return new WeatherPanel();
			}

			@Override
			protected void done() {
				// Hidden before get, so that even a failed build leaves no progress bar.
				HomeController.this.homePanel.setProgressBarVisible(false);
				try {
					// If the user has moved to another panel meanwhile, the weather panel is
					// dropped.
					if (HomeController.this.frame.getCentralPanel() == HomeController.this.homePanel) {
						HomeController.this.frame.setCentralPanel(this.get());
					}
				} catch (InterruptedException | ExecutionException e) {
					// ExecutionException wraps whatever the WeatherPanel constructor threw.
					Messages.error(HomeController.this.frame, "Impossibile ottenere le previsioni meteo");
				}
			}
		}.execute();
	}
}

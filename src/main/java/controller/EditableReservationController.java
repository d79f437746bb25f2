/*
 * Handles the reservation editor for the main frame. Confirm passes the form's values to the
 * model, which validates them and adds or replaces a reservation. On success it asks the home
 * controller to reopen the reservations panel, so the table is rebuilt. On a rule error it shows
 * the message and the editor stays open.
 */
package controller;

import java.util.Calendar;

import model.Beach;
import model.Model;
import model.Reservation;
import view.EditableReservationPanel;
import view.HomePanel;
import view.interfaces.IEditableReservationPanel;
import view.interfaces.IMainFrame;

/**
 * Observer of the reservation editor: saves a new or edited reservation, or goes back to the table.
 */
public class EditableReservationController implements EditableReservationPanel.IEditableReservationObserver {
	private final IMainFrame frame;
	private final Model model;
	private final IEditableReservationPanel panel;
	private final HomePanel.IHomePanelObserver homeController;

	public EditableReservationController(IMainFrame frame, Model model, IEditableReservationPanel panel,
			HomePanel.IHomePanelObserver homeController) {
		this.frame = frame;
		this.model = model;
		this.panel = panel;
		this.homeController = homeController;
	}

	@Override
	public void confirmCmd(String surname, Calendar comingDate, Calendar leavingDate, Beach beach, String price,
			boolean payed, Reservation reservation) {
		try {
			this.model.saveReservation(surname, comingDate, leavingDate, beach, price, payed, reservation);
		} catch (NumberFormatException e) {
			Messages.error(this.frame, e.getMessage());
			// The price field goes back to the edited reservation's price, or to 0 when a new
			// reservation (null) is being added.
			this.panel.resetPriceField(reservation == null ? 0 : reservation.getPrice());
			return;
		} catch (IllegalArgumentException e) {
			Messages.error(this.frame, e.getMessage());
			return;
		}
		// Reached only when saving succeeded; a fresh panel and table then show the saved
		// reservation.
		this.homeController.openReservationCmd();
	}

	@Override
	public void cancelCmd() {
		this.homeController.openReservationCmd();
	}
}

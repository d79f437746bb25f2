/*
 * Handles the reservations table. It fills one row per reservation, opens the editor empty or with
 * a reservation, and deletes a single row or all paid expired ones. Each delete rebuilds the table
 * from the model. Rows are added in getReservations order, so a row number is the model's index.
 */
package controller;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import model.Beach;
import model.Model;
import model.Reservation;
import view.EditableReservationPanel;
import view.HomePanel;
import view.ManageReservationPanel;
import view.interfaces.IMainFrame;
import view.interfaces.IManageReservationPanel;

/**
 * Observer of the reservations table: fills it, opens the editor, deletes reservations.
 */
public class ReservationController implements ManageReservationPanel.IManageReservationObserver {
	private final IMainFrame frame;
	private final Model model;
	private final IManageReservationPanel panel;
	private final HomePanel.IHomePanelObserver homeController;

	public ReservationController(IMainFrame frame, Model model, IManageReservationPanel panel,
			HomePanel.IHomePanelObserver homeController) {
		this.frame = frame;
		this.model = model;
		this.panel = panel;
		this.homeController = homeController;
	}

	/**
	 * The day as the tables show it.
	 */
	static String format(Calendar calendar) {
		// A new formatter is made on each call, because SimpleDateFormat is not thread-safe. For
		// example, 1 July 2026 gives "01/07/2026".
		return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
	}

	@Override
	public void createTable() {
		this.panel.refreshTable();
		for (Reservation res : this.model.getReservations()) {
			final Beach beach = res.getResBeach();
			// The column order is surname, loungers, chairs, deckchairs, umbrellas, cabins, price,
			// arrival, departure, paid.
			this.panel.newRow(new Object[] { res.getCustomerSurname(), beach.getLoungers(), beach.getChairs(),
					beach.getDeckchairs(), beach.getUmbrellas(), beach.getCabins(), res.getPrice(),
					format(res.getBeginning()), format(res.getEnd()), res.isPayed() ? "Sì" : "No" });
		}
	}

	@Override
	public void addReservationCmd() {
		this.showEditor(null);
	}

	@Override
	public void editReservationCmd(int num) {
		// A row number out of range, such as -1 when no row is selected, makes getReservation
		// throw ArrayIndexOutOfBoundsException.
		this.showEditor(this.model.getReservation(num));
	}

	@Override
	public void deleteReservationCmd(int num) {
		this.model.removeReservation(num);
		this.createTable();
	}

	@Override
	public void deleteExpiredCmd() {
		// Today is the current moment; reservations still unpaid stay whatever their dates are.
		this.model.removePaidAndExpired(Calendar.getInstance());
		this.createTable();
	}

	private void showEditor(Reservation reservation) {
		final EditableReservationPanel editor = new EditableReservationPanel(reservation);
		// Passing the home controller on lets the editor go back to a freshly built table.
		editor.attachObserver(new EditableReservationController(this.frame, this.model, editor, this.homeController));
		this.frame.setCentralPanel(editor);
	}
}

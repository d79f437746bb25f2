/*
 * Lists the unpaid reservations and the totals in the payments panel. confirmPayment marks a
 * surname paid and then rebuilds the whole table from the model.
 */
package controller;

import model.Model;
import model.Reservation;
import view.ManagePaymentPanel;
import view.interfaces.IManagePaymentPanel;

/**
 * Observer of the payments panel: lists the unpaid reservations and confirms a payment.
 */
public class PaymentController implements ManagePaymentPanel.IManagePaymentObserver {
	private final Model model;
	private final IManagePaymentPanel panel;

	public PaymentController(Model model, IManagePaymentPanel panel) {
		this.model = model;
		this.panel = panel;
	}

	@Override
	public void createTable() {
		// The rows are cleared first, so a refill after a payment does not duplicate them.
		this.panel.refreshTable();
		for (Reservation res : this.model.getReservations()) {
			if (!res.isPayed()) {
				this.panel.newRow(new Object[] { res.getCustomerSurname(), res.getPrice(),
						ReservationController.format(res.getEnd()) });
			}
		}
		this.panel.setPayed(this.model.getPayedTotal());
		this.panel.setToBePayed();
	}

	@Override
	public void confirmCmd(String surname) {
		// Only the first unpaid reservation with that surname is paid, even if several share it.
		this.model.pay(surname);
		this.createTable();
	}
}

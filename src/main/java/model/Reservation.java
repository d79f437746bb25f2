/*
 * Holds one booking: the surname, the arrival and departure Calendars, the equipment counts as a
 * Beach, the price and whether it is paid. Only the paid flag can change after construction.
 */
package model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A customer's stay from the arrival day to the departure day, with the equipment it books.
 */
public class Reservation implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String customerSurname;
	private final Calendar beginning;
	/**
	 * Both Calendars are stored as given; Model compares only their days, each in its own time
	 * zone.
	 */
	private final Calendar end;
	private final Beach resBeach;
	private final int price;
	/**
	 * Set by Model.pay. When Model.saveReservation replaces an edited reservation, the new one
	 * keeps this value.
	 */
	private boolean payed;

	public Reservation(String customerSurname, Calendar beginning, Calendar end, Beach resBeach, int price,
			boolean payed) {
		this.customerSurname = customerSurname;
		this.beginning = beginning;
		this.end = end;
		this.resBeach = resBeach;
		this.price = price;
		this.payed = payed;
	}

	public String getCustomerSurname() {
		return this.customerSurname;
	}

	public Calendar getBeginning() {
		return this.beginning;
	}

	public Calendar getEnd() {
		return this.end;
	}

	public Beach getResBeach() {
		return this.resBeach;
	}

	public int getPrice() {
		return this.price;
	}

	public boolean isPayed() {
		return this.payed;
	}

	public void setPayed(boolean payed) {
		this.payed = payed;
	}
}

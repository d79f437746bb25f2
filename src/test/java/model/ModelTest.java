/*
 * Exercises Model directly, with no GUI. The tests cover sign-up validation, login, per-day
 * equipment availability, editing a reservation, reservation validation and paid takings per
 * leaving day. Each error case is checked through the message of the IllegalArgumentException it
 * throws.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ModelTest {
	private final Model model = new Model();

	private void addUser(String username, String password, String confirmation) {
		this.model.addUser("Mario", "Rossi", username, password.toCharArray(), confirmation.toCharArray());
	}

	/**
	 * The month is one-based and the time is set to the given hour, so stays can share a day while
	 * differing in hours.
	 */
	private static Calendar day(int month, int day, int hour) {
		return new GregorianCalendar(2026, month - 1, day, hour, 0);
	}

	/**
	 * Tries to save two of the first kind for Verdi and returns the message of the
	 * IllegalArgumentException that must be thrown.
	 */
	private String reserveError(Calendar from, Calendar to, String price, Reservation edited) {
		return assertThrows(IllegalArgumentException.class,
				() -> this.model.saveReservation("Verdi", from, to, new Beach(2, 0, 0, 0, 0), price, false, edited))
				.getMessage();
	}

	@Test
	public void signUpRules() {
		this.addUser("mrossi", "secret", "secret");
		assertEquals("Username già in uso",
				assertThrows(IllegalArgumentException.class, () -> this.addUser("mrossi", "other", "other")).getMessage());
		assertEquals("La password e la sua conferma non coincidono",
				assertThrows(IllegalArgumentException.class, () -> this.addUser("lbianchi", "secret", "secreT")).getMessage());
		assertEquals("Compilare tutti i campi",
				assertThrows(IllegalArgumentException.class, () -> this.addUser(" ", "secret", "secret")).getMessage());
		// The failed sign-up did not add lbianchi.
		assertFalse(this.model.checkLogin("lbianchi", "secret".toCharArray()));
	}

	@Test
	public void logInNeedsTheUsersOwnPassword() {
		this.addUser("mrossi", "secret", "secret");
		this.addUser("lbianchi", "other", "other");
		assertTrue(this.model.checkLogin("mrossi", "secret".toCharArray()));
		assertFalse(this.model.checkLogin("mrossi", "other".toCharArray()));
		// An empty username and password does not match any user.
		assertFalse(this.model.checkLogin("", new char[0]));
	}

	@Test
	public void equipmentIsFreeOnlyWithinTheTotalsOnEachDayOfTheStay() {
		this.model.setBeach(new Beach(3, 1, 1, 1, 1));
		this.model.saveReservation("Rossi", day(7, 1, 10), day(7, 5, 10), new Beach(2, 0, 0, 0, 0), "100", false, null);
		// Rossi's two items plus Verdi's two make four on 5 July, which is over the total of 3.
		// This is refused even though Rossi leaves at 10:00 and Verdi arrives at 18:00, so
		// availability is counted by calendar day.
		assertEquals("Attrezzatura non disponibile nelle date scelte", this.reserveError(day(7, 5, 18), day(7, 9, 9), "50", null));
		// Taking every item works from 6 July, once Rossi's stay is over.
		this.model.saveReservation("Bianchi", day(7, 6, 8), day(7, 9, 8), new Beach(3, 1, 1, 1, 1), "50", false, null);
		this.model.saveReservation("Verdi", day(6, 20, 8), day(6, 30, 8), new Beach(1, 0, 0, 0, 0), "10", false, null);
		assertEquals(3, this.model.getReservations().size());
	}

	@Test
	public void anEditedReservationDoesNotCountAgainstItself() {
		// Both items of the first kind are taken by Rossi. Without excluding the edited
		// reservation, the overlapping new dates would find nothing free.
		this.model.setBeach(new Beach(2, 0, 0, 0, 0));
		this.model.saveReservation("Rossi", day(7, 1, 10), day(7, 5, 10), new Beach(2, 0, 0, 0, 0), "100", true, null);
		final Reservation edited = this.model.getReservation(0);
		// Passing the stored reservation as the last argument replaces it instead of adding a
		// second one.
		this.model.saveReservation("Rossi", day(7, 2, 10), day(7, 6, 10), new Beach(2, 0, 0, 0, 0), "120", false, edited);
		assertEquals(1, this.model.getReservations().size());
		assertEquals(120, this.model.getReservation(0).getPrice());
		// The false passed on edit does not replace the stored paid state.
		assertTrue(this.model.getReservation(0).isPayed());
	}

	@Test
	public void reservationRules() {
		this.model.setBeach(new Beach(2, 0, 0, 0, 0));
		assertEquals("La data di arrivo è successiva a quella di partenza", this.reserveError(day(7, 2, 8), day(7, 1, 20), "10", null));
		assertEquals("Scegliere le date di arrivo e di partenza", this.reserveError(day(7, 2, 8), null, "10", null));
		// Departure here is one hour before arrival on the same day, yet the error reported is the
		// one for the price.
		assertEquals("Il prezzo deve essere un numero intero maggiore o uguale a 0", this.reserveError(day(7, 2, 8), day(7, 2, 7), "-5", null));
		// None of the rejected attempts saved anything.
		assertTrue(this.model.getReservations().isEmpty());
		// assertThrows also accepts subclasses, so the class comparison pins the exact exception
		// type.
		assertEquals(ArrayIndexOutOfBoundsException.class, assertThrows(RuntimeException.class, () -> this.model.getReservation(-1)).getClass());
	}

	@Test
	public void takingsOfPaidStaysLeavingOnOneDayAtDifferentHoursShareOneKey() {
		this.model.setBeach(new Beach(5, 0, 0, 0, 0));
		this.model.saveReservation("Rossi", day(7, 1, 8), day(7, 3, 9), new Beach(1, 0, 0, 0, 0), "40", true, null);
		this.model.saveReservation("Bianchi", day(7, 2, 8), day(7, 3, 18), new Beach(1, 0, 0, 0, 0), "60", true, null);
		this.model.saveReservation("Verdi", day(7, 2, 8), day(7, 3, 12), new Beach(1, 0, 0, 0, 0), "99", false, null);
		assertEquals(1, this.model.getTakingsPerDay().size());
		// Rossi's 40 and Bianchi's 60 both leave on 3 July, at 09:00 and 18:00, and add up to 100.
		// Verdi's unpaid 99 is left out. The lookup with 3 July at 00:00 shows the key is the
		// leaving day at midnight.
		assertEquals(Integer.valueOf(100), this.model.getTakingsPerDay().get(day(7, 3, 0)));
	}
}

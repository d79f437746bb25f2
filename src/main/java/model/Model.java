package model;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * All of the program's data: the users, the beach's equipment totals and the reservations.
 */
public class Model implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<User> users = new ArrayList<>();
	private Beach beach = new Beach(0, 0, 0, 0, 0);
	private List<Reservation> reservations = new ArrayList<>();

	/**
	 * Adds an account. Every field must be filled, the password equal to its confirmation and the
	 * username not yet taken; else an IllegalArgumentException names the rule, and nothing is added.
	 */
	public void addUser(String name, String surname, String username, char[] password, char[] confirmPassword) {
		if (name.isBlank() || surname.isBlank() || username.isBlank() || password.length == 0) {
			throw new IllegalArgumentException("Compilare tutti i campi");
		}
		if (!Arrays.equals(password, confirmPassword)) {
			throw new IllegalArgumentException("La password e la sua conferma non coincidono");
		}
		if (this.users.stream().anyMatch(user -> user.getUsername().equals(username))) {
			throw new IllegalArgumentException("Username già in uso");
		}
		this.users.add(new User(name, surname, username, password));
	}

	/**
	 * True when a user has this username and this password.
	 */
	public boolean checkLogin(String username, char[] password) {
		return this.users.stream().anyMatch(user -> user.getUsername().equals(username) && user.hasPassword(password));
	}

	public Beach getBeach() {
		return this.beach;
	}

	public void setBeach(Beach beach) {
		this.beach = beach;
	}

	/**
	 * The reservations, in the order they were added.
	 */
	public List<Reservation> getReservations() {
		return Collections.unmodifiableList(this.reservations);
	}

	/**
	 * The reservation at this index; one out of range, such as -1 for no row, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Reservation getReservation(int index) {
		if (index < 0 || index >= this.reservations.size()) {
			throw new ArrayIndexOutOfBoundsException(index);
		}
		return this.reservations.get(index);
	}

	public void removeReservation(int index) {
		this.reservations.remove(this.getReservation(index));
	}

	/**
	 * Removes every paid reservation whose departure day is before today's.
	 */
	public void removePaidAndExpired(Calendar today) {
		this.reservations.removeIf(res -> res.isPayed() && day(res.getEnd()).isBefore(day(today)));
	}

	/**
	 * Marks the first unpaid reservation of this surname paid.
	 */
	public void pay(String surname) {
		this.reservations.stream().filter(res -> !res.isPayed() && res.getCustomerSurname().equals(surname))
				.findFirst().ifPresent(res -> res.setPayed(true));
	}

	/**
	 * The sum of the paid reservations' prices.
	 */
	public int getPayedTotal() {
		return this.reservations.stream().filter(Reservation::isPayed).mapToInt(Reservation::getPrice).sum();
	}

	/**
	 * The paid reservations' prices summed per departure day, one key at the start of each day, in
	 * date order.
	 */
	public Map<Calendar, Integer> getTakingsPerDay() {
		final Map<Calendar, Integer> takings = new TreeMap<>();
		for (Reservation res : this.reservations) {
			if (res.isPayed()) {
				final Calendar key = GregorianCalendar
						.from(day(res.getEnd()).atStartOfDay(res.getEnd().getTimeZone().toZoneId()));
				takings.merge(key, res.getPrice(), Integer::sum);
			}
		}
		return takings;
	}

	/**
	 * Adds a new reservation, paid as payed says, or replaces edited with one that keeps its paid
	 * state. A rule that fails throws an IllegalArgumentException that names it, a NumberFormatException
	 * for the price, and nothing changes.
	 */
	public void saveReservation(String surname, Calendar beginning, Calendar end, Beach asked, String price,
			boolean payed, Reservation edited) {
		if (surname.isBlank()) {
			throw new IllegalArgumentException("Inserire il cognome del cliente");
		}
		if (beginning == null || end == null) {
			throw new IllegalArgumentException("Scegliere le date di arrivo e di partenza");
		}
		if (day(beginning).isAfter(day(end))) {
			throw new IllegalArgumentException("La data di arrivo è successiva a quella di partenza");
		}
		final int priceValue = parseNonNegative(price, "Il prezzo deve essere un numero intero maggiore o uguale a 0");
		if (!this.isFree(beginning, end, asked, edited)) {
			throw new IllegalArgumentException("Attrezzatura non disponibile nelle date scelte");
		}
		if (edited == null) {
			this.reservations.add(new Reservation(surname, beginning, end, asked, priceValue, payed));
		} else {
			this.reservations.set(this.reservations.indexOf(edited),
					new Reservation(surname, beginning, end, asked, priceValue, edited.isPayed()));
		}
	}

	/**
	 * True when, on every day of the stay, what the other reservations hold plus what is asked
	 * stays within the beach's totals. The edited reservation does not count against itself.
	 */
	private boolean isFree(Calendar beginning, Calendar end, Beach asked, Reservation edited) {
		for (LocalDate date = day(beginning); !date.isAfter(day(end)); date = date.plusDays(1)) {
			Beach taken = asked;
			for (Reservation res : this.reservations) {
				if (res != edited && !date.isBefore(day(res.getBeginning())) && !date.isAfter(day(res.getEnd()))) {
					taken = taken.plus(res.getResBeach());
				}
			}
			if (!taken.fitsWithin(this.beach)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The whole number of at least 0 that text holds; else a NumberFormatException with the error.
	 */
	public static int parseNonNegative(String text, String error) {
		final int value;
		try {
			value = Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			throw new NumberFormatException(error);
		}
		if (value < 0) {
			throw new NumberFormatException(error);
		}
		return value;
	}

	private static LocalDate day(Calendar calendar) {
		return LocalDate.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId());
	}

	/**
	 * Writes all of the data to the file at path, as it is named.
	 */
	public void save(String path) throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
			out.writeObject(this);
		}
	}

	/**
	 * Replaces all of the data with what save wrote to path. A file that is not such a file throws,
	 * and the data stay as they were.
	 */
	public void load(String path) throws IOException, ClassNotFoundException {
		final Object read;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			read = in.readObject();
		}
		if (!(read instanceof Model)) {
			throw new InvalidObjectException(path);
		}
		final Model loaded = (Model) read;
		this.users = loaded.users;
		this.beach = loaded.beach;
		this.reservations = loaded.reservations;
	}
}

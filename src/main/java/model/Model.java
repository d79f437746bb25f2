package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All of the program's data: the users, the beach's equipment totals and the reservations.
 */
public class Model implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<User> users = new ArrayList<>();
	private Beach beach = new Beach(0, 0, 0, 0, 0);
	private List<Reservation> reservations = new ArrayList<>();
}

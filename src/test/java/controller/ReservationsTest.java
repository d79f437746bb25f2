/*
 * Drives the equipment and reservation screens from the home panel, with every equipment total set
 * to 10. Each test clicks buttons by their text and fills fields found by type and index. It then
 * checks the model and the reservations table. Each click returns a list that holds the messages
 * shown for it; an empty list means the action went through silently.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.toedter.calendar.JDateChooser;

import model.Beach;
import model.Model;
import view.EditableReservationPanel;
import view.MainFrame;
import view.ManageReservationPanel;

public class ReservationsTest {
	private final MainFrame frame = new MainFrame();
	private final Model model = new Model();

	@Before
	public void openHome() throws Exception {
		this.model.setBeach(new Beach(10, 10, 10, 10, 10));
		Gui.run(() -> Main.start(this.frame, this.model).createHomePanel());
	}

	@After
	public void close() throws Exception {
		Gui.run(this.frame::dispose);
	}

	/**
	 * Takes a one-based month and turns it into the zero-based month that GregorianCalendar
	 * expects, so day(2026, 7, 1) is 1 July.
	 */
	private static Calendar day(int year, int month, int day) {
		return new GregorianCalendar(year, month - 1, day);
	}

	private void addReservation(String surname, Calendar from, Calendar to, int price, boolean payed) {
		// Saves straight into the model with one item each of the first two kinds, bypassing the
		// form. The null last argument makes this a new reservation.
		this.model.saveReservation(surname, from, to, new Beach(1, 1, 0, 0, 0), Integer.toString(price), payed, null);
	}

	private List<String> click(String text) throws Exception {
		return Gui.run(() -> Gui.button(this.frame.getCentralPanel(), text).doClick());
	}

	private JTable table() {
		return Gui.find(this.frame.getCentralPanel(), JTable.class, 0);
	}

	@Test
	public void equipmentTotalsAreSetInTheirOwnOrder() throws Exception {
		// The equipment form has five text fields. Their order is checked against the getters
		// further down: loungers, chairs, deckchairs, umbrellas, cabins.
		this.click("Attrezzatura");
		final String[] values = { "1", "2", "3", "4", "5" };
		for (int i = 0; i < values.length; i++) {
			Gui.find(this.frame.getCentralPanel(), JTextField.class, i).setText(values[i]);
		}
		assertEquals(List.of("Attrezzatura aggiornata"), this.click("Conferma"));
		final Beach beach = this.model.getBeach();
		assertEquals(List.of(1, 2, 3, 4, 5), List.of(beach.getLoungers(), beach.getChairs(), beach.getDeckchairs(),
				beach.getUmbrellas(), beach.getCabins()));
	}

	@Test
	public void aBadEquipmentNumberShowsAnErrorAndResetsTheFields() throws Exception {
		this.click("Attrezzatura");
		// Field 2 is the deckchairs total. Negative values are rejected.
		Gui.find(this.frame.getCentralPanel(), JTextField.class, 2).setText("-1");
		assertEquals(List.of("Ogni quantità deve essere un numero intero maggiore o uguale a 0"), this.click("Conferma"));
		// After the error the field shows the model's value again, and the model keeps 10.
		assertEquals("10", Gui.find(this.frame.getCentralPanel(), JTextField.class, 2).getText());
		assertEquals(10, this.model.getBeach().getDeckchairs());
	}

	@Test
	public void addAReservation() throws Exception {
		this.click("Prenotazioni");
		this.click("Aggiungi");
		final JPanel editor = this.frame.getCentralPanel();
		Gui.find(editor, JTextField.class, 0).setText("Rossi");
		// Date chooser 0 is arrival and 1 is departure. Text field 0 is the surname and text field
		// 3 the price.
		Gui.find(editor, JDateChooser.class, 0).setCalendar(day(2026, 7, 1));
		Gui.find(editor, JDateChooser.class, 1).setCalendar(day(2026, 7, 8));
		// Combo index 2 turns up below as the number 2 in the first equipment column of the table.
		Gui.find(editor, JComboBox.class, 0).setSelectedIndex(2);
		Gui.find(editor, JTextField.class, 3).setText("140");
		// A successful save shows no message and returns to the reservation list.
		assertTrue(this.click("Conferma").isEmpty());
		assertTrue(this.frame.getCentralPanel() instanceof ManageReservationPanel);
		final JTable table = this.table();
		assertEquals(1, table.getRowCount());
		final Object[] row = new Object[10];
		for (int i = 0; i < row.length; i++) {
			row[i] = table.getValueAt(0, i);
		}
		// The columns are surname, five equipment counts, price, arrival, departure and paid. An
		// unpaid reservation shows "No".
		assertEquals(List.of("Rossi", 2, 0, 0, 0, 0, 140, "01/07/2026", "08/07/2026", "No"), List.of(row));
	}

	@Test
	public void editASelectedReservationKeepingItsPaidState() throws Exception {
		// This reservation is saved as paid. The edit form must not clear that flag.
		this.addReservation("Rossi", day(2026, 7, 1), day(2026, 7, 8), 140, true);
		this.click("Prenotazioni");
		this.table().setRowSelectionInterval(0, 0);
		this.click("Modifica");
		assertTrue(this.frame.getCentralPanel() instanceof EditableReservationPanel);
		Gui.find(this.frame.getCentralPanel(), JTextField.class, 3).setText("150");
		// The edit replaces the selected reservation instead of adding one, so the count stays 1.
		// Column 6 of the table shows the new price.
		assertTrue(this.click("Conferma").isEmpty());
		assertEquals(1, this.model.getReservations().size());
		assertEquals(150, this.model.getReservation(0).getPrice());
		assertTrue(this.model.getReservation(0).isPayed());
		assertEquals(150, this.table().getValueAt(0, 6));
	}

	@Test
	public void aBadPriceShowsAnErrorAndResetsThePrice() throws Exception {
		this.addReservation("Rossi", day(2026, 7, 1), day(2026, 7, 8), 140, false);
		this.click("Prenotazioni");
		this.table().setRowSelectionInterval(0, 0);
		this.click("Modifica");
		// A decimal price fails the whole-number rule in the same way a negative one does.
		Gui.find(this.frame.getCentralPanel(), JTextField.class, 3).setText("12.5");
		assertEquals(List.of("Il prezzo deve essere un numero intero maggiore o uguale a 0"), this.click("Conferma"));
		// The field goes back to the stored 140 and the model is left unchanged.
		assertEquals("140", Gui.find(this.frame.getCentralPanel(), JTextField.class, 3).getText());
		assertEquals(140, this.model.getReservation(0).getPrice());
	}

	@Test
	public void deleteTheSelectedReservation() throws Exception {
		this.addReservation("Rossi", day(2026, 7, 1), day(2026, 7, 8), 140, false);
		this.addReservation("Bianchi", day(2026, 7, 1), day(2026, 7, 8), 90, false);
		this.click("Prenotazioni");
		// Row 0 is Rossi. After deleting it, Bianchi moves up to index 0 in both the model and the
		// table.
		this.table().setRowSelectionInterval(0, 0);
		this.click("Elimina");
		assertEquals("Bianchi", this.model.getReservation(0).getCustomerSurname());
		assertEquals(1, this.table().getRowCount());
		assertEquals("Bianchi", this.table().getValueAt(0, 0));
	}

	@Test
	public void withNoRowSelectedEditAndDeleteAskForARow() throws Exception {
		this.addReservation("Rossi", day(2026, 7, 1), day(2026, 7, 8), 140, false);
		this.click("Prenotazioni");
		// Without a selected row, both buttons show the same message and remove nothing.
		assertEquals(List.of("Seleziona una riga nella tabella"), this.click("Modifica"));
		assertEquals(List.of("Seleziona una riga nella tabella"), this.click("Elimina"));
		assertEquals(1, this.model.getReservations().size());
	}

	@Test
	public void deletePaidAndExpiredReservations() throws Exception {
		// Departure dates are taken relative to the current time so the test does not depend on
		// when it runs.
		final Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		final Calendar today = Calendar.getInstance();
		// Paid and gone since yesterday, so this is the only row removed.
		this.addReservation("Pagata", day(2020, 7, 1), yesterday, 100, true);
		// Expired but unpaid, so it stays.
		this.addReservation("Nonpagata", day(2020, 7, 1), yesterday, 100, false);
		// Paid but leaving today, so it does not count as expired yet and stays.
		this.addReservation("Oggi", day(2020, 7, 1), today, 100, true);
		this.click("Prenotazioni");
		this.click("Elimina pagate e scadute");
		assertEquals(2, this.table().getRowCount());
		assertEquals("Nonpagata", this.table().getValueAt(0, 0));
		assertEquals("Oggi", this.table().getValueAt(1, 0));
	}
}

/*
 * Drives the payments and takings screens against a model holding three reservations, each
 * starting 1 July 2026: Rossi 100 (unpaid), Bianchi 50 (paid) and Verdi 30 (unpaid). Each test
 * starts on the home panel. It clicks buttons by their text and reads the central panel's table,
 * its labels and the model's per-day takings.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import model.Beach;
import model.Model;
import view.MainFrame;
import view.StatisticsPanel;

public class PaymentsTest {
	private final MainFrame frame = new MainFrame();
	private final Model model = new Model();

	@Before
	public void openHome() throws Exception {
		// Each equipment total is set to 10, so the three one-item reservations below never run
		// short.
		this.model.setBeach(new Beach(10, 10, 10, 10, 10));
		this.reserve("Rossi", 5, 100, false);
		this.reserve("Bianchi", 6, 50, true);
		this.reserve("Verdi", 7, 30, false);
		Gui.run(() -> Main.start(this.frame, this.model).createHomePanel());
	}

	@After
	public void close() throws Exception {
		Gui.run(this.frame::dispose);
	}

	private void reserve(String surname, int leavingDay, int price, boolean payed) {
		// Calendar months are zero-based, so 6 is July. The stay runs from 1 July to the given
		// day. The price goes in as text, and the null last argument saves a new reservation
		// rather than replacing one.
		this.model.saveReservation(surname, new GregorianCalendar(2026, 6, 1), new GregorianCalendar(2026, 6, leavingDay),
				new Beach(1, 0, 0, 0, 0), Integer.toString(price), payed, null);
	}

	private List<String> click(String text) throws Exception {
		return Gui.run(() -> Gui.button(this.frame.getCentralPanel(), text).doClick());
	}

	private String label(int index) {
		return Gui.find(this.frame.getCentralPanel(), JLabel.class, index).getText();
	}

	@Test
	public void theUnpaidReservationsAreListedWithBothSums() throws Exception {
		this.click("Pagamenti");
		final JTable table = Gui.find(this.frame.getCentralPanel(), JTable.class, 0);
		assertEquals(2, table.getRowCount());
		// Only the unpaid rows are listed: surname, price and leaving date as dd/MM/yyyy. Rossi
		// leaves on the 5th and Verdi on the 7th, and Bianchi is left out because it is paid.
		assertEquals(List.of("Rossi", 100, "05/07/2026"), List.of(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2)));
		assertEquals("Verdi", table.getValueAt(1, 0));
		// Received is Bianchi's 50 alone, while due is Rossi's 100 plus Verdi's 30, which makes
		// 130.
		assertEquals("Pagamenti ricevuti: 50€", this.label(1));
		assertEquals("Pagamenti da ricevere: 130€", this.label(2));
	}

	@Test
	public void aConfirmedPaymentRefreshesTheTableAndTheSums() throws Exception {
		this.click("Pagamenti");
		final JTable table = Gui.find(this.frame.getCentralPanel(), JTable.class, 0);
		// Row 0 is Rossi. An empty result from the click means no message came up, and the table
		// and both sums update on the same panel: received 50 + 100 = 150, due 130 − 100 = 30.
		table.setRowSelectionInterval(0, 0);
		assertTrue(this.click("Conferma pagamento").isEmpty());
		assertTrue(this.model.getReservation(0).isPayed());
		assertEquals(1, table.getRowCount());
		assertEquals("Pagamenti ricevuti: 150€", this.label(1));
		assertEquals("Pagamenti da ricevere: 30€", this.label(2));
	}

	@Test
	public void theChartShowsThePaidTakingsPerDay() throws Exception {
		// Neri is paid and leaves on 5 July, the same day as unpaid Rossi.
		this.reserve("Neri", 5, 20, true);
		this.click("Incassi");
		assertTrue(this.frame.getCentralPanel() instanceof StatisticsPanel);
		final Map<Calendar, Integer> takings = this.model.getTakingsPerDay();
		// Only paid stays count, so 5 July holds Neri's 20 but not Rossi's 100, and 6 July holds
		// Bianchi's 50. The keys come out in date order, starting with 5 July.
		assertEquals(List.of(20, 50), List.copyOf(takings.values()));
		assertEquals(new GregorianCalendar(2026, 6, 5).getTime(), takings.keySet().iterator().next().getTime());
	}
}

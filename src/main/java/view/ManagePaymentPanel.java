/*
 * Lists payments in a read-only, single-selection table (surname, price, departure) and shows two
 * totals beside it. Received payments are set by the caller; outstanding payments are summed from
 * the table's price column. The caller fills the table with refreshTable followed by newRow for
 * each row. setToBePayed belongs after the rows are in place, since it reads the table at call
 * time. Conferma sends the selected row's surname to the observer.
 */
package view;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import view.interfaces.IManagePaymentPanel;

public class ManagePaymentPanel extends AbstractCenterPanel implements IManagePaymentPanel, ActionListener{
	private static final long serialVersionUID = 1L;
	private static final String[] HEADERS = {"Cognome", "Prezzo (€)", "Partenza"};
	
	/**
	 * Empty initial data; rows arrive only through newRow.
	 */
	private final Object[][] tableData = new Object[][]{};
	private IManagePaymentObserver observer;
	private final JLabel firstLbl = new JLabel("Gestione Pagamenti");
	private final JLabel payedLbl = new JLabel();
	private final JLabel toBePayedLbl = new JLabel();
	private final JButton confirmBtn = new JButton("Conferma pagamento");
	private final JScrollPane scrollPane;
	private final JTable table = new JTable(new DefaultTableModel(this.tableData, HEADERS) {
		private static final long serialVersionUID = 1L;
		@Override
		public boolean isCellEditable(int row, int column) {
			// Every cell reports false, so the table is read-only yet rows can still be selected.
			return false;
		}
	});
	
	public ManagePaymentPanel() {
		this.table.getTableHeader().setReorderingAllowed(false);
		this.table.getTableHeader().setResizingAllowed(false);
		this.table.setFillsViewportHeight(true);
		this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The default renderer for Object columns is a JLabel subclass; centring it centres every
		// cell of those columns.
		JLabel label = (JLabel)this.table.getDefaultRenderer(Object.class);
		label.setHorizontalAlignment(SwingConstants.CENTER);
    	this.scrollPane = new JScrollPane(this.table);
		this.scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    	
		Font font = new Font(Font.SERIF, Font.BOLD, 20);
		this.firstLbl.setFont(font);
		this.payedLbl.setFont(font);
		this.toBePayedLbl.setFont(font);
		
		SpringLayout layout = new SpringLayout();
		this.setLayout(layout);
		//positioning the title label
		layout.putConstraint(SpringLayout.NORTH, firstLbl, 0, SpringLayout.NORTH, this);
		layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.firstLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
		this.add(firstLbl);
		//positioning the payment labels
		layout.putConstraint(SpringLayout.NORTH, this.payedLbl, 150, SpringLayout.SOUTH, this.firstLbl);
		layout.putConstraint(SpringLayout.WEST, this.payedLbl, 10, SpringLayout.WEST, this);
		this.add(payedLbl);
		
		layout.putConstraint(SpringLayout.NORTH, this.toBePayedLbl, 20, SpringLayout.SOUTH, this.payedLbl);
		layout.putConstraint(SpringLayout.WEST, this.toBePayedLbl, 10, SpringLayout.WEST, this);
		this.add(this.toBePayedLbl);
		//positioning the JTable
		layout.putConstraint(SpringLayout.WEST, this.scrollPane, 350, SpringLayout.WEST, this);
		// The table spans from x=350 to the right edge, and from 20 px under the title to 20 px
		// above the bottom.
		layout.putConstraint(SpringLayout.NORTH, this.scrollPane, 20, SpringLayout.SOUTH, this.firstLbl);
		layout.putConstraint(SpringLayout.EAST, this.scrollPane, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.SOUTH, this.scrollPane, -20, SpringLayout.SOUTH, this);
		this.add(this.scrollPane);
		//positioning the button
		layout.putConstraint(SpringLayout.SOUTH, confirmBtn, -20, SpringLayout.SOUTH, this);
		// Centring the button 175 px left of the table's west edge puts it at x=175, the middle of
		// the 350 px strip that holds the totals.
		layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.confirmBtn, -175, SpringLayout.WEST, this.scrollPane);
		this.add(this.confirmBtn);
		
		this.confirmBtn.addActionListener(this);
	}

	
	@Override
	public void attachObserver(IManagePaymentObserver newObserver) {
		this.observer = newObserver;
	}
	
	
	/**
	 * Clearing the data vector directly sends no model notification, so fireTableDataChanged is
	 * what makes the table drop the old rows on screen.
	 */
	@Override
	public void refreshTable() {
		((DefaultTableModel)this.table.getModel()).getDataVector().clear();
		((DefaultTableModel)this.table.getModel()).fireTableDataChanged();
	}
	
	
	/**
	 * obj is expected in header order, and column 1 must hold an Integer for the cast in
	 * setToBePayed.
	 */
	@Override
	public void newRow(Object[] obj) {
		((DefaultTableModel)this.table.getModel()).addRow(obj);
	}
	
	
	@Override
	public void setPayed(int payed) {		
		this.payedLbl.setText(new StringBuilder("Pagamenti ricevuti: ").append(payed).append("€").toString());
	}
	
	
	@Override
	public void setToBePayed() {
		int cash = 0;
		// Sums column 1 over all rows. For example, prices 30 and 45 make the label read
		// "Pagamenti da ricevere: 75€".
		for(int i = 0; i < this.table.getRowCount(); i++) {
			cash += (int)this.table.getValueAt(i, 1);
		}
		this.toBePayedLbl.setText(new StringBuilder("Pagamenti da ricevere: ").append(cash).append("€").toString());
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if(source == this.confirmBtn) {
			try {
				// With no row selected, getSelectedRow returns -1 and getValueAt throws
				// ArrayIndexOutOfBoundsException, which is turned into the error dialog below.
				// Column 0 must hold a String for the cast.
				this.observer.confirmCmd((String)this.table.getValueAt(table.getSelectedRow(), 0));
			}catch(ArrayIndexOutOfBoundsException exc) {
				JOptionPane.showMessageDialog(this, "Seleziona una riga nella tabella", "Errore", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	
	//Public interface enforcing the implementation of methods necessary for the class to signal listeners
	public interface IManagePaymentObserver {
		void createTable();
		void confirmCmd(String surname);
	}
}

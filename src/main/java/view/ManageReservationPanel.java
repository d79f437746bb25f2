package view;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import view.interfaces.IManageReservationPanel;

/**
 * This panel shows a table which lists the reservations in a detailed
 * way. It shows 4 buttons to add, edit or delete a reservation and to delete all
 * expired and paid reservations.
 */
public class ManageReservationPanel extends AbstractCenterPanel implements IManageReservationPanel, ActionListener {

    /* PANEL SERIAL UID */
    private static final long serialVersionUID					= 1L;
    
    /* COLUMNS LABELS */
    private static final String[] HEADERS    					= {"Cognome", "", "", "", "", "", "Prezzo", "Da", "A", "Pagato"};
    
	/* TABLE DATA */
    private final Object[][] tableData							= new Object[0][];

    /* OBSERVER */
    private IManageReservationObserver observer;
    
    /* JBUTTONS */
    private final JButton addResBtn								= new JButton("Aggiungi");
    private final JButton editResBtn							= new JButton("Modifica");
    private final JButton deleteResBtn							= new JButton("Elimina");
    private final JButton deleteExpiredBtn						= new JButton("Elimina pagate e scadute");
    
    /* SCROLL PANE FOR TABLE */
    private final JScrollPane scrollPane;
    
    /* JTABLE */
    private final JTable table 									= new JTable(new DefaultTableModel(tableData, HEADERS) {
        private static final long serialVersionUID = 1L;

		@Override
        public boolean isCellEditable(int row, int column) {
            // No cell is editable in place; every change goes through the observer commands.
            return false;
        }
    });
    
    /**
     * Builds a read-only table plus four command buttons; button clicks only forward to the
     * observer, so attachObserver must be called before any button is used.
     */
    public ManageReservationPanel() {
    	/* GETTING TABLE HEADER BORDER */
    	final Border headerBorder	= UIManager.getBorder("TableHeader.cellBorder");
    	
    	/* CREATING HEADERS' IMAGES LABELS AND SETTING THE HEADERS' BORDERS */
    	final JLabel loungerLbl 	= new JLabel(HEADERS[1], new ImageIcon(getClass().getResource("/lounger.png")), JLabel.CENTER);
    	loungerLbl.setBorder(headerBorder);
    	final JLabel chairLbl = new JLabel(HEADERS[2], new ImageIcon(getClass().getResource("/chair.png")), JLabel.CENTER);
    	chairLbl.setBorder(headerBorder);
    	final JLabel deckchairLbl = new JLabel(HEADERS[3], new ImageIcon(getClass().getResource("/deckchair.png")), JLabel.CENTER);
    	deckchairLbl.setBorder(headerBorder);
    	final JLabel umbrellaLbl = new JLabel(HEADERS[4], new ImageIcon(getClass().getResource("/umbrella.png")), JLabel.CENTER);
    	umbrellaLbl.setBorder(headerBorder);
    	final JLabel cabinLbl = new JLabel(HEADERS[5], new ImageIcon(getClass().getResource("/cabin.png")), JLabel.CENTER);
    	cabinLbl.setBorder(headerBorder);
    	
    	/* RENDERER NEEDED TO SHOW THE ICONS IN THE COLUMNS HEADER */
    	final TableCellRenderer renderer = new JComponentTableCellRenderer();
    	
    	/* GETTING JTABLE TABLECOLUMNMODEL AND THE COLUMNS 1 TO 5 AND SETTING
    	 * THE HEADERS LABELS AS THEIR HEADER VALUES AND THE PREVIOUSLY CREATED
    	 * RENDERER AS THEIR HEADER RENDERER */
    	final TableColumnModel columnModel = table.getColumnModel();
    	// Indexes 1 to 5 are the empty entries in HEADERS; the empty text leaves only the icon
    	// visible. These are view indexes, which match the model at this point because nothing has
    	// been moved yet.
    	final TableColumn column1 = columnModel.getColumn(1);
    	final TableColumn column2 = columnModel.getColumn(2);
    	final TableColumn column3 = columnModel.getColumn(3);
    	final TableColumn column4 = columnModel.getColumn(4);
    	final TableColumn column5 = columnModel.getColumn(5);
    	column1.setHeaderRenderer(renderer);
    	column1.setHeaderValue(loungerLbl);   	
    	column2.setHeaderRenderer(renderer);
    	column2.setHeaderValue(chairLbl);
    	column3.setHeaderRenderer(renderer);
    	column3.setHeaderValue(deckchairLbl);
    	column4.setHeaderRenderer(renderer);
    	column4.setHeaderValue(umbrellaLbl);
    	column5.setHeaderRenderer(renderer);
    	column5.setHeaderValue(cabinLbl);
    	
    	/* SETTING TABLE PROPERTIES */
    	table.getTableHeader().setReorderingAllowed(false);
    	table.getTableHeader().setResizingAllowed(false);
    	table.setFillsViewportHeight(true);
    	table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	// Relies on the table's default Object renderer being a JLabel; centring it affects every
    	// cell that falls back to that renderer, which is all of them here.
    	final JLabel label = (JLabel)table.getDefaultRenderer(Object.class);
    	label.setHorizontalAlignment(SwingConstants.CENTER);
    	
    	/* CREATING SCROLL PANE FOR TABLE */
    	scrollPane = new JScrollPane(table);
    	scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    	
        /* ADDING CONSTRAINTS TO POSITION COMPONENTS */
	    SpringLayout layout = new SpringLayout();

	    this.setLayout(layout);

	    layout.putConstraint(SpringLayout.WEST, scrollPane, 0, SpringLayout.WEST, this);
	    layout.putConstraint(SpringLayout.NORTH, scrollPane, 0, SpringLayout.NORTH, this);
	    layout.putConstraint(SpringLayout.EAST, scrollPane, 0, SpringLayout.EAST, this);
	    // The table area is a fixed 400 pixels tall from the top edge, and the button row sits 20
	    // pixels below it.
	    layout.putConstraint(SpringLayout.SOUTH, scrollPane, 400, SpringLayout.NORTH, this);
	    this.add(scrollPane);
	    
	    final JPanel panel = new JPanel();
	    panel.setOpaque(false);
	    panel.add(addResBtn);
	    panel.add(editResBtn);
	    panel.add(deleteResBtn);
	    panel.add(deleteExpiredBtn);
	    layout.putConstraint(SpringLayout.NORTH, panel, 20, SpringLayout.SOUTH, scrollPane);
	    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, panel, 0, SpringLayout.HORIZONTAL_CENTER, this);
	    this.add(panel);
	    
	    /* ADDING ACTION LISTENERS */
	    addResBtn.addActionListener(this);
	    editResBtn.addActionListener(this);
	    deleteResBtn.addActionListener(this);
	    deleteExpiredBtn.addActionListener(this);
    }
    
    @Override
	public void attachObserver(IManageReservationObserver newObserver) {
    	// Only one observer is kept; a second call replaces the first.
    	this.observer = newObserver;
	}

	@Override
	public void refreshTable() {
		/* CLEARING ALL ROWS FROM THE TABLE */
		((DefaultTableModel) this.table.getModel()).getDataVector().clear();
		/* REFRESHING THE TABLE */
		((DefaultTableModel) this.table.getModel()).fireTableDataChanged();
	}

	@Override
	public void newRow(Object[] obj) {
		/* ADDING A NEW ROW TO THE TABLE */
		((DefaultTableModel) this.table.getModel()).addRow(obj);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		final Object source = e.getSource();
		if (source == this.addResBtn) {																/* ADD RESERVATION COMMAND */
			this.observer.addReservationCmd();
		} else if (source == this.editResBtn) {														/* EDIT RESERVATION COMMAND */
			try {
				// getSelectedRow gives -1 when nothing is selected; the panel does no check of its
				// own and shows the dialog only if the observer throws
				// ArrayIndexOutOfBoundsException for that index. No row sorter is installed, so
				// the view row equals the model row.
				this.observer.editReservationCmd(this.table.getSelectedRow());
			} catch (ArrayIndexOutOfBoundsException exc) {
				JOptionPane.showMessageDialog(this, "Seleziona una riga nella tabella", "Errore", JOptionPane.ERROR_MESSAGE);			
			}
		} else if (source == this.deleteResBtn) {													/* DELETE RESERVATION COMMAND */
			try {
				this.observer.deleteReservationCmd(this.table.getSelectedRow());
			} catch (ArrayIndexOutOfBoundsException exc) {
				JOptionPane.showMessageDialog(this, "Seleziona una riga nella tabella", "Errore", JOptionPane.ERROR_MESSAGE);			
			}
		} else if (source == this.deleteExpiredBtn) {												/* DELETE ALL EXPIRED RESERVATIONS COMMAND */
			this.observer.deleteExpiredCmd();
		}
		
	}
	
	/**
     * OBSERVER PATTERN
     */
	public interface IManageReservationObserver {
		
		/**
		 * CREATES THE TABLE
		 */
		void createTable();
		
		/**
		 * COMMAND NEEDED TO MANAGE THE CLICK ON THE ADD RESERVATION BUTTON
		 */
		void addReservationCmd();
		
		/**
		 * COMMAND NEEDED TO MANAGE THE CLICK ON THE EDIT RESERVATION BUTTON
		 * @param num ROW CORRESPONDING TO THE SELECTED RESERVATION
		 */
		void editReservationCmd(int num);
		
		/**
		 * COMMAND NEEDED TO MANAGE THE CLICK ON THE DELETE RESERVATION BUTTON
		 * @param num ROW CORRESPONDING TO THE SELECTED RESERVATION
		 */
		void deleteReservationCmd(int num);
		
		/**
		 * COMMAND NEEDED TO MANAGE THE CLICK ON THE DELETE ALL EXPIRED
		 * RESERVATIONS BUTTON
		 */
		void deleteExpiredCmd();
		
	}
	
	/**
	 * CLASS NEEDED TO SHOW ICONS IN THE TABLE COLUMNS HEADERS
	 */
	private class JComponentTableCellRenderer implements TableCellRenderer {
		@Override
		public Component getTableCellRendererComponent(JTable newTable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// Returns the header value itself as the painted component, so every column using this
			// renderer must have a JComponent as header value; a plain String there would throw
			// ClassCastException. The selection and focus flags are ignored.
			return (JComponent) value;
		}
	}
}

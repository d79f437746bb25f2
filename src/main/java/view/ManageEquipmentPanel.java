/*
 * Shows an editable form with one text field per equipment type, prefilled with the counts read
 * from a Beach. When Conferma is pressed, the raw texts go to an observer. Values are neither
 * parsed nor checked here; confirmCmd receives whatever strings the fields hold, in the order
 * loungers, chairs, deckchairs, umbrellas, cabins, which is also the top-to-bottom order on
 * screen. resetFields writes a Beach's counts back into the fields, so unconfirmed edits can be
 * discarded. attachObserver has to be called before the first click, because actionPerformed uses
 * the observer directly.
 */
package view;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

import model.Beach;

import view.interfaces.IManageEquipmentPanel;

public class ManageEquipmentPanel extends AbstractCenterPanel implements IManageEquipmentPanel, ActionListener {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Preferred width of each count field, in columns.
	 */
	private static final int COLUMN_NUMBER = 4;
	/**
	 * Labels are spaced 35 px apart while each field is anchored 40 px below the label above it,
	 * so every field sits 5 px lower than its own label.
	 */
	private static final int NORTH_LBL_GAP = 35;
	private static final int WEST_EAST_GAP = 120;
	private static final int NORTH_TXT_GAP = 40;
	
	private IManageEquipmentPanelObserver observer;
	private final JLabel firstLbl =  new JLabel("Indicare il numero totale per tipo di attrezzatura");
	private final JLabel loungersLbl;
	private final JLabel umbrellasLbl;
	private final JLabel cabinsLbl;
	private final JLabel chairsLbl;
	private final JLabel deckchairsLbl;
	private final JTextField loungerTxt;
	private final JTextField umbrellasTxt;
	private final JTextField cabinsTxt;
	private final JTextField chairsTxt;
	private final JTextField deckchairsTxt;
	private final JButton confirmBtn;
	
	/**
	 * The beach is only read to fill the fields; no reference to it is kept.
	 */
	public ManageEquipmentPanel(Beach beach) {
		// Each label shows its icon with the text to the right. The images are looked up at the
		// classpath root, so they must be present there.
		this.loungersLbl = new JLabel("Lettini", new ImageIcon(this.getClass().getResource("/lounger.png")), SwingConstants.CENTER);
		loungersLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		this.umbrellasLbl = new JLabel("Ombrelloni", new ImageIcon(this.getClass().getResource("/umbrella.png")), SwingConstants.CENTER);
		umbrellasLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		this.cabinsLbl = new JLabel("Cabine", new ImageIcon(this.getClass().getResource("/cabin.png")), SwingConstants.CENTER);
		cabinsLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		this.chairsLbl = new JLabel("Sedie", new ImageIcon(this.getClass().getResource("/chair.png")), SwingConstants.CENTER);
		chairsLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		this.deckchairsLbl = new JLabel("Sedie a sdraio", new ImageIcon(this.getClass().getResource("/deckchair.png")), SwingConstants.CENTER);
		deckchairsLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Integer.toString gives the plain decimal count; for example, 12 loungers show as "12".
		this.loungerTxt = new JTextField(Integer.toString(beach.getLoungers()), COLUMN_NUMBER);
		this.umbrellasTxt = new JTextField(Integer.toString(beach.getUmbrellas()), COLUMN_NUMBER);
		this.cabinsTxt = new JTextField(Integer.toString(beach.getCabins()), COLUMN_NUMBER);
		this.chairsTxt = new JTextField(Integer.toString(beach.getChairs()), COLUMN_NUMBER);
		this.deckchairsTxt = new JTextField(Integer.toString(beach.getDeckchairs()), COLUMN_NUMBER);
		this.confirmBtn = new JButton("Conferma");
		
		Font font = new Font(Font.SERIF, Font.BOLD, 20);
		this.firstLbl.setFont(font);
		this.loungersLbl.setFont(font);
		this.umbrellasLbl.setFont(font);
		this.cabinsLbl.setFont(font);
		this.chairsLbl.setFont(font);
		this.deckchairsLbl.setFont(font);
		
		SpringLayout layout = new SpringLayout();
		this.setLayout(layout);
		//positioning the title label
		layout.putConstraint(SpringLayout.NORTH, firstLbl, 20, SpringLayout.NORTH, this);
		layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.firstLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
		this.add(firstLbl);
		//positioning the equipment labels
		layout.putConstraint(SpringLayout.NORTH, this.loungersLbl, 50, SpringLayout.SOUTH, this.firstLbl);
		// The first row starts 50 px below the title, and each later label chains off the one
		// above it, so moving one label shifts every row beneath it.
		layout.putConstraint(SpringLayout.WEST, this.loungersLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
		this.add(this.loungersLbl);
		layout.putConstraint(SpringLayout.NORTH, this.chairsLbl, NORTH_LBL_GAP, SpringLayout.SOUTH, this.loungersLbl);
		layout.putConstraint(SpringLayout.WEST, this.chairsLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
		this.add(this.chairsLbl);
		layout.putConstraint(SpringLayout.NORTH, this.deckchairsLbl, NORTH_LBL_GAP, SpringLayout.SOUTH, this.chairsLbl);
		layout.putConstraint(SpringLayout.WEST, this.deckchairsLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
		this.add(this.deckchairsLbl);
		layout.putConstraint(SpringLayout.NORTH, this.umbrellasLbl, NORTH_LBL_GAP, SpringLayout.SOUTH, this.deckchairsLbl);
		layout.putConstraint(SpringLayout.WEST, this.umbrellasLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
		this.add(this.umbrellasLbl);
		layout.putConstraint(SpringLayout.NORTH, this.cabinsLbl, NORTH_LBL_GAP, SpringLayout.SOUTH, this.umbrellasLbl);
		layout.putConstraint(SpringLayout.WEST, this.cabinsLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
		this.add(this.cabinsLbl);
		
		layout.putConstraint(SpringLayout.NORTH, this.loungerTxt, 55, SpringLayout.SOUTH, firstLbl);
		// The value 55, against 50 for the lounger label, keeps the same 5 px drop used on the
		// other rows. Fields are right-aligned 120 px from the east edge, mirroring the labels 120
		// px from the west edge.
		layout.putConstraint(SpringLayout.EAST, this.loungerTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
		this.add(this.loungerTxt);
		layout.putConstraint(SpringLayout.NORTH, this.chairsTxt, NORTH_TXT_GAP, SpringLayout.SOUTH, this.loungersLbl);
		layout.putConstraint(SpringLayout.EAST, this.chairsTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
		this.add(this.chairsTxt);
		layout.putConstraint(SpringLayout.NORTH, this.deckchairsTxt, NORTH_TXT_GAP, SpringLayout.SOUTH, this.chairsLbl);
		layout.putConstraint(SpringLayout.EAST, this.deckchairsTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
		this.add(this.deckchairsTxt);
		layout.putConstraint(SpringLayout.NORTH, this.umbrellasTxt, NORTH_TXT_GAP, SpringLayout.SOUTH, this.deckchairsLbl);
		layout.putConstraint(SpringLayout.EAST, this.umbrellasTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
		this.add(this.umbrellasTxt);
		layout.putConstraint(SpringLayout.NORTH, this.cabinsTxt, NORTH_TXT_GAP, SpringLayout.SOUTH, this.umbrellasLbl);
		layout.putConstraint(SpringLayout.EAST, this.cabinsTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
		this.add(this.cabinsTxt);
		
		layout.putConstraint(SpringLayout.NORTH, this.confirmBtn, 30, SpringLayout.SOUTH, this.cabinsTxt);
		// The button hangs 30 px below the last field, so it follows the form if rows are moved.
		layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.confirmBtn, 0, SpringLayout.HORIZONTAL_CENTER, this);
		this.add(this.confirmBtn);
		
		this.confirmBtn.addActionListener(this);
	}

	
	
	//Public interface enforcing the implementation of methods necessary for the class to signal listeners
	public interface IManageEquipmentPanelObserver{
		void confirmCmd(String lounger, String chairs, String deckchairs, String umbrellas, String cabins);
	}	
	
	
	
	@Override
	public void attachObserver(IManageEquipmentPanelObserver newObserver) {
		this.observer = newObserver;
	}

	
	
	@Override
	public void resetFields(Beach beach) {
		// Each field shows the beach's current count again, replacing any unconfirmed edit; the
		// order matches confirmCmd's arguments.
		this.loungerTxt.setText(Integer.toString(beach.getLoungers()));
		this.chairsTxt.setText(Integer.toString(beach.getChairs()));
		this.deckchairsTxt.setText(Integer.toString(beach.getDeckchairs()));
		this.umbrellasTxt.setText(Integer.toString(beach.getUmbrellas()));
		this.cabinsTxt.setText(Integer.toString(beach.getCabins()));
	}
	
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if(source == this.confirmBtn) {
			// Arguments follow screen order, not field-declaration order: lounger, chairs,
			// deckchairs, umbrellas, cabins.
			this.observer.confirmCmd(this.loungerTxt.getText(), this.chairsTxt.getText(), this.deckchairsTxt.getText(),
					this.umbrellasTxt.getText(), this.cabinsTxt.getText());
		}
	}
}

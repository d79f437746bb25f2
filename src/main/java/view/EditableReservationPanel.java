/*
 * Form for creating or editing a reservation. The constructor fills the widgets from the given
 * Reservation when one is supplied, then lays them out in two bordered sub-panels with a button
 * row below them. A controller registers through attachObserver, and this must happen before any
 * button is pressed, because actionPerformed calls the observer directly. Pressing confirm
 * collects the surname, both dates, the five equipment counts packed into a Beach, the raw price
 * text, the paid flag and the original reservation, and hands them all to the observer. The
 * controller can write a recomputed price back through resetPriceField.
 */
package view;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import model.Beach;
import model.Reservation;

import view.interfaces.IEditableReservationPanel;

/**
 * This class implements the editable Panel that shows the data of a Reservation.
 */
public class EditableReservationPanel extends AbstractCenterPanel implements IEditableReservationPanel,
                                                    ActionListener {
  private static final long serialVersionUID = 1L;
  private static final int NORTH_GAP = 25;
  private static final int WEST_GAP = 5;
  /**
   * Distance kept between each equipment combo box's right edge and the right edge of the
   * reservation sub-panel, so all five combos line up in one column.
   */
  private static final int EAST_CMB_GAP = 110;
  /**
   * Widths in text columns: the surname field is 10 columns wide and also sets the preferred size
   * of both date choosers, while the price field is 4 columns wide.
   */
  private static final int COLUMN_NUMBER_SURNAME = 10;
  private static final int COLUMN_NUMBER_DEFAULT = 4;
  /**
   * Choices for each equipment combo box. Each value equals its own index, which lets the
   * constructor show a count with setSelectedIndex(count), so only counts from 0 to 10 can be
   * displayed.
   */
  private static final Integer[] COMBO_BOX_DATA = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
  private IEditableReservationObserver observer;
  /**
   * Reservation given at construction, possibly null; after the constructor it is only passed back
   * unchanged as the last argument of confirmCmd.
   */
  private final Reservation reservation;
  private final JLabel surnameLbl = new JLabel("Cognome");
  private final JLabel comingLbl = new JLabel("Arrivo");
  private final JLabel leavingLbl = new JLabel("Partenza");
  private final JLabel priceLbl = new JLabel("Prezzo");
  private final JLabel payedLbl = new JLabel("Pagato?");
  private final JLabel loungerLbl = new JLabel("Lettini");
  private final JLabel chairLbl = new JLabel("Sedie");
  private final JLabel deckchairLbl = new JLabel("Sedie a sdraio");
  private final JLabel umbrellaLbl = new JLabel("Ombrelloni");
  private final JLabel cabinLbl = new JLabel("Cabine");
  private final JTextField surnameTxt = new JTextField(COLUMN_NUMBER_SURNAME);
  private final JDateChooser comingDate = new JDateChooser();
  private final JDateChooser leavingDate = new JDateChooser();
  private final JTextField priceTxt = new JTextField(COLUMN_NUMBER_DEFAULT);
  private final JCheckBox payedChk = new JCheckBox();
  private final JComboBox<Integer> loungerCmb = new JComboBox<>(COMBO_BOX_DATA);
  private final JComboBox<Integer> chairCmb = new JComboBox<>(COMBO_BOX_DATA);
  private final JComboBox<Integer> deckchairCmb = new JComboBox<>(COMBO_BOX_DATA);
  private final JComboBox<Integer> umbrellaCmb = new JComboBox<>(COMBO_BOX_DATA);
  private final JComboBox<Integer> cabinCmb = new JComboBox<>(COMBO_BOX_DATA);
  private final JPanel infoCustomerPnl;
  private final JPanel resBeachPnl;
  private final JButton confirmBtn;
  private final JButton cancelBtn;

  /**
   * Constructor.
   * 
   * @param res
   *          the reservation that the Panel represents.
   */
  public EditableReservationPanel(final Reservation res) {
    this.reservation = res;

    // Only a non-null reservation pre-fills the widgets; with null the text fields stay empty,
    // each combo shows its first entry 0 and the paid box stays enabled.
    if (this.reservation != null) {
      this.surnameTxt.setText(this.reservation.getCustomerSurname());
      this.comingDate.setCalendar(this.reservation.getBeginning());
      this.leavingDate.setCalendar(this.reservation.getEnd());
      this.priceTxt.setText(Integer.toString(this.reservation.getPrice()));
      // The paid flag is shown but locked when an existing reservation is loaded, so confirm sends
      // back the state it was loaded with.
      this.payedChk.setSelected(this.reservation.isPayed());
      this.payedChk.setEnabled(false);
      // Each count is used directly as an index, relying on COMBO_BOX_DATA holding value i at
      // index i: a reservation with 3 loungers selects index 3, which displays 3. A count above 10
      // or below -1 is outside the list, and JComboBox rejects it with an
      // IllegalArgumentException.
      this.loungerCmb.setSelectedIndex(this.reservation.getResBeach().getLoungers());
      this.chairCmb.setSelectedIndex(this.reservation.getResBeach().getChairs());
      this.deckchairCmb.setSelectedIndex(this.reservation.getResBeach().getDeckchairs());
      this.umbrellaCmb.setSelectedIndex(this.reservation.getResBeach().getUmbrellas());
      this.cabinCmb.setSelectedIndex(this.reservation.getResBeach().getCabins());
    }

    this.infoCustomerPnl = new JPanel();
    this.resBeachPnl = new JPanel();
    this.confirmBtn = new JButton("Conferma");
    this.cancelBtn = new JButton("Annulla");

    // One bold 20-point serif font is applied to every label; the input widgets keep their default
    // fonts.
    final Font font = new Font(Font.SERIF, Font.BOLD, 20);
    this.surnameLbl.setFont(font);
    this.comingLbl.setFont(font);
    this.leavingLbl.setFont(font);
    this.priceLbl.setFont(font);
    this.payedLbl.setFont(font);
    this.loungerLbl.setFont(font);
    this.umbrellaLbl.setFont(font);
    this.cabinLbl.setFont(font);
    this.chairLbl.setFont(font);
    this.deckchairLbl.setFont(font);
    // The date choosers take the surname field's preferred size, so the three inputs in the
    // customer box have the same width.
    this.comingDate.setPreferredSize(this.surnameTxt.getPreferredSize());
    this.leavingDate.setPreferredSize(this.surnameTxt.getPreferredSize());

    final SpringLayout layout = new SpringLayout();
    this.setLayout(layout);

    final SpringLayout infoCustomerLayout = new SpringLayout();
    this.infoCustomerPnl.setLayout(infoCustomerLayout);
    // The same black line border is shared by both titled borders.
    final Border blackBorder = BorderFactory.createLineBorder(Color.BLACK);
    this.infoCustomerPnl.setBorder(BorderFactory.createTitledBorder(blackBorder, "Info Cliente"));
    /* The Panel is transparent to see the background. */
    this.infoCustomerPnl.setOpaque(false);

    /* Places the info customer panel on the left side of this Panel. */
    layout.putConstraint(SpringLayout.WEST, this.infoCustomerPnl, WEST_GAP * 3, SpringLayout.WEST, this);
    // The customer box spans from 15 pixels inside the left edge to 400 pixels before the right
    // edge, and from 25 pixels below the top to 75 pixels above the bottom; that bottom margin is
    // where the button row is placed.
    layout.putConstraint(SpringLayout.NORTH, this.infoCustomerPnl, NORTH_GAP, SpringLayout.NORTH, this);
    layout.putConstraint(SpringLayout.SOUTH, this.infoCustomerPnl, -75, SpringLayout.SOUTH, this);
    layout.putConstraint(SpringLayout.EAST, this.infoCustomerPnl, -400, SpringLayout.EAST, this);
    this.add(this.infoCustomerPnl);

    final SpringLayout resBeachLayout = new SpringLayout();
    this.resBeachPnl.setLayout(resBeachLayout);
    this.resBeachPnl.setBorder(BorderFactory.createTitledBorder(blackBorder, "Info Prenotazione"));
    /* The Panel is transparent to see the background. */
    this.resBeachPnl.setOpaque(false);

    /* Places the info reservation panel to the right of the info customer panel. */
    layout.putConstraint(SpringLayout.WEST, this.resBeachPnl, WEST_GAP * 10, SpringLayout.EAST, this.infoCustomerPnl);
    // The reservation box shares the customer box's top and bottom margins, starts 50 pixels to
    // its right and stops 15 pixels before the panel's right edge, so it takes whatever width the
    // customer box leaves.
    layout.putConstraint(SpringLayout.NORTH, this.resBeachPnl, NORTH_GAP, SpringLayout.NORTH, this);
    layout.putConstraint(SpringLayout.SOUTH, this.resBeachPnl, -75, SpringLayout.SOUTH, this);
    layout.putConstraint(SpringLayout.EAST, this.resBeachPnl, -WEST_GAP * 3, SpringLayout.EAST, this);
    this.add(this.resBeachPnl);

    /* Controls the layout of the info customer panel. */
    infoCustomerLayout.putConstraint(SpringLayout.WEST, this.surnameLbl, WEST_GAP, SpringLayout.WEST, this.infoCustomerPnl);
    infoCustomerLayout.putConstraint(SpringLayout.NORTH, this.surnameLbl, NORTH_GAP, SpringLayout.NORTH, this.infoCustomerPnl);
    this.infoCustomerPnl.add(this.surnameLbl);
    // Each input's left edge sits 155 pixels in from the customer box's right edge, giving the
    // surname field and both date choosers one shared column regardless of how wide the labels
    // are.
    infoCustomerLayout.putConstraint(SpringLayout.WEST, this.surnameTxt, -155, SpringLayout.EAST, this.infoCustomerPnl);
    infoCustomerLayout.putConstraint(SpringLayout.NORTH, this.surnameTxt, NORTH_GAP, SpringLayout.NORTH, this.infoCustomerPnl);
    this.infoCustomerPnl.add(this.surnameTxt);

    infoCustomerLayout.putConstraint(SpringLayout.WEST, this.comingLbl, WEST_GAP, SpringLayout.WEST, this.infoCustomerPnl);
    infoCustomerLayout.putConstraint(SpringLayout.NORTH, this.comingLbl, NORTH_GAP, SpringLayout.SOUTH, this.surnameLbl);
    this.infoCustomerPnl.add(this.comingLbl);
    infoCustomerLayout.putConstraint(SpringLayout.WEST, this.comingDate, -155, SpringLayout.EAST, this.infoCustomerPnl);
    // Inputs are chained to the input above with a 33-pixel gap, while labels are chained to the
    // label above with a 25-pixel gap, so the two vertical stacks are positioned independently of
    // each other.
    infoCustomerLayout.putConstraint(SpringLayout.NORTH, this.comingDate, NORTH_GAP + 8, SpringLayout.SOUTH, this.surnameTxt);
    this.infoCustomerPnl.add(this.comingDate);

    infoCustomerLayout.putConstraint(SpringLayout.WEST, this.leavingLbl, WEST_GAP, SpringLayout.WEST, this.infoCustomerPnl);
    infoCustomerLayout.putConstraint(SpringLayout.NORTH, this.leavingLbl, NORTH_GAP, SpringLayout.SOUTH, this.comingLbl);
    this.infoCustomerPnl.add(this.leavingLbl);
    infoCustomerLayout.putConstraint(SpringLayout.WEST, this.leavingDate, -155, SpringLayout.EAST, this.infoCustomerPnl);
    infoCustomerLayout.putConstraint(SpringLayout.NORTH, this.leavingDate, NORTH_GAP + 8, SpringLayout.SOUTH, this.comingDate);
    this.infoCustomerPnl.add(this.leavingDate);

    /* Controls the layout of the info reservation panel. */
    resBeachLayout.putConstraint(SpringLayout.WEST, this.loungerLbl, WEST_GAP, SpringLayout.WEST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.loungerLbl, NORTH_GAP, SpringLayout.NORTH, this.resBeachPnl);
    this.resBeachPnl.add(this.loungerLbl);
    // Combo boxes are pinned by their right edge rather than their left, 110 pixels in from the
    // box's right edge, so combos of different widths still end in one column.
    resBeachLayout.putConstraint(SpringLayout.EAST, this.loungerCmb, -EAST_CMB_GAP, SpringLayout.EAST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.loungerCmb, NORTH_GAP, SpringLayout.NORTH, this.resBeachPnl);
    this.resBeachPnl.add(this.loungerCmb);

    resBeachLayout.putConstraint(SpringLayout.WEST, this.chairLbl, WEST_GAP, SpringLayout.WEST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.chairLbl, NORTH_GAP, SpringLayout.SOUTH, this.loungerLbl);
    this.resBeachPnl.add(this.chairLbl);
    resBeachLayout.putConstraint(SpringLayout.EAST, this.chairCmb, -EAST_CMB_GAP, SpringLayout.EAST, this.resBeachPnl);
    // Each combo's top is anchored to the same component as its own label's top, namely the label
    // of the previous row, so label and combo start at the same height.
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.chairCmb, NORTH_GAP, SpringLayout.SOUTH, this.loungerLbl);
    this.resBeachPnl.add(this.chairCmb);

    resBeachLayout.putConstraint(SpringLayout.WEST, this.deckchairLbl, WEST_GAP, SpringLayout.WEST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.deckchairLbl, NORTH_GAP, SpringLayout.SOUTH, this.chairLbl);
    this.resBeachPnl.add(this.deckchairLbl);
    resBeachLayout.putConstraint(SpringLayout.EAST, this.deckchairCmb, -EAST_CMB_GAP, SpringLayout.EAST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.deckchairCmb, NORTH_GAP, SpringLayout.SOUTH, this.chairLbl);
    this.resBeachPnl.add(this.deckchairCmb);

    resBeachLayout.putConstraint(SpringLayout.WEST, this.umbrellaLbl, WEST_GAP, SpringLayout.WEST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.umbrellaLbl, NORTH_GAP, SpringLayout.SOUTH, this.deckchairLbl);
    this.resBeachPnl.add(this.umbrellaLbl);
    resBeachLayout.putConstraint(SpringLayout.EAST, this.umbrellaCmb, -EAST_CMB_GAP, SpringLayout.EAST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.umbrellaCmb, NORTH_GAP, SpringLayout.SOUTH, this.deckchairLbl);
    this.resBeachPnl.add(this.umbrellaCmb);

    resBeachLayout.putConstraint(SpringLayout.WEST, this.cabinLbl, WEST_GAP, SpringLayout.WEST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.cabinLbl, NORTH_GAP, SpringLayout.SOUTH, this.umbrellaLbl);
    this.resBeachPnl.add(this.cabinLbl);
    resBeachLayout.putConstraint(SpringLayout.EAST, this.cabinCmb, -EAST_CMB_GAP, SpringLayout.EAST, this.resBeachPnl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.cabinCmb, NORTH_GAP, SpringLayout.SOUTH, this.umbrellaLbl);
    this.resBeachPnl.add(this.cabinCmb);

    resBeachLayout.putConstraint(SpringLayout.WEST, this.priceLbl, WEST_GAP, SpringLayout.WEST, this.resBeachPnl);
    // The last row is chained left to right: price label, price field 20 pixels after it, paid
    // label 20 pixels after the field, and checkbox 20 pixels after that label, all anchored 25
    // pixels below the cabin label.
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.priceLbl, NORTH_GAP, SpringLayout.SOUTH, this.cabinLbl);
    this.resBeachPnl.add(this.priceLbl);
    resBeachLayout.putConstraint(SpringLayout.WEST, this.priceTxt, WEST_GAP * 4, SpringLayout.EAST, this.priceLbl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.priceTxt, NORTH_GAP, SpringLayout.SOUTH, this.cabinLbl);
    this.resBeachPnl.add(this.priceTxt);

    resBeachLayout.putConstraint(SpringLayout.WEST, this.payedLbl, WEST_GAP * 4, SpringLayout.EAST,
                                                                                          this.priceTxt);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.payedLbl, NORTH_GAP, SpringLayout.SOUTH, this.cabinLbl);
    this.resBeachPnl.add(this.payedLbl);
    resBeachLayout.putConstraint(SpringLayout.WEST, this.payedChk, WEST_GAP * 4, SpringLayout.EAST,
                                                                                           this.payedLbl);
    resBeachLayout.putConstraint(SpringLayout.NORTH, this.payedChk, NORTH_GAP, SpringLayout.SOUTH, this.cabinLbl);
    // Transparent like the sub-panels, so the background image drawn by the parent class shows
    // through.
    this.payedChk.setOpaque(false);
    this.resBeachPnl.add(this.payedChk);

    /* Horizontally centers the button Panel in this Panel. */
    final JPanel panel = new JPanel();
    // The buttons share a plain panel that is centered horizontally and placed 20 pixels below the
    // customer box, which falls inside that box's 75-pixel bottom margin.
    panel.setOpaque(false);
    panel.add(this.confirmBtn);
    panel.add(this.cancelBtn);
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, panel, 0, SpringLayout.HORIZONTAL_CENTER, this);
    layout.putConstraint(SpringLayout.NORTH, panel, WEST_GAP * 4, SpringLayout.SOUTH, this.infoCustomerPnl);
    this.add(panel);

    /* Registers the actionListener on the buttons to this Panel. */
    this.confirmBtn.addActionListener(this);
    this.cancelBtn.addActionListener(this);
  }

  /**
   * The observer of the class.
   * 
   * @param newObserver
   *          the observer that must implements the necessary methods of the class.
   */
  @Override
  public void attachObserver(final IEditableReservationObserver newObserver) {
    // Replaces any earlier observer; only one observer receives the button notifications at a
    // time.
    this.observer = newObserver;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    final Object source = e.getSource();

    /* If the confirm button is pressed, it will be notified to the controller. */
    if (source == this.confirmBtn) {
      // Combo values are unboxed from Integer in the order loungers, umbrellas, cabins, chairs,
      // deckchairs, which differs from the on-screen order. The price is sent as unparsed text and
      // the dates as the choosers' current Calendar objects; this panel does no validation of its
      // own.
      this.observer.confirmCmd(this.surnameTxt.getText(), this.comingDate.getCalendar(), this.leavingDate.getCalendar(),
                               new Beach((int) this.loungerCmb.getSelectedItem(), (int) this.umbrellaCmb.getSelectedItem(),
                                         (int) this.cabinCmb.getSelectedItem(), (int) this.chairCmb.getSelectedItem(),
                                         (int) this.deckchairCmb.getSelectedItem()),
                               this.priceTxt.getText(), this.payedChk.isSelected(), this.reservation);

      /* If the cancel button is pressed, it will be notified to the controller. */
    } else if (source == this.cancelBtn) {
      // Cancel carries no data, and nothing in the form is reset here.
      this.observer.cancelCmd();
    }
  }

  @Override
  public void resetPriceField(final int price) {
    // Overwrites whatever the user typed in the price field with the given number; for example, 45
    // becomes the text "45".
    this.priceTxt.setText(Integer.toString(price));
  }

  /**
   * The observer that must implemented in the controller of the class.
   */
  public interface IEditableReservationObserver {
    /**
     * The confirm button command of the class.
     * 
     * @param surname
     *          the customer surname in the reservation.
     * @param comingDate
     *          the arriving date of the customer.
     * @param leavingDate
     *          the leaving date of the customer.
     * @param beach
     *          the beach requested in the reservation.
     * @param payed
     *          true is the reservation is payed.
     * @param price
     *          the price of the reservation.
     * @param reservation
     *          the modified reservation.
     */
    void confirmCmd(final String surname, final Calendar comingDate, final Calendar leavingDate, final Beach beach,
                    final String price, final boolean payed, final Reservation reservation);

    /**
     * The cancel button command of the Panel.
     */
    void cancelCmd();
  }
}

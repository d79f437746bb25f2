package view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SpringLayout;

import view.interfaces.IHomePanel;

/**
 * This class implements the home Panel of the application that shows the user
 * logged in the program and some button to choose which command to execute.
 */
public class HomePanel extends AbstractCenterPanel implements IHomePanel, ActionListener {
  private static final long serialVersionUID = 1L;
  private static final int FIRST_GAP = 50;
  private static final int NORTH_GAP = 35;
  private static final int WEST_EAST_GAP = 120;
  /**
   * Set through attachObserver. It must be attached before any button is pressed, because
   * actionPerformed calls it unchecked.
   */
  private IHomePanelObserver observer;
  private final JLabel userLbl = new JLabel("Utente loggato: ");
  private final JLabel equipmentLbl = new JLabel("Modifica attrezzattura");
  private final JLabel reservationLbl = new JLabel("Gestisci prenotazioni");
  private final JLabel paymentLbl = new JLabel("Gestisci pagamenti");
  private final JLabel earningsLbl = new JLabel("Statistiche incassi");
  private final JLabel weatherLbl = new JLabel("Previsioni meteo");
  private final JButton equipmentBtn = new JButton("Attrezzatura");
  private final JButton reservationBtn = new JButton("Prenotazioni");
  private final JButton paymentBtn = new JButton("Pagamenti");
  private final JButton earningsBtn = new JButton("Incassi");
  private final JButton weatherBtn = new JButton("Meteo");
  private final JProgressBar progressBar = new JProgressBar();

  /**
   * Constructor.
   */
  public HomePanel() {
    final Font font = new Font(Font.SERIF, Font.BOLD, 20);
    this.userLbl.setFont(font);
    this.equipmentLbl.setFont(font);
    this.reservationLbl.setFont(font);
    this.paymentLbl.setFont(font);
    this.earningsLbl.setFont(font);
    this.weatherLbl.setFont(font);
    this.progressBar.setForeground(Color.BLACK);
    // An indeterminate bar animates without a progress value. It stays hidden until
    // setProgressBarVisible(true) is called.
    this.progressBar.setIndeterminate(true);
    this.setProgressBarVisible(false);

    final SpringLayout layout = new SpringLayout();
    this.setLayout(layout);

    /* Horizontally centers the user label. */
    layout.putConstraint(SpringLayout.NORTH, this.userLbl, 20, SpringLayout.NORTH, this);
    // The user label sits 20 px below the top edge and heads the page; the first label and button
    // row hang 50 px below it.
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.userLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
    this.add(this.userLbl);

    /* Controls the layout of the labels. */
    layout.putConstraint(SpringLayout.NORTH, this.equipmentLbl, FIRST_GAP, SpringLayout.SOUTH, this.userLbl);
    layout.putConstraint(SpringLayout.WEST, this.equipmentLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
    this.add(this.equipmentLbl);

    layout.putConstraint(SpringLayout.NORTH, this.reservationLbl, NORTH_GAP, SpringLayout.SOUTH, this.equipmentLbl);
    layout.putConstraint(SpringLayout.WEST, this.reservationLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
    this.add(this.reservationLbl);

    layout.putConstraint(SpringLayout.NORTH, this.paymentLbl, NORTH_GAP, SpringLayout.SOUTH, this.reservationLbl);
    layout.putConstraint(SpringLayout.WEST, this.paymentLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
    this.add(this.paymentLbl);

    layout.putConstraint(SpringLayout.NORTH, this.earningsLbl, NORTH_GAP, SpringLayout.SOUTH, this.paymentLbl);
    layout.putConstraint(SpringLayout.WEST, this.earningsLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
    this.add(this.earningsLbl);

    layout.putConstraint(SpringLayout.NORTH, this.weatherLbl, NORTH_GAP, SpringLayout.SOUTH, this.earningsLbl);
    layout.putConstraint(SpringLayout.WEST, this.weatherLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
    this.add(this.weatherLbl);

    /* Controls the layout of the buttons. */
    final Dimension buttonSize = this.reservationBtn.getPreferredSize();
    // All buttons take the reservation button's preferred size so they form one equal-width
    // column. A longer caption on another button would be truncated to fit.
    this.equipmentBtn.setPreferredSize(buttonSize);
    this.paymentBtn.setPreferredSize(buttonSize);
    this.earningsBtn.setPreferredSize(buttonSize);
    this.weatherBtn.setPreferredSize(buttonSize);

    // Each button's top uses the same anchor and gap as its row's label, which is the bottom of
    // the label above. Label and button share a row, and buttons hang from labels rather than from
    // the previous button.
    layout.putConstraint(SpringLayout.NORTH, this.equipmentBtn, FIRST_GAP, SpringLayout.SOUTH, this.userLbl);
    // Labels sit 120 px from the left edge and buttons end 120 px from the right, so the space
    // between the two columns grows with the window width.
    layout.putConstraint(SpringLayout.EAST, this.equipmentBtn, -WEST_EAST_GAP, SpringLayout.EAST, this);
    this.add(this.equipmentBtn);

    layout.putConstraint(SpringLayout.NORTH, this.reservationBtn, NORTH_GAP, SpringLayout.SOUTH, this.equipmentLbl);
    layout.putConstraint(SpringLayout.EAST, this.reservationBtn, -WEST_EAST_GAP, SpringLayout.EAST, this);
    this.add(this.reservationBtn);

    layout.putConstraint(SpringLayout.NORTH, this.paymentBtn, NORTH_GAP, SpringLayout.SOUTH, this.reservationLbl);
    layout.putConstraint(SpringLayout.EAST, this.paymentBtn, -WEST_EAST_GAP, SpringLayout.EAST, this);
    this.add(this.paymentBtn);

    layout.putConstraint(SpringLayout.NORTH, this.earningsBtn, NORTH_GAP, SpringLayout.SOUTH, this.paymentLbl);
    layout.putConstraint(SpringLayout.EAST, this.earningsBtn, -WEST_EAST_GAP, SpringLayout.EAST, this);
    this.add(this.earningsBtn);

    layout.putConstraint(SpringLayout.NORTH, this.weatherBtn, NORTH_GAP, SpringLayout.SOUTH, this.earningsLbl);
    layout.putConstraint(SpringLayout.EAST, this.weatherBtn, -WEST_EAST_GAP, SpringLayout.EAST, this);
    this.add(this.weatherBtn);

    /* Horizontally centers the progress bar. */
    layout.putConstraint(SpringLayout.NORTH, this.progressBar, NORTH_GAP, SpringLayout.SOUTH, this.weatherBtn);
    // The progress bar hangs 35 px below the last button and stays centered.
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.progressBar, 0, SpringLayout.HORIZONTAL_CENTER, this);
    this.add(this.progressBar);

    /* Registers the listener to the buttons on this panel. */
    this.equipmentBtn.addActionListener(this);
    this.reservationBtn.addActionListener(this);
    this.paymentBtn.addActionListener(this);
    this.earningsBtn.addActionListener(this);
    this.weatherBtn.addActionListener(this);
  }

  /**
   * The observer of the class.
   * 
   * @param newObserver
   *          the observer that must implements the necessary methods of the class.
   */
  @Override
  public void attachObserver(final IHomePanelObserver newObserver) {
    this.observer = newObserver;
  }

  /**
   * Change the user written on the label.
   * 
   * @param username
   *          the user logged in the application.
   */
  @Override
  public void setUser(final String username) {
    // The whole text is replaced, prefix included, so repeated calls do not pile up names.
    this.userLbl.setText("Utente loggato: " + username);
  }

  /**
   * Sets the Progress Bar visible or invisible.
   * 
   * @param visible
   *          true is the Progress Bar must be visible, false otherwise.
   */
  @Override
  public void setProgressBarVisible(final boolean visible) {
    this.progressBar.setVisible(visible);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    // Only the five buttons register this listener; any other source matches no branch and is
    // ignored.
    final Object source = e.getSource();

    /* If the equipment button is pressed, a notify will be done to the controller. */
    if (source == this.equipmentBtn) {
      this.observer.openEquipmentCmd();
    } /* If the reservation button is pressed, a notify will be done to the controller. */
      else if (source == this.reservationBtn) {
      this.observer.openReservationCmd();
    } /* If the payment button is pressed, a notify will be done to the controller. */
      else if (source == this.paymentBtn) {
      this.observer.openPaymentCmd();
    } /* If the earnings button is pressed, a notify will be done to the controller. */
      else if (source == this.earningsBtn) {
      this.observer.openEarningsCmd();
    } /* If the weather button is pressed, a notify will be done to the controller. */
      else if (source == this.weatherBtn) {
      this.observer.openWeatherCmd();
    }
  }

  /**
   * The observer that must implemented in the controller of the class.
   */
  public interface IHomePanelObserver {
    /**
     * The open command of the equipment section.
     */
    void openEquipmentCmd();

    /**
     * The open command of the reservation section.
     */
    void openReservationCmd();

    /**
     * The open command of the payment section.
     */
    void openPaymentCmd();

    /**
     * The open command of the earnings section.
     */
    void openEarningsCmd();

    /**
     * The open command of the weather section.
     */
    void openWeatherCmd();
  }
}

package view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

import view.interfaces.IAboutPanel;

/**
 * This class implements the Panel that provides information about the
 * application and the developer.
 */
public class AboutPanel extends AbstractCenterPanel implements IAboutPanel,
                                         ActionListener, MouseListener {
  private static final long serialVersionUID = 1L;
  private static final int FIRST_GAP = 10;
  private static final int NORTH_GAP = 5;
  private static final int FINAL_GAP = 70;
  /**
   * Set through attachObserver. It must be attached before the back button or either clickable
   * label is used, because the handlers call it without a null check.
   */
  private IAboutPanelObserver observer;
  private final JLabel logoLbl = new JLabel(new ImageIcon(getClass().getResource("/logo.png")));
  private final JLabel developerLbl = new JLabel("Sviluppato da Mario Rossi");
  private final JLabel distributionLbl = new JLabel("Software distribuito "
                                                     + "secondo i termini di "
                                                     + "licenza GNU");
  private final JLabel codeLbl = new JLabel("Codice sorgente disponibile "
                                             + "al seguente link:");
  /**
   * The label's own text is what openLink receives, so it has to stay a bare address with no extra
   * words around it.
   */
  private final JLabel linkLbl = new JLabel("https://bitbucket.org/"
                                             + "MarioRossi/oop1314-bms");
  private final JButton backBtn = new JButton("Indietro");
  /**
   * The saved font and color are shared by both hoverable labels. mouseExited restores whatever
   * the last mouseEntered saved, so it relies on enter and exit events arriving in pairs for one
   * label at a time.
   */
  private Font originalFont;
  private Color originalColor;

  /**
   * Constructor.
   */
  public AboutPanel() {
    final Font font = new Font(Font.SERIF, Font.BOLD, 20);
    this.developerLbl.setFont(font);
    this.distributionLbl.setFont(font);
    this.codeLbl.setFont(font);
    this.linkLbl.setFont(font);

    final SpringLayout layout = new SpringLayout();
    this.setLayout(layout);

    /* Places the logo label at the top, horizontally centered. */
    layout.putConstraint(SpringLayout.NORTH, this.logoLbl, FIRST_GAP, SpringLayout.NORTH, this);
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.logoLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
    this.add(this.logoLbl);

    /* Horizontally centers the developer label. */
    layout.putConstraint(SpringLayout.NORTH, this.developerLbl, NORTH_GAP, SpringLayout.SOUTH, this.logoLbl);
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.developerLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
    this.add(this.developerLbl);
    /* An image of the developer is shown below the text of the label. */
    this.developerLbl.setIcon(new ImageIcon(getClass().getResource("/developer.png")));
    this.developerLbl.setHorizontalTextPosition(SwingConstants.CENTER);
    // With the text centered horizontally and placed on top, the icon is drawn beneath the text
    // inside the same label.
    this.developerLbl.setVerticalTextPosition(SwingConstants.TOP);
    // The tooltip text is also the address passed to openMail, so changing it changes the mail
    // target.
    this.developerLbl.setToolTipText("mario.rossi@mail.example");
    this.developerLbl.setCursor(new Cursor(Cursor.HAND_CURSOR));

    /* Horizontally centers the distribution label. */
    layout.putConstraint(SpringLayout.NORTH, this.distributionLbl, NORTH_GAP, SpringLayout.SOUTH, this.developerLbl);
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.distributionLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
    this.add(this.distributionLbl);

    /* Horizontally centers the source code label. */
    layout.putConstraint(SpringLayout.NORTH, this.codeLbl, NORTH_GAP, SpringLayout.SOUTH, this.distributionLbl);
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.codeLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
    this.add(this.codeLbl);

    /* Horizontally centers the link label. */
    layout.putConstraint(SpringLayout.NORTH, this.linkLbl, NORTH_GAP, SpringLayout.SOUTH, this.codeLbl);
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.linkLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
    this.add(this.linkLbl);
    this.linkLbl.setCursor(new Cursor(Cursor.HAND_CURSOR));

    /* Horizontally centers the back button. */
    layout.putConstraint(SpringLayout.NORTH, this.backBtn, FINAL_GAP, SpringLayout.NORTH, this.linkLbl);
    // The back button's top is measured from the link label's top, not its bottom, so the 70 px
    // gap includes the link label's own height.
    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.backBtn, 0, SpringLayout.HORIZONTAL_CENTER, this);
    this.add(this.backBtn);

    /* Registers the listeners on the components. */
    this.backBtn.addActionListener(this);
    // Both labels share this one listener; mouseReleased tells them apart by the event's
    // component.
    this.developerLbl.addMouseListener(this);
    this.linkLbl.addMouseListener(this);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    // Only the back button is registered here; any other source falls through and is ignored.
    final Object source = e.getSource();
    /* If the back button is pressed, it will be notified to the controller. */
    if (source == this.backBtn) {
      this.observer.backCmd();
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * view.interfaces.IAboutPanel#attachObserver(view.AboutPanel.IAboutPanelObserver)
   */
  @Override
  public void attachObserver(final IAboutPanelObserver newObserver) {
    this.observer = newObserver;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseEntered(final MouseEvent e) {
    // getComponent() is the label under the pointer, which lets one handler serve both clickable
    // labels.
    this.originalFont = e.getComponent().getFont();
    this.originalColor = e.getComponent().getForeground();

    /* The font of the label is underlined. */
    final Map<TextAttribute, ?> attributes = this.originalFont
            .getAttributes();
    // getAttributes() is typed with a wildcard value, so the entries are copied into a map that
    // can accept the UNDERLINE entry. deriveFont builds a new font and leaves the saved original
    // unchanged for mouseExited.
    final Map<TextAttribute, Object> newAttributes = new HashMap<TextAttribute, Object>(
            attributes);
    newAttributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
    e.getComponent().setFont(this.originalFont.deriveFont(newAttributes));
    /* The foreground color is set to blue. */
    e.getComponent().setForeground(Color.BLUE);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseExited(final MouseEvent e) {
    /* The font and the foreground colors are restored to the original state. */
    e.getComponent().setFont(this.originalFont);
    e.getComponent().setForeground(this.originalColor);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseReleased(final MouseEvent e) {
    /* If the link label is clicked, it will be notified to the controller. */
    if (e.getClickCount() == 1 && !e.isConsumed()
            && e.getComponent().equals(this.linkLbl)) {
      // Only a single click that is not yet consumed acts. Consuming it stops other listeners that
      // check isConsumed from acting on it again. The work is done on release, which is why
      // mouseClicked stays empty.
      e.consume();
      this.observer.openLink(this.linkLbl.getText());
      /*
       * If the developer label is clicked, it will be notified to the
       * controller.
       */
    } else if (e.getClickCount() == 1 && !e.isConsumed()
            && e.getComponent().equals(this.developerLbl)) {
      e.consume();
      this.observer.openMail(this.developerLbl.getToolTipText());
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseClicked(final MouseEvent e) {
    // Do nothing
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
   */
  @Override
  public void mousePressed(final MouseEvent e) {
    // Do nothing
  }

  /**
   * The observer that must implemented in the controller of the section.
   */
  public interface IAboutPanelObserver {

    /**
     * Back button command.
     */
    void backCmd();

    /**
     * Open the link.
     * 
     * @param link
     *          the link to open.
     */
    void openLink(final String link);

    /**
     * Open the mail client to send a mail to the developer.
     * 
     * @param mailAddress
     *          the address of the developer.
     */
    void openMail(final String mailAddress);
  }

}

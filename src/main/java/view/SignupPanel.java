package view;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import view.interfaces.ISignupPanel;

/**
 * This panel contains the user interface that is shown when the user wants to
 * create a new account for the app. This panel contains five fields to
 * insert name, surname, username, password and password confirmation and 2 buttons
 * to confirm the creation of the new account or to go back.
 */
public class SignupPanel extends AbstractCenterPanel implements ISignupPanel, ActionListener {
	
	/* PANEL SERIAL UID */
    private static final long serialVersionUID 		= 1L;
	
    /* OBSERVER */
    private ISignupPanelObserver observer;
    
    /**
     * CONSTANTS USED TO SET LABELS AVAILABLE SPACE IN WINDOW
     */
    private static final int NORTH_LBL_GAP 			= 35;
    /**
     * Used as the labels' left inset and, negated, as the fields' and back button's right inset,
     * so the form is symmetric about the centre.
     */
    private static final int WEST_EAST_GAP 			= 120;
    /**
     * Must stay 5 more than NORTH_LBL_GAP, otherwise the fields no longer line up with their
     * labels as in the example at the name field.
     */
    private static final int NORTH_TXT_GAP 			= 40;
    
    /* JLABELS */
    private final JLabel newAccountLbl				= new JLabel("Inserisci le credenziali per il nuovo account");
    private final JLabel nameLbl					= new JLabel("Nome");
    private final JLabel surnameLbl					= new JLabel("Cognome");
    private final JLabel usernameLbl				= new JLabel("Username");
    private final JLabel passwordLbl				= new JLabel("Password");
    private final JLabel confirmPswLbl				= new JLabel("Conferma Password");
    
    /* JTEXTFIELDS */
    private final JTextField nameTxt 				= new JTextField(15);
    private final JTextField surnameTxt 			= new JTextField(15);
    private final JTextField usernameTxt 			= new JTextField(15);
    private final JPasswordField passwordFld 		= new JPasswordField(15);
    private final JPasswordField confirmPasswordFld = new JPasswordField(15);
    
    /* JBUTTONS */
    private final JButton confirmBtn 				= new JButton("Conferma");
    private final JButton backBtn					= new JButton("Indietro");
    
    /**
     * Fonts are set before layout so the label heights used by the SOUTH-anchored constraints are
     * the bold size 20 ones.
     */
    public SignupPanel() {
    	/* SETTING FONT AND INSERTING COMPONENTS IN LAYOUT */
        Font font = new Font("Serif", Font.BOLD, 20);
        this.newAccountLbl.setFont(font);
        this.nameLbl.setFont(font);
        this.surnameLbl.setFont(font);
        this.usernameLbl.setFont(font);
        this.passwordLbl.setFont(font);
        this.confirmPswLbl.setFont(font);
            
        /* ADDING CONSTRAINTS TO POSITION COMPONENTS */
	    SpringLayout layout = new SpringLayout();

	    this.setLayout(layout);

	    layout.putConstraint(SpringLayout.NORTH, newAccountLbl, 20, SpringLayout.NORTH, this);
	    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, newAccountLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
	    this.add(newAccountLbl);
	    layout.putConstraint(SpringLayout.NORTH, nameLbl, NORTH_TXT_GAP, SpringLayout.SOUTH, newAccountLbl);
	    layout.putConstraint(SpringLayout.WEST, nameLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
	    this.add(nameLbl);
	    layout.putConstraint(SpringLayout.NORTH, surnameLbl, NORTH_LBL_GAP, SpringLayout.SOUTH, nameLbl);
	    layout.putConstraint(SpringLayout.WEST, surnameLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
	    this.add(surnameLbl);
	    layout.putConstraint(SpringLayout.NORTH, usernameLbl, NORTH_LBL_GAP, SpringLayout.SOUTH, surnameLbl);
	    layout.putConstraint(SpringLayout.WEST, usernameLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
	    this.add(usernameLbl);
	    layout.putConstraint(SpringLayout.NORTH, passwordLbl, NORTH_LBL_GAP, SpringLayout.SOUTH, usernameLbl);
	    layout.putConstraint(SpringLayout.WEST, passwordLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
	    this.add(passwordLbl);
	    layout.putConstraint(SpringLayout.NORTH, confirmPswLbl, NORTH_LBL_GAP, SpringLayout.SOUTH, passwordLbl);
	    layout.putConstraint(SpringLayout.WEST, confirmPswLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
	    this.add(confirmPswLbl);
	    // Every text field ends up 5 pixels lower than its label. Name: label 40 below the title,
	    // field 45. Surname: label 35 below the name label, field NORTH_TXT_GAP 40 below that same
	    // label. The other rows follow the surname pattern.
	    layout.putConstraint(SpringLayout.NORTH, nameTxt, 45, SpringLayout.SOUTH, newAccountLbl);
	    // A negative offset on EAST moves the field's right edge 120 pixels inside the panel's
	    // right edge.
	    layout.putConstraint(SpringLayout.EAST, nameTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
	    this.add(nameTxt);
	    layout.putConstraint(SpringLayout.NORTH, surnameTxt, NORTH_TXT_GAP, SpringLayout.SOUTH, nameLbl);
	    layout.putConstraint(SpringLayout.EAST, surnameTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
	    this.add(surnameTxt);
	    layout.putConstraint(SpringLayout.NORTH, usernameTxt, NORTH_TXT_GAP, SpringLayout.SOUTH, surnameLbl);
	    layout.putConstraint(SpringLayout.EAST, usernameTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
	    this.add(usernameTxt);
	    layout.putConstraint(SpringLayout.NORTH, passwordFld, NORTH_TXT_GAP, SpringLayout.SOUTH, usernameLbl);
	    layout.putConstraint(SpringLayout.EAST, passwordFld, -WEST_EAST_GAP, SpringLayout.EAST, this);
	    this.add(passwordFld);
	    layout.putConstraint(SpringLayout.NORTH, confirmPasswordFld, NORTH_TXT_GAP, SpringLayout.SOUTH, passwordLbl);
	    layout.putConstraint(SpringLayout.EAST, confirmPasswordFld, -WEST_EAST_GAP, SpringLayout.EAST, this);
	    this.add(confirmPasswordFld); 
        // Measured from the password field, not the confirmation field, so the 100 pixels include
        // the confirmation row. Moving the confirmation field lower can make it overlap the
        // button.
        layout.putConstraint(SpringLayout.NORTH, confirmBtn, 100, SpringLayout.SOUTH, passwordFld);
        layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, confirmBtn, 0, SpringLayout.HORIZONTAL_CENTER, this);
        this.add(confirmBtn);
        layout.putConstraint(SpringLayout.NORTH, backBtn, 20, SpringLayout.SOUTH, confirmBtn);
        // The back button's right edge is aligned with the text fields.
        layout.putConstraint(SpringLayout.EAST, backBtn, -WEST_EAST_GAP, SpringLayout.EAST, this);
        this.add(backBtn);
        
        /* ADDING ACTION LISTENERS */
        confirmBtn.addActionListener(this);
        backBtn.addActionListener(this);
    }
    
    @Override
	public void attachObserver(ISignupPanelObserver newObserver) {
    	this.observer = newObserver;		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		final Object source = e.getSource();
		if (source == this.confirmBtn) {															/* SIGN UP COMMAND */
			// The observer must already be attached or this throws NullPointerException.
			// getPassword returns a new char array on each call, so the observer can clear both
			// arrays without touching the fields' contents.
			observer.newUserCmd(nameTxt.getText(), 
					surnameTxt.getText(), 
					usernameTxt.getText(), 
					passwordFld.getPassword(), 
					confirmPasswordFld.getPassword());
		} else if (source == this.backBtn) {														/* GO BACK COMMAND */
			this.observer.backCmd();
		}
		
	}
	
	/**
     * OBSERVER PATTERN
	 */
	public interface ISignupPanelObserver {
		
		/**
		 * TRIGGERS THE SIGNUP COMMAND WITH THE DATA TYPED BY THE USER
		 * @param name NEW USER NAME
		 * @param surname NEW USER SURNAME
		 * @param username NEW USER USERNAME
		 * @param password NEW USER PASSWORD
		 * @param confirmPassword NEW USER PASSWORD CONFIRMATION
		 */
		void newUserCmd(String name, String surname, String username, char[] password, char[] confirmPassword);

		/**
		 * COMMAND NEEDED TO MANAGE THE CLICK ON THE BACK BUTTON
		 */
		void backCmd();
		
	}
}

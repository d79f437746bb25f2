/*
 * Builds the login screen: a welcome line, username and password inputs and two buttons placed
 * with a SpringLayout. Clicks on either button are forwarded to a single attached observer. The
 * panel registers itself as listener of both buttons, so actionPerformed is the only path from
 * this UI to the observer. attachObserver must run before the first click, because actionPerformed
 * calls the observer directly.
 */
package view;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import view.interfaces.ILoginPanel;

public class LoginPanel extends AbstractCenterPanel implements ILoginPanel, ActionListener{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Vertical gaps in pixels. FIRST_NORTH_GAP places the welcome label below the top and the
	 * password row below the username row. SECOND_NORTH_GAP places the username row below the
	 * welcome label and the buttons below the password row.
	 */
	private static final int FIRST_NORTH_GAP = 50;
	private static final int SECOND_NORTH_GAP = 75;
	/**
	 * Labels sit this many pixels from the left edge and fields end this many from the right edge
	 * (applied negated on EAST), so the two columns mirror each other.
	 */
	private static final int WEST_EAST_GAP = 120;
	private static final String TOOLTIP_USERNAME = "Inserisci l'username";
	private static final String TOOLTIP_PASSWORD = "Inserisci la password";
	
	/**
	 * Only one listener is held; a later attachObserver replaces the earlier one.
	 */
	private ILoginPanelObserver observer;
	private final JButton loginBtn;
	private final JButton signupBtn;
	private final JLabel loginLbl;
	private final JLabel passwordLbl;
	private final JLabel welcomeLbl = new JLabel("Benvenuto, effettuare il login o registrarsi al servizio.");
	private final JTextField userNameTxt;
	private final JPasswordField passwordFld;
	
	public LoginPanel() {
		loginBtn = new JButton("Accedi");
		signupBtn = new JButton("Registrati");
		loginLbl = new JLabel("Username");
		passwordLbl = new JLabel("Password");
		userNameTxt = new JTextField(15);
		passwordFld = new JPasswordField(15);
		
		this.welcomeLbl.setFont(new Font(Font.SERIF, Font.BOLD, 20));
		this.loginLbl.setFont(new Font(Font.SERIF, Font.BOLD, 20));
    	this.passwordLbl.setFont(new Font(Font.SERIF, Font.BOLD, 20));
		
		SpringLayout layout = new SpringLayout();
		this.setLayout(layout);
		//positioning the welcome label
		layout.putConstraint(SpringLayout.NORTH, this.welcomeLbl, FIRST_NORTH_GAP, SpringLayout.NORTH, this);
		layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, this.welcomeLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
		this.add(this.welcomeLbl);
		//positioning the login label
		layout.putConstraint(SpringLayout.NORTH, this.loginLbl, SECOND_NORTH_GAP, SpringLayout.SOUTH, this.welcomeLbl);
		layout.putConstraint(SpringLayout.WEST, this.loginLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
		this.add(this.loginLbl);
		//positioning the password label
		layout.putConstraint(SpringLayout.NORTH, this.passwordLbl, FIRST_NORTH_GAP, SpringLayout.SOUTH, this.loginLbl);
		layout.putConstraint(SpringLayout.WEST, this.passwordLbl, WEST_EAST_GAP, SpringLayout.WEST, this);
		this.add(this.passwordLbl);
		//positioning the text field for the username
		layout.putConstraint(SpringLayout.NORTH, this.userNameTxt, SECOND_NORTH_GAP, SpringLayout.SOUTH, welcomeLbl);
		// The username field uses the same anchor and gap as the login label, so label and field
		// share one row; the password field below does the same with the password label.
		layout.putConstraint(SpringLayout.EAST, this.userNameTxt, -WEST_EAST_GAP, SpringLayout.EAST, this);
		this.add(this.userNameTxt);
		this.userNameTxt.setToolTipText(TOOLTIP_USERNAME);
		//positioning the password field
		layout.putConstraint(SpringLayout.NORTH, this.passwordFld, FIRST_NORTH_GAP, SpringLayout.SOUTH, this.loginLbl);
		layout.putConstraint(SpringLayout.EAST, this.passwordFld, -WEST_EAST_GAP, SpringLayout.EAST, this);
		this.add(this.passwordFld);
		this.passwordFld.setToolTipText(TOOLTIP_PASSWORD);
		//positioning the buttons
		JPanel panel = new JPanel();
		// Both buttons go into one transparent inner panel, so they are centred as a unit under
		// the password field and the parent's background shows through.
		panel.setOpaque(false);
		panel.add(loginBtn);
		panel.add(signupBtn);
		layout.putConstraint(SpringLayout.NORTH, panel, SECOND_NORTH_GAP, SpringLayout.SOUTH, this.passwordFld);
		layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, panel, 0, SpringLayout.HORIZONTAL_CENTER, this);
		this.add(panel);
		
		this.loginBtn.addActionListener(this);
		this.signupBtn.addActionListener(this);
	}
	
	
	
	@Override
	public void attachObserver(ILoginPanelObserver newObserver) {
		this.observer = newObserver;
	}
	
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if(source == this.loginBtn) {
			// getPassword yields the typed characters as a char array, not a String, and that
			// array is handed to loginCmd as is.
			this.observer.loginCmd(this.userNameTxt.getText(), this.passwordFld.getPassword());
		}else if(source == this.signupBtn) {
			this.observer.signupCmd();
		}
	}
	
	
	
	//Public interface enforcing the implementation of methods necessary for the class to signal listeners
	public interface ILoginPanelObserver {
		void loginCmd(String userName, char[] password);
		void signupCmd();
	}
}

/*
 * Hosts the application window: a fixed-size frame with an options menu, an info menu, a Home
 * button in a top strip and a Logout button in a bottom strip, around a centre panel supplied by
 * setCentralPanel. Every menu item, both buttons and the window-close event are routed to one
 * IMainFrameObserver, so attachObserver has to precede any user action and any setHomeBtnEnabled
 * call. The constructor adds nothing to the content pane; the strips and centre appear only once
 * setCentralPanel is called. Save and load open a file chooser and pass the chosen path on only
 * when the user approves the dialog.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import view.interfaces.IMainFrame;

public class MainFrame extends JFrame implements IMainFrame, ActionListener, WindowListener {
	private static final long serialVersionUID = 1L;
	
	private static final String TITLE = "Beach Management System";
	private static final String ICON_PATH = "/bmsicon.png";
	private static final int WIDTH = 700;
	private static final int HEIGHT = 600;
	/**
	 * Indices into optionMenuItems, matching the order the items are added to the options menu:
	 * Carica at 0, Salva at 1, Esci at 2. ABOUT_IDX is the position of the single item in the info
	 * menu.
	 */
	private static final int EXIT_IDX = 2;
	private static final int SAVE_IDX = 1;
	private static final int LOAD_IDX = 0;
	private static final int ABOUT_IDX = 0;
	
	private IMainFrameObserver observer;
	private final JMenuBar menuBar;
	private final JMenu optionMenu;
	private final JMenu descriptionMenu;
	private final JMenuItem[] optionMenuItems;
	private final JButton homeBtn;
	private final JButton logoutBtn;
	private final JPanel pNorth;
	private JPanel pCenter;
	private final JPanel pSouth;
	private final JFileChooser fileChooser;
	
	public MainFrame() {
		super(TITLE);
		this.setSize(WIDTH,HEIGHT);
		this.addWindowListener(this);
		this.setResizable(false);
		this.setLocationRelativeTo(null);
		this.setIconImage(new ImageIcon(this.getClass().getResource(ICON_PATH)).getImage());
		// Closing the window does nothing by itself; windowClosing forwards to exitCmd, so the
		// observer decides whether and how the application ends.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		//create the menu items
		this.optionMenu = new JMenu("Opzioni");
		this.optionMenuItems = new JMenuItem[3];
		this.descriptionMenu = new JMenu("?");
		
		this.optionMenuItems[LOAD_IDX] = new JMenuItem("Carica");
		this.optionMenuItems[SAVE_IDX] = new JMenuItem("Salva");
		this.optionMenuItems[EXIT_IDX] = new JMenuItem("Esci");
		// The bound 3 equals the array length; adding a menu item means changing the array size,
		// this bound and the next loop together.
		for(int i = 0; i < 3; i++) {
			this.optionMenuItems[i].addActionListener(this);
		}
		for(int i = 0; i < 3; i++) {
			this.optionMenu.add(this.optionMenuItems[i]);
		}
		this.descriptionMenu.add(new JMenuItem("Info su"));
		this.descriptionMenu.getItem(ABOUT_IDX).addActionListener(this);
		
		//create the menu bar and add everything to it
		this.menuBar = new JMenuBar();
		this.menuBar.add(this.optionMenu);
		this.menuBar.add(this.descriptionMenu);
		this.setJMenuBar(this.menuBar);
		
		//create the homeBtn
		this.homeBtn = new JButton("Home");
		this.homeBtn.addActionListener(this);
		// Home and Logout start disabled; the observer turns them on through setHomeBtnEnabled and
		// setLogOutBtnEnabled.
		this.homeBtn.setEnabled(false);
		
		//create the JPanel for its location in BorderLayout
		this.pNorth = new JPanel() {
            private static final long serialVersionUID = 1L;
			@Override
            public void paintComponent(Graphics g) {
                // The background image is loaded from the classpath on every paint and drawn at
                // the top-left at its natural size, after the default painting and before the
                // child button is painted, so the button stays on top.
                Image image = new ImageIcon(this.getClass().getResource("/background.png")).getImage();
                super.paintComponent(g);
                g.drawImage(image, 0, 0, null);
            }
        };
		this.pNorth.add(homeBtn);
		
		//create the JPanel for its location in BorderLayout
		this.pSouth = new JPanel() {
            private static final long serialVersionUID = 1L;
			@Override
            public void paintComponent(Graphics g) {
                Image image = new ImageIcon(this.getClass().getResource("/background.png")).getImage();
                super.paintComponent(g);
                g.drawImage(image, 0, 0, null);
            }
        };
        this.logoutBtn = new JButton("Logout");
		this.logoutBtn.addActionListener(this);
		this.setLogOutBtnEnabled(false);
		this.pSouth.add(logoutBtn);
		
		//create JFileChooser for loading and saving data
		this.fileChooser = new JFileChooser();
		// The filter only limits which files the chooser lists; the selected path is passed on
		// unchanged, with no extension added.
		FileNameExtensionFilter filter = new FileNameExtensionFilter(".bms", "bms");
	    this.fileChooser.setFileFilter(filter);
		
		//set the frame's layout manager
		this.setLayout(new BorderLayout());
	}

	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// Sources are told apart by identity against the stored item and button references.
		if(source == this.optionMenuItems[EXIT_IDX]) {
			this.observer.exitCmd();
		}else if(source == this.homeBtn) {
			this.observer.createHomePanel();
		}else if(source == this.logoutBtn) {
			this.observer.logoutCmd();
		}else if(source == this.optionMenuItems[SAVE_IDX]) {
			int retValue = this.fileChooser.showSaveDialog(this);
			if(retValue == JFileChooser.APPROVE_OPTION) {
				this.observer.saveDataCmd(this.fileChooser.getSelectedFile().getPath());
			}
		}else if(source == this.optionMenuItems[LOAD_IDX]) {
			int retValue = this.fileChooser.showOpenDialog(this);
			if(retValue == JFileChooser.APPROVE_OPTION) {
				this.observer.loadDataCmd(this.fileChooser.getSelectedFile().getPath());
			}
		}else if(source == this.descriptionMenu.getItem(ABOUT_IDX)) {
			this.observer.showAboutCmd();
		}
	}
	
	
	
	@Override
	public void attachObserver(IMainFrameObserver newObserver) {
		this.observer = newObserver;
	}
	
	
	
	@Override
	public void setCentralPanel(JPanel panel) {
		this.pCenter = panel;
		// Clearing and re-adding all three regions replaces any previous centre panel; revalidate
		// then lays out the new component tree.
		this.getContentPane().removeAll();
		this.getContentPane().add(pNorth, BorderLayout.NORTH);
		this.getContentPane().add(pSouth, BorderLayout.SOUTH);
		this.getContentPane().add(pCenter, BorderLayout.CENTER);
        this.repaint();
        this.revalidate();
        panel.updateUI();
	}
	
	
	
	@Override
	public JPanel getCentralPanel() {
		return this.pCenter;
	}
	
	
	
	@Override
	public void setHomeBtnEnabled(boolean value, String userLogged) {
		this.homeBtn.setEnabled(value);
		// Besides toggling the button, this pushes userLogged to the observer.
		this.observer.setUserLogged(userLogged);
	}
	
	
	
	@Override
	public void setLogOutBtnEnabled(boolean value) {
		this.logoutBtn.setEnabled(value);
	}
	
	
	
	/**
	 * Reached on the title-bar close because of DO_NOTHING_ON_CLOSE; the other WindowListener
	 * methods below are empty.
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		this.observer.exitCmd();
	}
	
	

	@Override
	public void windowOpened(WindowEvent e) {}

	

	@Override
	public void windowActivated(WindowEvent e) {}

	

	@Override
	public void windowClosed(WindowEvent e) {}

	

	@Override
	public void windowDeactivated(WindowEvent e) {}

	

	@Override
	public void windowDeiconified(WindowEvent e) {}

	

	@Override
	public void windowIconified(WindowEvent e) {}

	//Public interface enforcing the implementation of methods necessary for the class to signal listeners
	public interface IMainFrameObserver {
		void exitCmd();
		void saveDataCmd(String path);
		void loadDataCmd(String path);
		void logoutCmd();
		void showAboutCmd();
		void createHomePanel();
		void createLoginPanel();
		void setUserLogged(String userLoggedName);
	}
}

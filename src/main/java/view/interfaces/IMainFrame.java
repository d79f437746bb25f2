/*
 * Declares the main window's operations: observer registration, reading and replacing the central
 * JPanel, and toggling the home and log-out buttons.
 */
package view.interfaces;

import javax.swing.JPanel;

import view.MainFrame;

public interface IMainFrame {
    void attachObserver(MainFrame.IMainFrameObserver observer);

    void setCentralPanel(JPanel jp);

    public JPanel getCentralPanel();

    /**
     * The logged-in username is passed along with the enabled state.
     */
    void setHomeBtnEnabled(boolean state, String userLogged);

    void setLogOutBtnEnabled(boolean state);
}

/*
 * Declares only one operation, registering an observer of the login panel.
 */
package view.interfaces;

import view.LoginPanel;

public interface ILoginPanel {
    void attachObserver(LoginPanel.ILoginPanelObserver observer);
}

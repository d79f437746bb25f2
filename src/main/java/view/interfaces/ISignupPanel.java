/*
 * Declares only one operation, registering an observer of the signup panel.
 */
package view.interfaces;

import view.SignupPanel;

public interface ISignupPanel {
    void attachObserver(SignupPanel.ISignupPanelObserver observer);
}

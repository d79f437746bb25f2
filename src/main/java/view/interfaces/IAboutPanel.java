/*
 * Declares a single operation, registering an observer of the about panel.
 */
package view.interfaces;

import view.AboutPanel;

public interface IAboutPanel {

    void attachObserver(AboutPanel.IAboutPanelObserver observer);
}

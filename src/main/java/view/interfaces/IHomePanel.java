/*
 * Declares a home view that takes an observer, a username and progress-bar visibility.
 */
package view.interfaces;

import view.HomePanel;

public interface IHomePanel {
    void attachObserver(HomePanel.IHomePanelObserver observer);

    void setUser(String username);

    void setProgressBarVisible(boolean visible);
}

/*
 * Declares a reservation table view that takes an observer, appends Object-array rows and
 * refreshes.
 */
package view.interfaces;

import view.ManageReservationPanel;

public interface IManageReservationPanel {
    void attachObserver(ManageReservationPanel.IManageReservationObserver observer);

    void refreshTable();

    void newRow(Object[] row);
}

/*
 * Declares a payment table view: observer registration, refreshing, appending Object-array rows,
 * and setters for payed and to-be-payed values.
 */
package view.interfaces;

import view.ManagePaymentPanel;

public interface IManagePaymentPanel {
    void attachObserver(ManagePaymentPanel.IManagePaymentObserver observer);
    void refreshTable();

    void newRow(Object[] object);

    void setPayed(int payed);

    void setToBePayed();
}

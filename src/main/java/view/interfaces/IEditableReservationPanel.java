/*
 * Declares a view that takes an editable-reservation observer and can reset its price field to a
 * given int.
 */
package view.interfaces;

import view.EditableReservationPanel;

public interface IEditableReservationPanel {

    void attachObserver(EditableReservationPanel.IEditableReservationObserver observer);

    void resetPriceField(int value);
}

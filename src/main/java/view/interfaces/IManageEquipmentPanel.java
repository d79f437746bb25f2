/*
 * Declares an equipment view with observer registration and a field reset based on a Beach model.
 */
package view.interfaces;

import model.Beach;

import view.ManageEquipmentPanel;

public interface IManageEquipmentPanel {
    void attachObserver(ManageEquipmentPanel.IManageEquipmentPanelObserver observer);

    void resetFields(Beach beach);
}

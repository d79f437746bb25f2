/*
 * Handles the equipment panel. Confirm parses the five counts, each a whole number of at least 0,
 * into a new Beach. It then replaces the model's totals with it and opens an info dialog.
 */
package controller;

import model.Beach;
import model.Model;
import view.ManageEquipmentPanel;
import view.interfaces.IMainFrame;
import view.interfaces.IManageEquipmentPanel;

/**
 * Observer of the equipment panel: sets the beach's totals.
 */
public class EquipmentController implements ManageEquipmentPanel.IManageEquipmentPanelObserver {
	private static final String ERROR = "Ogni quantità deve essere un numero intero maggiore o uguale a 0";

	private final IMainFrame frame;
	private final Model model;
	private final IManageEquipmentPanel panel;

	public EquipmentController(IMainFrame frame, Model model, IManageEquipmentPanel panel) {
		this.frame = frame;
		this.model = model;
		this.panel = panel;
	}

	@Override
	public void confirmCmd(String lounger, String chairs, String deckchairs, String umbrellas, String cabins) {
		try {
			// Beach takes loungers, umbrellas, cabins, chairs, deckchairs, an order that differs
			// from this method's parameters. If any parse throws, setBeach is never called.
			this.model.setBeach(new Beach(Model.parseNonNegative(lounger, ERROR), Model.parseNonNegative(umbrellas, ERROR),
					Model.parseNonNegative(cabins, ERROR), Model.parseNonNegative(chairs, ERROR),
					Model.parseNonNegative(deckchairs, ERROR)));
		} catch (NumberFormatException e) {
			Messages.error(this.frame, e.getMessage());
			// The model still holds the old totals, so the fields show those again.
			this.panel.resetFields(this.model.getBeach());
			return;
		}
		Messages.info(this.frame, "Attrezzatura aggiornata");
	}
}

package model;

import java.io.Serializable;

/**
 * A count for each type of equipment: the beach's totals, or what one reservation takes.
 */
public class Beach implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int loungers;
	private final int umbrellas;
	private final int cabins;
	private final int chairs;
	private final int deckchairs;

	public Beach(int loungers, int umbrellas, int cabins, int chairs, int deckchairs) {
		this.loungers = loungers;
		this.umbrellas = umbrellas;
		this.cabins = cabins;
		this.chairs = chairs;
		this.deckchairs = deckchairs;
	}

	public int getLoungers() {
		return this.loungers;
	}

	public int getUmbrellas() {
		return this.umbrellas;
	}

	public int getCabins() {
		return this.cabins;
	}

	public int getChairs() {
		return this.chairs;
	}

	public int getDeckchairs() {
		return this.deckchairs;
	}
}

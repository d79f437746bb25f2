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

	/**
	 * The counts of both, type by type.
	 */
	Beach plus(Beach other) {
		return new Beach(this.loungers + other.loungers, this.umbrellas + other.umbrellas, this.cabins + other.cabins,
				this.chairs + other.chairs, this.deckchairs + other.deckchairs);
	}

	/**
	 * True when no type counts more than the totals hold.
	 */
	boolean fitsWithin(Beach totals) {
		return this.loungers <= totals.loungers && this.umbrellas <= totals.umbrellas && this.cabins <= totals.cabins
				&& this.chairs <= totals.chairs && this.deckchairs <= totals.deckchairs;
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

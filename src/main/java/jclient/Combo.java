package jclient;

import jsetting.ComboDataKey;

/** A combo contract's leg set; its key names the legs in saved settings. */
public class Combo {
	private final int id;
	private final String legs;

	Combo(int id, String legs) {
		this.id = id;
		this.legs = legs;
	}

	public int getId() {
		return id;
	}

	public Combo getKeyRegistry() {
		return this;
	}

	public ComboDataKey getKey(int id) {
		return new ComboDataKey(id + ":" + legs);
	}
}

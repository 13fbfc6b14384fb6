/*
 * Keeps the shop prices as fixed integers, set once by the constructor and read through getters;
 * with no setters, every instance holds the same values.
 */
package com.rentavik.auxiliars;

public class Preus {
	//Clase para mantener los precios de la tienda
	private int esc1;
	private int esc2;
	private int esc3;
	private int esc4;
	private int ala1;
	private int ala2;
	private int ala3;
	private int ala4;
	private int pabloNormal;
	private int pabloSuper;
	private int errejon;
	private int monedero;

	public Preus() {
		// Each of the esc and ala series starts free at 0, then climbs to 1000, 3000 and 5000.
		esc1 = 0;
		esc2 = 1000;
		esc3 = 3000;
		esc4 = 5000;

		ala1 = 0;
		ala2 = 1000;
		ala3 = 3000;
		ala4 = 5000;

		// Of these, pabloSuper at 20000 is the highest price held.
		pabloNormal = 0;
		errejon = 7500;
		monedero = 7500;
		pabloSuper = 20000;
	}

	public int getPabloNormal() {
		return pabloNormal;
	}

	public int getErrejon() {
		return errejon;
	}

	public int getMonedero() {
		return monedero;
	}

	public int getPabloSuper() {
		return pabloSuper;
	}

	public int getAla1() {
		return ala1;
	}

	public int getAla2() {
		return ala2;
	}

	public int getAla3() {
		return ala3;
	}

	public int getAla4() {
		return ala4;
	}

	public int getEsc1() {
		return esc1;
	}

	public int getEsc2() {
		return esc2;
	}

	public int getEsc3() {
		return esc3;
	}

	public int getEsc4() {
		return esc4;
	}
}

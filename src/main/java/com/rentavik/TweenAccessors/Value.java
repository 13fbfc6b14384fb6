package com.rentavik.TweenAccessors;

/**
 * Holds 1 until setValue is called.
 */
public class Value {
	//Clase auxiliar que accede a los valores que usamos en la aplicación
	private float val = 1;

	public float getValue() {
		return val;
	}

	public void setValue(float newVal) {
		val = newVal;
	}

}

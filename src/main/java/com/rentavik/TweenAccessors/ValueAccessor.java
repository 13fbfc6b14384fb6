/*
 * Adapts a Value to the tween engine: getValues hands out its single float and reports one
 * component, and setValues writes the first interpolated value back, whatever the tween type.
 */
package com.rentavik.TweenAccessors;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Lets the tween engine read and write the one float of a Value (tween type -1).
 */
public class ValueAccessor implements TweenAccessor<Value> {

	@Override
	public int getValues(Value target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getValue();
		return 1;
	}

	@Override
	public void setValues(Value target, int tweenType, float[] newValues) {
		target.setValue(newValues[0]);
	}
}

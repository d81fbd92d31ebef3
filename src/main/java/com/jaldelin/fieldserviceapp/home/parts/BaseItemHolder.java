/*
 * Abstract generic base that passes its bound value straight to BoundValue.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import com.jaldelin.fieldserviceapp.base.BoundValue;

public abstract class BaseItemHolder<T> extends BoundValue<T> {

	public BaseItemHolder(T boundValue) {
		super(boundValue);
	}
}

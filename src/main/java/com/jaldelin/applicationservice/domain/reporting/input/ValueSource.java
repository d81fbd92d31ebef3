/*
 * A single-method contract for sources that produce a value on request; it extends Serializable.
 */
package com.jaldelin.applicationservice.domain.reporting.input;

import java.io.Serializable;

public interface ValueSource extends Serializable {
    Object getValue();
}

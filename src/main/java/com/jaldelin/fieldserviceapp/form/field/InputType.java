/*
 * Lists the text entry modes a TextField can be built with.
 */
package com.jaldelin.fieldserviceapp.form.field;

public enum InputType {
    Normal,
    Multiline,
    Scanner,
    Number
}

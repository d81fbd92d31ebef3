/*
 * Signature pad view whose state saving never lets an exception escape: if the parent's save
 * throws, the exception is swallowed and null is returned.
 */
package com.jaldelin.fieldserviceapp.signoff.signature;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class FSASignaturePad extends SignaturePad {
    /*
    Public vars
     */

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /*
    Public interface
     */

    public FSASignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = null;
        // Returning null when the parent throws means nothing is stored for this view, in place of
        // the save crashing.
        try {
            parcelable = super.onSaveInstanceState();
        } catch ( Exception e ) {
            // Nothing to do here
        }
        return parcelable;
    }
}

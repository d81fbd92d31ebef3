/*
 * Abstract data-binding base for a row with one check box: a subclass constructor passes the
 * CheckBox up, and subclasses implement setCheckableItemModel for the DayAssignmentSummary that
 * checkableItemModel holds.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary;

public abstract class CheckableItemBindingBase extends ViewDataBinding {
    
    protected DayAssignmentSummary checkableItemModel;
    @NonNull
    public final CheckBox checkBox;
    
    protected CheckableItemBindingBase(Object _localObject, View localView, int localInt, CheckBox localCheckBox) {
        super(_localObject, localView, localInt);
        this.checkBox = localCheckBox;
    }
    
    public abstract void setCheckableItemModel(DayAssignmentSummary localTicket);
    
}

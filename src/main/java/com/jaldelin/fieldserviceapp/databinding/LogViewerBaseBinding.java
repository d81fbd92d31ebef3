/*
 * Holds the views of a log viewer screen: three filter Spinners with their labels, mail and
 * refresh Buttons, two RecyclerViews separated by dividers and a filter container. It also keeps
 * the LogViewerViewModel that a subclass stores in mModel. Subclasses look the views up and pass
 * them in; this class only keeps them as final fields and binds nothing itself.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerViewModel;

public abstract class LogViewerBaseBinding extends ViewDataBinding {
    public final View divider1;

    public final View divider2;

    public final ConstraintLayout filterContainer;

    public final RecyclerView contentRecycler;

    public final RecyclerView logsRecycler;

    public final Spinner dateSpinner;

    public final Spinner hourSpinner;

    public final Spinner levelSpinner;

    public final TextView textViewLogviewerContent;

    public final TextView textViewLogviewerDate;

    public final TextView textViewLogviewerHour;

    public final TextView textViewLogviewerLevel;

    public final TextView textViewLogviewerLogFiles;

    public final Button textViewLogviewerMailto;

    public final Button textViewLogviewerRefresh;

    /**
     * Set by the subclass's setModel; this class neither reads nor observes it.
     */
    protected LogViewerViewModel mModel;

    protected LogViewerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider1, View divider2, ConstraintLayout filterContainer,
            RecyclerView recyclerView, RecyclerView recyclerView2, Spinner spinnerDate,
            Spinner spinnerHour, Spinner spinnerLevel, TextView textViewLogviewer,
            TextView textViewLogviewer2, TextView textViewLogviewer3, TextView textViewLogviewer4,
            TextView textViewLogviewerLogFiles, Button textViewLogviewerMailto,
            Button textViewLogviewerRefresh) {
        // _localFieldCount is how many observables the subclass may register; LogViewerBinding
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.filterContainer = filterContainer;
        // The first RecyclerView parameter becomes contentRecycler and the second logsRecycler.
        // LogViewerBinding passes the content recycler first and the logs recycler second.
        this.contentRecycler = recyclerView;
        this.logsRecycler = recyclerView2;
        this.dateSpinner = spinnerDate;
        this.hourSpinner = spinnerHour;
        this.levelSpinner = spinnerLevel;
        // The first four TextView parameters become the content, date, hour and level labels, in
        // that order, so callers must keep this order.
        this.textViewLogviewerContent = textViewLogviewer;
        this.textViewLogviewerDate = textViewLogviewer2;
        this.textViewLogviewerHour = textViewLogviewer3;
        this.textViewLogviewerLevel = textViewLogviewer4;
        this.textViewLogviewerLogFiles = textViewLogviewerLogFiles;
        this.textViewLogviewerMailto = textViewLogviewerMailto;
        this.textViewLogviewerRefresh = textViewLogviewerRefresh;
    }
}

/*
 * Adapts a ReportingNode to a Groupie list item that shows its title with optional add and delete
 * buttons. The layout depends on whether the node is a ReportingRow or a ReportingGroup. bind sets
 * the title and, unless the injected read-only check returns true, shows the add button for
 * required nodes and the delete button for nodes whose entity level is null, each wired to its
 * callback with the node. The item id comes from the node id, falling back to the node's hashCode
 * when there is none.
 */
package com.jaldelin.fieldserviceapp.reporting.model;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.reporting.group.ReportingGroup;
import com.jaldelin.fieldserviceapp.reporting.row.ReportingRow;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

import app.core.util.MiscUtilsKt;
import com.xwray.groupie.Item;
import com.xwray.groupie.GroupieViewHolder;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ReportingRowItem<T extends ReportingNode> extends Item<GroupieViewHolder> {
   private final T viewModel;
   private final Function1<T, Unit> onAddClick;
   private final Function1<T, Unit> onDeleteClick;
   /**
    * Evaluated at every bind rather than stored as a value, so a change in read-only state takes
    * effect on the next rebind.
    */
   private final Function0<Boolean> isReadOnly;

   public ReportingRowItem(T viewModel, Function1<? super T, Unit> onAddClick, Function1<? super T, Unit> onDeleteClick, Function0<Boolean> isReadOnly) {
      // Stable list id: the node id when present, otherwise the node's hashCode. The id is the
      // entity level, so nodes whose level is null, which are the same nodes that show a delete
      // button, rely on the hash.
      super(viewModel.getId() == null ? (long)viewModel.hashCode() : (long)viewModel.getId().intValue());
      this.viewModel = viewModel;
      this.onAddClick = (Function1)onAddClick;
      this.onDeleteClick = (Function1)onDeleteClick;
      this.isReadOnly = isReadOnly;
   }

   /**
    * Does nothing if no add callback was supplied; otherwise passes this item's node, not the
    * clicked view.
    */
   private static final void notifyAdd(ReportingRowItem item, View it) {
      Function1 callback = item.onAddClick;
      if (callback != null) {
         callback.invoke(item.viewModel);
      }

   }

   private static final void notifyDelete(ReportingRowItem item, View it) {
      Function1 callback = item.onDeleteClick;
      if (callback != null) {
         callback.invoke(item.viewModel);
      }

   }

   /**
    * ReportingRow is tested first, so a node matching both types gets the row header; any other
    * node type throws.
    */
   @Override
   public int getLayout() {
      int layout;
      if (this.viewModel instanceof ReportingRow) {
         layout = R.layout.reporting_row_header;
      } else {
         if (!(this.viewModel instanceof ReportingGroup)) {
            throw new UnsupportedOperationException("Duplication is supported only for rows and groups");
         }

         layout = R.layout.reporting_group_header;
      }

      return layout;
   }

   @Override
   public void bind(GroupieViewHolder viewHolder, int position) {
      AppCompatTextView view = (AppCompatTextView)viewHolder.itemView.findViewById(R.id.reporting_title);
      String title = this.getViewModel().getTitle();
      // A null title is shown as an empty string, so setTextFuture always receives text.
      if (title == null) {
         title = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
      }

      // Text layout is precomputed as a future using the view's current metrics; setTextFuture
      // applies it when the view is next measured.
      Future<PrecomputedTextCompat> text = PrecomputedTextCompat.getTextFuture(title, TextViewCompat.getTextMetricsParams(view), null);
      view.setTextFuture(text);
      // When read-only, both buttons are hidden and their listeners cleared, since a recycled view
      // keeps whatever the previous binding set.
      if (!this.isReadOnly.invoke().booleanValue()) {
         // Add is offered only for required nodes, meaning those whose config is duplicatable.
         boolean showAdd = this.getViewModel().isRequired();
         ImageView addButton = (ImageView)viewHolder.itemView.findViewById(R.id.addNext);
         ImageView deleteButton = (ImageView)viewHolder.itemView.findViewById(R.id.deleteCurrent);
         BindingAdaptersKt.setVisible(addButton, showAdd);
         if (showAdd) {
            addButton.setOnClickListener((v) -> {
               notifyAdd(this, v);
            });
         } else {
            // Clearing the listener matters because a recycled view could still hold a listener
            // bound to another node.
            addButton.setOnClickListener(null);
         }

         // Delete is offered only when the entity has no level.
         boolean showDelete = this.getViewModel().getEntity().getLevel() == null;
         BindingAdaptersKt.setVisible(deleteButton, showDelete);
         if (showDelete) {
            deleteButton.setOnClickListener((v) -> {
               notifyDelete(this, v);
            });
         } else {
            deleteButton.setOnClickListener(null);
         }

      } else {
         ImageView addButton = (ImageView)viewHolder.itemView.findViewById(R.id.addNext);
         ImageView deleteButton = (ImageView)viewHolder.itemView.findViewById(R.id.deleteCurrent);
         BindingAdaptersKt.setVisible(addButton, false);
         addButton.setOnClickListener(null);
         BindingAdaptersKt.setVisible(deleteButton, false);
         deleteButton.setOnClickListener(null);
      }
   }

   /**
    * Compares only title, editability and id; callbacks and the read-only check are ignored, so
    * items differing only in those count as equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReportingRowItem)) {
         return false;
      } else if (!Intrinsics.areEqual(this.viewModel.getTitle(), ((ReportingRowItem)other).viewModel.getTitle())) {
         return false;
      } else if (this.viewModel.isEditable() != ((ReportingRowItem)other).viewModel.isEditable()) {
         return false;
      } else {
         return Intrinsics.areEqual(this.viewModel.getId(), ((ReportingRowItem)other).viewModel.getId());
      }
   }

   @Override
   public int hashCode() {
      // Uses the same three values as equals, keeping the two consistent.
      int result = this.viewModel.getTitle() == null ? 0 : this.viewModel.getTitle().hashCode();
      result = result * 31 + (this.viewModel.isEditable() ? 1 : 0);
      result = result * 31 + (this.viewModel.getId() == null ? 0 : this.viewModel.getId().hashCode());
      return result;
   }

   public final T getViewModel() {
      return this.viewModel;
   }
}

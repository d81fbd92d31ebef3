/*
 * Completion callback that dismisses the given report dialog whenever it is invoked, ignoring the
 * Throwable, so undo closes the dialog on success and on failure.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UndoCompletionHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

  final ReturnedPartReportDialog dialog;

  @Override
  public Unit invoke(Throwable it) {
    this.dialog.dismiss();
    return Unit.INSTANCE;
  }

  UndoCompletionHandler(ReturnedPartReportDialog dialog) {
    super(1);
    this.dialog = dialog;
  }
}

package com.jaldelin.fieldserviceapp.home.parts;

import kotlin.jvm.functions.Function1;

/**
 * Completion callback for the undo job. The throwable is ignored, so success and failure lead to
 * the same call.
 */
final class UndoCompletionHandler extends f.z.c.o implements Function1 {

  final ReturnedPartReportDialog dialog;

  @Override
  public Object invoke(Object p1) {
    invoke((Throwable) p1);
    return f.t.a;
  }

  public final void invoke(Throwable it) {
    this.dialog.Y1();
  }

  UndoCompletionHandler(ReturnedPartReportDialog dialog) {
    super(1);
    this.dialog = dialog;
  }
}

/*
 * Draws a round badge over the hamburger arrow icon inherited from DrawerArrowDrawable. The
 * constructor sets up two paints: a red fill for the circle and centred bold white for the text.
 * draw() paints the arrow first and then, only while the badge is visible, adds the circle and, if
 * the text is not blank, the text. setBadgeVisible is the shown way to change what is drawn, and
 * it asks for a redraw only when visibility flips.
 */
package com.jaldelin.fieldserviceapp.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class BadgeDrawable extends DrawerArrowDrawable {

    @NonNull
    private final Paint circlePaint;
    @NonNull
    private final Paint textPaint;
    @NonNull
    private String text = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
    private boolean visible;

    public BadgeDrawable(@NonNull Context context) {
        super(context);

        Paint circlePaint = new Paint();
        circlePaint.setColor(Color.RED);
        circlePaint.setAntiAlias(true);
        this.circlePaint = circlePaint;

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is taken once from the intrinsic height, not from the bounds, so it does not
        // follow later bound changes.
        textPaint.setTextSize(RADIUS_RATIO * getIntrinsicHeight());
        this.textPaint = textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The arrow is drawn first so that the badge lands on top of it.
        super.draw(canvas);

        if (!visible) {
            return;
        }

        final Rect bounds = getBounds();

        // Draw the background circle.
        final float centerX = (1 - OFFSET_RATIO) * bounds.width();
        // For 100x100 bounds, OFFSET_RATIO is 0.15, so the centre is (85, 15) and the radius is
        // 30.
        final float centerY = OFFSET_RATIO * bounds.height();
        final float radius = RADIUS_RATIO * bounds.width();
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        // Blank text still leaves the plain red circle showing.
        if (StringsKt.isBlank(text)) {
            return;
        }

        // Draw text in center.
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline is moved down by half the measured text height (integer division) so the
        // glyphs sit roughly centred on centerY.
        canvas.drawText(text, centerX, centerY + textBounds.height() / 2, textPaint);
    }

    public final void setBadgeVisible(boolean visible) {
        // Repeating the current value skips invalidateSelf, so no redraw is requested.
        if (this.visible != visible) {
            this.visible = visible;
            invalidateSelf();
        }
    }

    private static final float RADIUS_RATIO = 0.3F;
    /**
     * Half the radius ratio, so 0.15 of the width or height.
     */
    private static final float OFFSET_RATIO = RADIUS_RATIO / 2;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}

package app.core.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * A dotted version such as "2.10.1", compared part by part as numbers, so "2.10" is newer than
 * "2.9". A missing part counts as 0 ("2.1" and "2.1.0" compare equal), and a part counts as the
 * digits it starts with ("3-beta" is 3, a part without digits is 0).
 */
public final class Version implements Comparable<Version> {
    private final int[] parts;

    public Version(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        String[] texts = version.trim().split("\\.");
        this.parts = new int[texts.length];
        for (int index = 0; index < texts.length; index++) {
            this.parts[index] = leadingNumber(texts[index]);
        }
    }

    private static int leadingNumber(String text) {
        int end = 0;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(text.substring(0, end));
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int length = Math.max(this.parts.length, other.parts.length);
        for (int index = 0; index < length; index++) {
            int mine = index < this.parts.length ? this.parts[index] : 0;
            int theirs = index < other.parts.length ? other.parts[index] : 0;
            if (mine != theirs) {
                return Integer.compare(mine, theirs);
            }
        }
        return 0;
    }
}

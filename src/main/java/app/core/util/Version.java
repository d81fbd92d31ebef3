package app.core.util;

/**
 * An app version such as "1.12.3", compared part by part as numbers, so "1.10.0" is newer than
 * "1.9.2"; a part one version lacks counts as 0 ("1.2" equals "1.2.0"). A part that is not a
 * number throws IllegalArgumentException (NumberFormatException) when the version is built.
 */
public final class Version implements Comparable<Version> {
    private final int[] parts;

    public Version(String version) {
        String[] items = version.trim().split("\\.");
        this.parts = new int[items.length];
        for (int index = 0; index < items.length; index++) {
            this.parts[index] = Integer.parseInt(items[index]);
        }
    }

    @Override
    public int compareTo(Version other) {
        int length = Math.max(this.parts.length, other.parts.length);
        for (int index = 0; index < length; index++) {
            int part = index < this.parts.length ? this.parts[index] : 0;
            int otherPart = index < other.parts.length ? other.parts[index] : 0;
            if (part != otherPart) {
                return Integer.compare(part, otherPart);
            }
        }
        return 0;
    }
}

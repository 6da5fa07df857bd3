/*
 * Immutable value of two flags returned from the photo edit screen, saved and explicitly;
 * equality, hash code and text form are all derived from both flags.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit;

public final class PhotoEditNavigationResult {
    public final boolean getExplicitly() {
        return this.explicitly;
    }

    public final boolean getSaved() {
        return this.saved;
    }

    private final boolean explicitly;
    private final boolean saved;

    /**
     * saved is the first argument, the reverse of the field order.
     */
    public PhotoEditNavigationResult(boolean saved, boolean explicitly) {
        this.saved = saved;
        this.explicitly = explicitly;
    }

    @Override
    public String toString() {
        return "PhotoEditNavigationResult(saved=" + this.saved + ", explicitly=" + this.explicitly + ")";
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (saved=true,
        // explicitly=false) hashes to 1231*31+1237 = 39398.
        return Boolean.hashCode(this.saved) * 31 + Boolean.hashCode(this.explicitly);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the type is checked before the two
        // flags are compared.
        if (this != other) {
            if (!(other instanceof PhotoEditNavigationResult)) {
                return false;
            }

            PhotoEditNavigationResult result = (PhotoEditNavigationResult) other;
            if (this.saved != result.saved) {
                return false;
            }

            return this.explicitly == result.explicitly;
        }

        return true;
    }
}

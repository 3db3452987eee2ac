/*
 * Shows password characters as black circles. It takes the characters produced by the platform
 * password transformation and, as they are read, replaces each U+2022 bullet with U+25CF. The
 * length and the other characters pass through unchanged.
 */
package app.login;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * {@link PasswordTransformationMethod} that shows masked password characters as black circles
 * instead of the default bullets.
 */
public class MaskedPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, final View view) {
        // The parent transformation still decides which characters are masked. This wrapper only
        // changes the glyph used for the bullets that result.
        CharSequence transformation = super.getTransformation(source, view);
        return new MaskedCharSequence(transformation);
    }

    /**
     * Keeps no copy of the text. Each charAt and length call reads the wrapped sequence at the
     * moment it is called, so later changes to that sequence show through.
     */
    private static class MaskedCharSequence implements CharSequence {

        private final CharSequence source;

        public MaskedCharSequence(final CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(final int index) {
            // Swap the default bullet for a black circle
            if (source.charAt(index) == '\u2022') {
                return '\u25CF';
            }

            return source.charAt(index);
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(final int start, final int end) {
            return null;
        }
    }
}

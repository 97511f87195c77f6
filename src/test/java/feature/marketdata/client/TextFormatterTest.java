/*
 * Checks that decodeHtmlText merges hex byte entities, leaves malformed entities alone and escapes
 * raw characters, and that toMonospaced hands back one shared monospaced font.
 */
package feature.marketdata.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Font;

import org.junit.jupiter.api.Test;

class TextFormatterTest {
    @Test
    void commentExamples() {
        // A run of hex byte entities is expected to collapse into a single decimal entity, or into
        // a plain character as on the next line.
        assertEquals("&#8364;", TextFormatter.decodeHtmlText("&#xE2;&#x82;&#xAC;").getText());
        assertEquals("\u00e9", TextFormatter.decodeHtmlText("&#xC3;&#xA9;").getText());
        // A bare ampersand, an unterminated entity and non-hex digits all pass through unchanged.
        assertEquals("Tom &", TextFormatter.decodeHtmlText("Tom &").getText());
        assertEquals("a&#x4", TextFormatter.decodeHtmlText("a&#x4").getText());
        assertEquals("&#xZZ;", TextFormatter.decodeHtmlText("&#xZZ;").getText());
        Font mono = TextFormatter.toMonospaced(new Font("Serif", Font.BOLD, 12));
        assertEquals("Monospaced", mono.getName());
        // assertSame shows the font is reused: a different input family with the same style and
        // size returns the very same instance.
        assertSame(mono, TextFormatter.toMonospaced(new Font("Dialog", Font.BOLD, 12)));
    }

    @Test
    void plainTextPastAscii() {
        // Raw characters are handled too: the accented ones stay literal, while the last one
        // becomes a decimal entity, matching the first example.
        assertEquals("Soci\u00e9t\u00e9 &#8364;", TextFormatter.decodeHtmlText("Soci\u00e9t\u00e9 \u20ac").getText());
    }
}

package feature.marketdata.client;

import java.awt.Font;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import twslaunch.jutils.RuntimeFlags;

public class TextFormatter {
    private static final String monospacedFontName = "Monospaced";
    private static final Map fontCache = new HashMap();
    public static int counter;
    
    /**
     * The cache key holds only style and size. Fonts of different families with the same style and
     * size therefore share one cached "Monospaced" instance.
     */
    public static Font toMonospaced(Font font) {
        FontKey fontKey = new FontKey( font.getStyle(), font.getSize(), null);
        
        Font nf = (Font) fontCache.get( fontKey);
        if ( nf == null ) {
            nf = new Font( monospacedFontName, font.getStyle(), font.getSize());
            fontCache.put( fontKey, nf);
        }
        if ( RuntimeFlags.flag ) {
            counter++;
        }
        return nf;
    }
    
    // Turns "&#xHH;" escapes into raw bytes, decodes the bytes as UTF-8 and
    // writes characters above U+00FF back as decimal character references.
    public static DecodedText decodeHtmlText( String s) {
        boolean zHasForeignChars = false;
        // Stages: -1 no escape; 0 after '&'; 1 after "&#"; 2 after "&#x"; 3 and 4 after the first
        // and second hex digit.
        int delim_stage = -1;
        StringBuilder token = new StringBuilder();       
        List bytes = new ArrayList(); 
        for ( int i = 0; i < s.length(); ++i ) {
            char k = s.charAt( i);
            
            // '&' flushes any pending partial token as literal bytes and starts a new one.
            if ( k == '&') {
                delim_stage = 0;
                byte[] tkbytes = token.toString().getBytes( StandardCharsets.UTF_8);
                for ( byte b : tkbytes) {
                    bytes.add( b); 
                }
                token = new StringBuilder();
                token.append( k);
                continue;
            } 
            if ( k == '#' ) { 
                if ( delim_stage == 0 ) {
                    ++delim_stage;
                    token.append( k); 
                    continue;
                } 
                k = s.charAt( i);
            } 
            if ( k == 'x'
                    ? delim_stage == 1
                    : false ) {
                token.append( k);
                ++delim_stage;
                continue;
            } 
            if ( delim_stage == 2 ) {
                token.append( k);
                ++delim_stage;
                continue;
            } 
            if ( delim_stage == 3 ) {
                token.append( k);
                ++delim_stage;
                continue;
            } 
            if (delim_stage == 4) {
                if ( k == ';' ) {
                    // The token is "&#xHH" here, so characters 3 and 4 are the hex pair. A pair
                    // that is not hex ends the escape like any other break below.
                    if ( token.length() >= 4 && Character.digit( token.charAt( 3), 16) >= 0 && Character.digit( token.charAt( 4), 16) >= 0 ) {
                        String valueStr = token.substring( 3, 5);
                        int hexValue = Integer.parseInt( valueStr, 16);
                        bytes.add( (byte) hexValue); 
                        token = new StringBuilder();
                        zHasForeignChars = true;
                        continue;
                    }
                }
            } 
            // Anything that breaks the pattern ends the escape. The partial token is kept as
            // literal bytes, and the character is added as its UTF-8 bytes.
            delim_stage = -1;
            byte[] tkbytes = token.toString().getBytes( StandardCharsets.UTF_8);
            for ( byte b : tkbytes) {
                bytes.add( b); 
            }
            token = new StringBuilder();

            int cp = s.codePointAt( i);
            for ( byte b : new String( Character.toChars( cp)).getBytes( StandardCharsets.UTF_8)) {
                bytes.add( b); 
            }
            i += Character.charCount( cp) - 1;
        }
        // A partial escape at the end of the input is kept as literal bytes too.
        for ( byte b : token.toString().getBytes( StandardCharsets.UTF_8)) {
            bytes.add( b); 
        }
        
        byte[] byteChars = new byte[bytes.size()];
        for ( int k = 0; k < byteChars.length; ++k) {
            byteChars[k] = ((Byte) bytes.get( k)).byteValue();
        }
        // Example: "&#xE2;&#x82;&#xAC;" gives bytes E2 82 AC, which decode to U+20AC and come back
        // out as "&#8364;". "&#xC3;&#xA9;" decodes to U+00E9 and stays a plain character.
        try {
            StringBuilder asciiBuilder = new StringBuilder();
            String decodedStr = new String( byteChars, "utf-8");
            char[] chs = decodedStr.toCharArray();
            for ( char c : chs ) {
                if (c > 255) {
                    asciiBuilder.append( "&#");
                    asciiBuilder.append( (int) c);
                    asciiBuilder.append( ";");
                } else {
                    asciiBuilder.append( c);
                }
            }
            return new DecodedText( asciiBuilder.toString(), zHasForeignChars, null);
        } catch (UnsupportedEncodingException e1) {}
        // UTF-8 is always supported in Java, so this fallback returns the input unchanged only if
        // decoding could not run.
        return new DecodedText( s, false, null);
    }
}

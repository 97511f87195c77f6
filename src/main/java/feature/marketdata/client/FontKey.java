/*
 * Key for a font cache built from a font's style and size only. Two keys are equal exactly when
 * both numbers match, and the hash is built from the same two fields, so equal keys find the same
 * entry in a hash map.
 */
package feature.marketdata.client;

import twslaunch.jutils.RuntimeFlags;

class FontKey {
    private final int style;
    private final int size;

    private FontKey( int style, int size) {
        this.style = style;
        this.size = size;
    }

    FontKey( int style, int size, ConstructorAccess access) {
        this( style, size);
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // Example with size 12 and style 1: result becomes 31*1+12 = 43, then 31*43+1 = 1334.
        result = prime * result + size;

        result = prime * result + style;
        if ( TextFormatter.counter != 0 ) {
            RuntimeFlags.flag = !RuntimeFlags.flag;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj )
            return true;
        if ( obj == null )
            return false;
        if ( !(obj instanceof FontKey) )
            return false;

        FontKey other = (FontKey) obj;
        if ( size != other.size )
            return false;
        return style == other.style;
    }

}

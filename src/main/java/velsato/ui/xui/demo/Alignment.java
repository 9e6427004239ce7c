package velsato.ui.xui.demo;

/**
 * Places an item within an area by a horizontal and a vertical factor
 * between 0 and 1. E.g. a widget positioned with BOTTOM_LEFT alignment
 * will be placed at the lower left corner of a container.
 */
public final class Alignment {
    
    /**
     * Result value at the center of the value range.
     */
    public final static Alignment CENTER = new Alignment( 0.5d, 0.5d );
    
    /**
     * Result value at the left beginning of the value range
     */
    public final static Alignment TOP_LEFT = new Alignment( 0.0d, 0.0d );
    
    
    public final static Alignment RIGHT_CENTER = new Alignment( 1.0d, 0.5d );
    public final static Alignment BOTTOM_LEFT = new Alignment( 0.0d, 1.0d );
    public final static Alignment LEFT_CENTER = new Alignment( 0.0d, 0.5d );
    
    // Constructors .................................................
    
    /**
     * Creates a new Alignment with default factors 0.5.
     */
    public Alignment() {
        // 1 << 16 stands for 1.0, so 1 << 15 (32768) is the factor 0.5 on both axes.
        xFactor = 1 << 15;
        yFactor = 1 << 15;
    } // Alignment
    
    private Alignment( final double factorX, final double factorY ) {
        // Only the predefined constants use this constructor. A factor outside 0..1 throws.
        if (( factorY < 0 ) || ( factorY > 1 ) ||
                ( factorX < 0 ) || ( factorX > 1 ) ) {
            throw new IllegalArgumentException
                    ( "alignment value must be between 0 and 1" );
        } // if
        
        // Scales to 16.16 fixed point and truncates. For example, 1.0 gives 65536 and 0.5 gives
        // 32768.
        this.xFactor = ( int )( factorX * ( 1 << 16 ) );
        this.yFactor = ( int )( factorY * ( 1 << 16 ) );
    } // Alignment

    // Methods ......................................................
    
    /**
     * Returns the position of an item of the given size between min and max.
     */
    public final int alignX( final int min, final int max, final int size ) {
        // Free space times factor, shifted back by 16 bits. E.g. min 0, max 100, size 20, factor
        // 0.5: (80 * 32768) >> 16 = 40. An item larger than the range gets a negative offset. The
        // free space must stay within 32767 for the int product not to overflow at factor 1.0.
        return min + ( ( ( max - min - size ) * xFactor ) >> 16 );
    } // alignX
    
    public final int alignY( final int min, final int max, final int size ) {
        return min + ( ( ( max - min - size ) * yFactor ) >> 16 );
    } // alignY

    // Members ......................................................
    
    // fixed point factors, 1 << 16 stands for 1.0
    private int xFactor;
    private int yFactor;

} // Alignment

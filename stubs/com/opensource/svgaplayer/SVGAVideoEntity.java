// Stand-in for the unserved library SVGAPlayer (com.opensource.svgaplayer): the parsed animation file.
package com.opensource.svgaplayer;

/**
 * Holds the bytes of one animation file and where they came from.
 */
public class SVGAVideoEntity {
    private final String source;
    private final byte[] data;

    public SVGAVideoEntity(String source, byte[] data) {
        this.source = source;
        this.data = data;
    }

    public String getSource() {
        return source;
    }

    public byte[] getData() {
        return data;
    }
}

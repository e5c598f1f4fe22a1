/*
 * Pass criteria for one result step, read by ResultNode: either an exact expected string or
 * optional min/max bounds with an optional scale, plus negation, a label and display text.
 * copyFrom copies each field by reference, leaves this unchanged when the source is null, and
 * returns this for chaining.
 */
package com.ralmetro.ble.libcomx.ptmodel;

public final class CriteriaSpec {
    public String label;

    public Long minValue;

    public Long maxValue;

    public Long scale;

    public String expected;
    public boolean negate;

    public String suffix;
    public String tag;
    public String unit;
    public String description;

    public CriteriaSpec copyFrom(CriteriaSpec other) {
        if (other != null) {
            label = other.label;
            minValue = other.minValue;
            maxValue = other.maxValue;
            scale = other.scale;
            expected = other.expected;
            negate = other.negate;
            suffix = other.suffix;
            tag = other.tag;
            unit = other.unit;
            description = other.description;
        }
        return this;
    }
}

// Stand-in for the elements library's intersection criteria: a visible-fraction threshold and a flag.
package com.google.android.libraries.elements.interfaces;

public final class IntersectionCriteria {
    public final float threshold;
    public final boolean entering;

    public IntersectionCriteria(float threshold, boolean entering) {
        this.threshold = threshold;
        this.entering = entering;
    }
}

/*
 * Maps an animation fraction onto a table of evenly spaced sample values, clamping below 0 and
 * above 1 and linearly blending the two table entries on either side of the fraction.
 */
package animation;


import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        // With five entries the step is 0.25, so f=0.6 picks index 2 with weight
        // (0.6-0.5)/0.25=0.4; the cap at length-2 keeps min+1 inside the table.
        int min = Math.min((int) ((this.values.length - 1) * f), this.values.length - 2);
        float stepSize = this.step;
        float[] table = this.values;
        float start = table[min];
        // interpolate between the two neighbouring table entries
        return (table[min + 1] - start) * ((f - (min * stepSize)) / stepSize) + start;
    }
}

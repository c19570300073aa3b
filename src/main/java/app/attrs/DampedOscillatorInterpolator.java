/*
 * Interpolator computing 1 − e^(−input/decay)·cos(frequency·input): 0 at input 0, oscillating
 * around 1 with shrinking swings. With decay 0.5, frequency 10 and input 0.5: 1 − 0.368·0.284 ≈
 * 0.896.
 */
package app.attrs;

import android.view.animation.Interpolator;

public class DampedOscillatorInterpolator implements Interpolator {
    private double decay;
    private double frequency;

    public DampedOscillatorInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input)
    {
        double decayPart = Math.pow(Math.E,-input/decay);
        double frequencyPart = Math.cos(frequency*input);
        return (float)(-1.0*decayPart*frequencyPart+1.0);
    }
}

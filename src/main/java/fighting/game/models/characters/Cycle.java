/*
 * Tracks a float position that increment advances against a period length. Depending on the
 * constructor flags, the position wraps around, reflects back and forth, or runs past the end. A
 * separate fired flag is set by fire and cleared by stopAndReset or, on non-wrapping cycles, once
 * increment reaches the end. Callers read progress through getPercentDone, getCycleDivision,
 * isFinished and isReadyToFire, while setCurrentValue, finish and reset move the position
 * directly.
 */
package fighting.game.models.characters;

public class Cycle {

    /**
     * Period length, in the same units as increment's argument; a value of 0 disables wrapping in
     * increment.
     */
    private float totalTimeLength;
    private boolean isAutoReset;
    /**
     * When true, increment subtracts instead of adding. Set by bouncing off the end and cleared
     * when the value passes below 0.
     */
    private boolean isBackwards = false;
    private boolean isBounceBack;
    private boolean isFired;
    private float currentValue;
    /**
     * When true, increment never wraps, bounces or clears isFired, so the value can exceed
     * totalTimeLength.
     */
    private boolean isAllowGoBeyond = false;

    public Cycle(float totalTimeLength,
                 boolean isAutoReset,
                 boolean isBounceBack,
                 boolean isAllowGoBeyond) {
        this.isBounceBack = isBounceBack;
        this.totalTimeLength = totalTimeLength;
        this.isAutoReset = isAutoReset;
        this.isAllowGoBeyond = isAllowGoBeyond;
        this.currentValue = 0;
    }

    public Cycle(float totalTimeLength, boolean isAutoReset) {
        this(totalTimeLength, isAutoReset, false);
    }

    public Cycle(float totalTimeLength, boolean isAutoReset, boolean isBounceBack) {
        this(totalTimeLength, isAutoReset, isBounceBack, false);
    }

    /**
     * Advances or rewinds by incrementTime. Returns true only if a wrapping cycle wrapped at least
     * once in this call; bounces never return true.
     */
    public boolean increment(float incrementTime) {
        boolean isReseted = false;
        if (isBackwards) {
            this.currentValue -= incrementTime;
            // Reflects off 0: for example, 7 minus 9 gives -2, which becomes 2 and runs forward
            // again.
            if (this.currentValue < 0) {
                currentValue = Math.abs(currentValue);
                isBackwards = false;
            }
        } else {
            this.currentValue += incrementTime;
        }

        if (isAutoReset && this.totalTimeLength != 0) {
            // Without bounce, whole periods are subtracted until the value is back in range: with
            // length 10, 8 plus 25 gives 33, then 23, 13 and 3, and the method returns true.
            while (!isAllowGoBeyond && this.currentValue > totalTimeLength) {
                if (isBounceBack) {
                    // Reflects once off the end and turns around: with length 10, a value of 13
                    // becomes 7 and moves backwards. Only one reflection is applied, even when the
                    // overshoot is larger than the length.
                    float overshoot = this.currentValue - this.totalTimeLength;
                    this.currentValue = this.totalTimeLength - overshoot;
                    isBackwards = true;
                    break;
                } else {
                    this.currentValue -= this.totalTimeLength;
                    isReseted = true;
                }
            }
        } else if (this.currentValue >= this.totalTimeLength && !isAllowGoBeyond) {
            this.isFired = false;
        }
        return isReseted;
    }

    public void reset() {
        this.currentValue = 0;
    }

    /**
     * Splits the period into divisor equal slices and returns the index of the slice holding the
     * value. With length 10 and divisor 4, slices are 2.5 long, so a value of 6 gives 2.
     */
    public int getCycleDivision(float divisor) {
        float otherDivisor = this.totalTimeLength / divisor;
        return (int) (this.currentValue / otherDivisor);
    }

    public float getCycleDivisionFloat(float divisor) {
        float otherDivisor = this.totalTimeLength / divisor;
        return this.currentValue / otherDivisor;
    }

    /**
     * Starts a run from 0; unlike reset, also sets isFired.
     */
    public void fire() {
        this.isFired = true;
        this.currentValue = 0;
    }

    public void stopAndReset() {
        this.isFired = false;
        this.currentValue = 0;
    }

    public void reverse() {
        this.isBackwards = !isBackwards;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public float getPercentDone() {
        return getPercentDone(false);
    }

    public float getPercentDone(boolean isForceBetween0And1) {
        // Fraction of the period elapsed; without clamping it can exceed 1 or fall below 0.
        float percentDone = currentValue / totalTimeLength;
        if (isForceBetween0And1) {
            percentDone = Math.min(1, Math.max(0, percentDone));
        }
        return percentDone;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public float getTotalTimeLength() {
        return totalTimeLength;
    }

    public void setTotalTimeLength(float totalTimeLength) {
        this.totalTimeLength = totalTimeLength;
    }

    public boolean isFinished() {
        return this.currentValue >= this.totalTimeLength;
    }

    /**
     * True at the start position, or at or past the end.
     */
    public boolean isReadyToFire() {
        return this.currentValue == 0 || this.currentValue >= this.totalTimeLength;
    }

    public boolean isFired() {
        return isFired;
    }

    public boolean isBackwards() {
        return isBackwards;
    }

    public void isBackwards(boolean isBackwards) {
        this.isBackwards = isBackwards;
    }

    public void isFired(boolean isFired) {
        this.isFired = isFired;
    }

    public void finish() {
        this.currentValue = this.totalTimeLength;
    }
}

/*
 * Fixed-size float store for subclasses to fill, with a write position, x/y scale factors and a
 * start/end index range.
 */
package unnamed;

public abstract class AnimationBuffer<T> {
    protected int position = 0;
    protected float scaleX = 1;
    protected float scaleY = 1;
    protected int startIndex = 0;
    protected int endIndex = 0;
    public final float[] values;

    public AnimationBuffer(int size) {
        position = 0;
        values = new float[size];
    }

    /**
     * Rewinds only the position; the values, scale and index range stay as they are.
     */
    public void reset() {
        position = 0;
    }

    public void setScale(float xScale, float yScale) {
        scaleX = xScale;
        scaleY = yScale;
    }

    public int capacity() {
        return values.length;
    }
}

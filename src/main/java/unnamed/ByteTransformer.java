/*
 * Single-method contract that turns an input byte array into an output array.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transform(byte[] input);
}

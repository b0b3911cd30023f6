package unnamed;

/**
 * Callback taking three untyped arguments and returning nothing.
 */
public interface TripleConsumer {
    void accept(Object a1, Object a2, Object a3);
}

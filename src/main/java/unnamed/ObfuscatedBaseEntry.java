package unnamed;

/**
 * Abstract BaseRecord that also implements Collectable; each of its three constructors forwards
 * its arguments unchanged to the matching BaseRecord constructor.
 */
public abstract class ObfuscatedBaseEntry extends BaseRecord implements Collectable {
    public ObfuscatedBaseEntry() {
        super();
    }

    public ObfuscatedBaseEntry(Object receiver) {
        super(receiver);
    }

    public ObfuscatedBaseEntry(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}

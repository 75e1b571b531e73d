/*
 * Immutable record tying two classes to a Factory. It only stores the three values and checks none
 * of them, so any may be null.
 */
package app.reflect;

import binding.Factory;

public final class ClassBinding {
    public final Class primaryClass;
    public final Class secondaryClass;
    public final Factory factory;

    public ClassBinding(Class primaryClass, Class secondaryClass, Factory factory) {
        this.primaryClass = primaryClass;
        this.secondaryClass = secondaryClass;
        this.factory = factory;
    }
}

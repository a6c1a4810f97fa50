/*
 * A provided local whose two constructors pick a variant. The Function0 form keeps the
 * superclass's holder and attaches DefaultPolicy to each entry. The Function1 form gives the
 * superclass a DefaultProvider, serves values from a ComputedValueHolder around the function and
 * creates entries with no update policy.
 */
package lazy.value;

import app.core.DefaultProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComputedLazy extends ProvidableLocal {
    public final int variant;
    public final Object holder;

    public ComputedLazy(final Function0 function) {
        super(function);
        this.variant = 1;
        final DefaultPolicy policy = DefaultPolicy.INSTANCE;
        this.holder = policy;
    }

    public ComputedLazy(final Function1 compute) {
        super(new DefaultProvider(10));
        this.variant = 0;
        this.holder = new ComputedValueHolder(compute);
    }

    @Override
    public final ProvidedEntry createValue(final Object value) {
        switch (this.variant) {
            case 0:
                // The third argument is true exactly when the value is null.
                return new ProvidedEntry(this, value, value == null, null, true);
            default:
                return new ProvidedEntry(this, value, value == null, (UpdatePolicy) this.holder, true);
        }
    }

    @Override
    public ValueSource getHolder() {
        switch (this.variant) {
            case 0:
                return (ComputedValueHolder) this.holder;
            default:
                return super.getHolder();
        }
    }
}

/*
 * Pairs a throwable with a ConfigHolder and acts as that holder. All four ConfigHolder methods
 * forward unchanged to the wrapped context, so lookups, transforms and wrapping behave exactly as
 * on the original. Only the public exception field is added. The wrapped context must be non-null
 * before any of these methods is called.
 */
package unnamed;

public final class ExceptionContext implements ConfigHolder {
    public final Throwable exception;
    private final ConfigHolder ctx;

    public ExceptionContext(Throwable exception, ConfigHolder ctx) {
        this.exception = exception;
        this.ctx = ctx;
    }

    @Override // unnamed.ConfigHolder
    public ConfigHolder.ConfigKey lookup(ConfigHolder.ConfigOption key) {
        return this.ctx.lookup(key);
    }

    @Override // unnamed.ConfigHolder
    public Object transform(Object value, SpannableIntCallback callback) {
        return this.ctx.transform(value, callback);
    }

    @Override // unnamed.ConfigHolder
    public ConfigHolder withOption(ConfigHolder.ConfigOption key) {
        return this.ctx.withOption(key);
    }

    @Override // unnamed.ConfigHolder
    public ConfigHolder wrap(ConfigHolder wrapperCtx) {
        return this.ctx.wrap(wrapperCtx);
    }
}

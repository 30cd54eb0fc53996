/*
 * Builds dependency-injection components that add a ValueDiagnosticsLogger to a set, either from a
 * fixed name and value or from a token read out of the Context each time the component is
 * instantiated.
 */
package unnamed;

import android.content.Context;

public abstract class ComponentFactory {
    public static Component createComponent(String name, String value) {
        ValueDiagnosticsLogger factory = ValueDiagnosticsLogger.create(name, value);
        Component component = Component.intoSet(factory, ValueDiagnosticsLogger.class);
        return component;
    }

    public static Component createComponentWithExtractor(String name, ComponentFactory.TokenExtractor extractor) {
        // Context is declared as a required dependency so the provider can hand it to
        // buildInstance; the extractor runs only when the factory lambda runs, not when the
        // component is built.
        return Component.intoSetBuilder(ValueDiagnosticsLogger.class).add(Dependency.required(Context.class)).factory((provider) -> buildInstance(name, extractor, provider)).build();
    }

    private static ValueDiagnosticsLogger buildInstance(String name, ComponentFactory.TokenExtractor extractor, DependencyProvider provider) {
        Context context = (Context) provider.getInstance(Context.class);
        String token = extractor.extract(context);
        return ValueDiagnosticsLogger.create(name, token);
    }

    public interface TokenExtractor {
        String extract(Object value);
    }
}

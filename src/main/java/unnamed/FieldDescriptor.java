/*
 * Immutable description of a field: a name plus annotations keyed by their annotation type. of
 * makes one with no annotations. Builder collects annotations, and for a repeated type the last
 * one added wins. build freezes a copy into an unmodifiable map. Equality and hash code use both
 * the name and the annotation map.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Annotation> properties;

    public static FieldDescriptor of(String name) {
        // With the empty map, getAnnotation returns null for every type.
        return new FieldDescriptor(name, Collections.<Class<?>, Annotation>emptyMap());
    }

    public String getName() {
        return name;
    }

    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        //noinspection unchecked
        return (T) properties.get(annotationType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        // Combines the name and map hashes with the usual factor 31, matching equals.
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + '}';
    }

    private FieldDescriptor(String name, Map<Class<?>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static final class Builder {
        private final String name;
        /**
         * Stays null until the first annotation, so a builder with none produces the shared empty
         * map.
         */
        private Map<Class<?>, Annotation> properties;

        Builder(String name) {
            this.properties = null;
            this.name = name;
        }

        public FieldDescriptor build() {
            // A copy is taken, so later addAnnotation calls on this builder do not alter
            // descriptors already built.
            return new FieldDescriptor(
                    name,
                    properties == null
                            ? Collections.<Class<?>, Annotation>emptyMap()
                            : Collections.unmodifiableMap(new HashMap<Class<?>, Annotation>(properties)));
        }

        public Builder addAnnotation(Annotation annotation) {
            if (properties == null) {
                properties = new HashMap<Class<?>, Annotation>();
            }
            // A second annotation of the same type replaces the first.
            properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }
}

package unnamed;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    /**
     * The unique identifier for this unit of work.
     */
    private UUID id;

    /**
     * A {@link ItemState2} configuration for the unit of work.
     */
    private ItemState2 workSpec;

    /**
     * A set of tags associated with this unit of work.
     */
    private Set<String> tags;

    /**
     * A builder for {@link WorkRequest}s.
     *
     * @param <B> The type of builder we return when using fluent-style code
     * @param <W> The type of {@link WorkRequest} we build
     */
    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        boolean expedited = false;
        UUID id;
        Set<String> tagSet;
        ItemState2 workSpecBuilder;
        Class workerClass;

        /**
         * Every request starts with a random id and a spec built from that id and the worker class
         * name. The worker class name is always added as a tag.
         */
        Builder(Class workerClass) {
            this.tagSet = new HashSet<>();
            id = UUID.randomUUID();
            this.workerClass = workerClass;
            workSpecBuilder = new ItemState2(id.toString(), workerClass.getName());
            addTag(workerClass.getName());
        }

        public final B addTag(String tag) {
            // Tags form a set, so adding a duplicate tag has no effect.
            tagSet.add(tag);
            return self();
        }

        /**
         * Sets the input data for a unit of work.
         *
         * @param inputData The input data for a unit of work
         * @return The current {@link Builder}
         */
        public final B setInputData(androidx.work.b inputData) {
            workSpecBuilder.input = inputData;
            return self();
        }

        /**
         * Specifies the {@link Constraints} for a unit of work
         *
         * @param constraints The {@link Constraints} each of which have to be met for a unit of work
         *                    to run
         * @return The current {@link Builder}
         */
        public final B setConstraints(Constraints constraints) {
            workSpecBuilder.constraints = constraints;
            return self();
        }

        /**
         * Builds a {@link WorkRequest} based on the current state of this {@link Builder}.
         *
         * @return A {@link WorkRequest}
         */
        public final W build() {
            W returnValue = buildWorkRequest();
            Constraints constraints = workSpecBuilder.constraints;
            // Content URI triggers count only on API 24 and above. Battery, charging and idle
            // requirements count on every level.
            boolean hasConstraints =
                    (Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers())
                            || constraints.requiresBatteryNotLow()
                            || constraints.requiresCharging()
                            || constraints.requiresDeviceIdle();
            // Expedited work is rejected with any constraint above or with a positive initial
            // delay.
            if (workSpecBuilder.expedited) {
                if (hasConstraints)
                    throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
                if (workSpecBuilder.initialDelay > 0)
                    throw new IllegalArgumentException("Expedited jobs cannot be delayed");
            }
            // The request is built before this reset, so it keeps the old id. The builder then
            // works on a fresh id and its own spec copy, so reusing it does not change requests
            // already built.
            id = UUID.randomUUID();
            workSpecBuilder = new ItemState2(workSpecBuilder);
            workSpecBuilder.id = id.toString();
            return returnValue;
        }

        abstract W buildWorkRequest();

        abstract B self();
    }


    protected WorkRequest(UUID id, ItemState2 workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }


    /**
     * Gets the {@link WorkRequest} id string.
     *
     * @return The id string
     */
    public String getStringId() {
        return id.toString();
    }

    /**
     * Gets the set of tags associated with the {@link WorkRequest}.
     *
     * @return The set of tags associated with the {@link WorkRequest}
     */
    public Set<String> getTags() {
        return tags;
    }

    /**
     * Gets the {@link WorkRequest} {@link ItemState2}.
     *
     * @return The {@link ItemState2} for this {@link WorkRequest}
     */
    public ItemState2 getWorkSpec() {
        return workSpec;
    }

}

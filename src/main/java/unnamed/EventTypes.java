package unnamed;

import android.os.Bundle;

import com.dordario.ev.view.settings.objects.PreferenceSections;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * An analytics event: its name, the parameters sent with it and, in the app's own usage record
 * (AppPreferences.saveEvent, kept as JSON by name), the times it happened. Events of the same name
 * are merged into one record.
 */
public class EventTypes {
    public static final Companion Companion = new Companion();

    private String name;
    private List<Long> timestamps = new ArrayList<>();
    /** Sent with the event only; not part of the saved record. */
    private transient Bundle parameters;

    public EventTypes() {
        this("Event");
    }

    public EventTypes(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final Bundle getParameters() {
        if (parameters == null) {
            parameters = new Bundle();
        }
        return parameters;
    }

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public final List<Long> getTimestamps() {
        if (timestamps == null) {
            timestamps = new ArrayList<>();
        }
        return timestamps;
    }

    /**
     * Adds the occurrences of other to this record: its times, or now when it has none. Merging an
     * event with itself records it once, when it has no time yet.
     */
    public final void merge(EventTypes other) {
        if (other == this) {
            if (getTimestamps().isEmpty()) {
                getTimestamps().add(System.currentTimeMillis());
            }
            return;
        }
        if (other.getTimestamps().isEmpty()) {
            getTimestamps().add(System.currentTimeMillis());
        } else {
            getTimestamps().addAll(other.getTimestamps());
        }
    }

    /** A numbered event (e.g. a tutorial or dialog step), or a named one. */
    public static class Event extends EventTypes {
        public Event() {
            super("Event");
        }

        public Event(int id) {
            super("Event_" + id);
        }

        public Event(String name) {
            super(name);
        }

        public final void setPushId(int pushId) {
            getParameters().putInt("push_id", pushId);
        }
    }

    public static final class PushOpened extends Event {
        public PushOpened() {
            super("PushOpened");
        }
    }

    public static final class PushReceived extends Event {
        public PushReceived() {
            super("PushReceived");
        }
    }

    public static final class MainOpened extends Event {
        public MainOpened() {
            super("MainOpened");
        }
    }

    public static final class AppUpdated extends Event {
        public AppUpdated() {
            super("AppUpdated");
        }
    }

    public static final class ShareEvent extends Event {
        public ShareEvent() {
            super("Share");
        }
    }

    /** The user's answer to the data-collection consent. */
    public static final class ConsentChanged extends Event {
        public ConsentChanged() {
            super("ConsentChanged");
        }

        public ConsentChanged(boolean granted) {
            this();
            getParameters().putBoolean("granted", granted);
        }
    }

    /** A settings row opened: its section and position. */
    public static final class Section extends Event {
        public Section() {
            super("Section");
        }

        public Section(PreferenceSections section, int position) {
            this();
            getParameters().putString("section", section != null ? section.name() : "");
            getParameters().putInt("position", position);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The class to read a saved record of this name into. */
        public final Type typeFor(String name) {
            if (name == null) {
                return null;
            }
            switch (name) {
                case "PushOpened":
                    return PushOpened.class;
                case "PushReceived":
                    return PushReceived.class;
                case "MainOpened":
                    return MainOpened.class;
                case "AppUpdated":
                    return AppUpdated.class;
                case "Share":
                    return ShareEvent.class;
                case "ConsentChanged":
                    return ConsentChanged.class;
                case "Section":
                    return Section.class;
                default:
                    return Event.class;
            }
        }
    }
}

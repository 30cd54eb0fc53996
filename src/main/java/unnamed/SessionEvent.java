package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.sessions.EventType;

/**
 * Holds an event type with its session data and application info in final fields. The constructor
 * rejects null for all three, and equals, hashCode and toString cover the same three fields in the
 * same order, so events with equal parts compare equal.
 */
public final class SessionEvent {
    private final EventType eventType;
    private final SessionData sessionData;
    private final ApplicationInfo applicationInfo;

    public SessionEvent(EventType eventType, SessionData sessionData, ApplicationInfo applicationInfo) {
        // The null checks run before any field is assigned, so a failed check never leaves an
        // event with null fields.
        super();
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(sessionData, "sessionData");
        Intrinsics.checkNotNullParameter(applicationInfo, "applicationInfo");
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public final EventType getEventType() {
        return eventType;
    }

    public final SessionData getSessionData() {
        return sessionData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SessionEvent))
            return false;
        SessionEvent that = (SessionEvent) other;
        // Event types are compared by reference, while the other two fields go through
        // Intrinsics.areEqual.
        if (this.eventType != that.eventType)
            return false;
        if (!Intrinsics.areEqual(this.sessionData, that.sessionData))
            return false;
        return Intrinsics.areEqual(this.applicationInfo, that.applicationInfo);
    }

    public int hashCode() {
        // Fields are never null after construction, so no null guard is needed; with field hashes
        // 1, 2 and 3 the result is (1 * 31 + 2) * 31 + 3 = 1026.
        return (this.eventType.hashCode() * 31 + this.sessionData.hashCode()) * 31 + this.applicationInfo.hashCode();
    }

    public String toString() {
        // Each field is printed through its own toString, for example SessionEvent(eventType=...,
        // sessionData=..., applicationInfo=...).
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}

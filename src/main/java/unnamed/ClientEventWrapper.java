/*
 * Immutable holder for one MessagingClientEvent, built through the nested Builder and serialised
 * by ProtoEncoder.
 */
package unnamed;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ClientEventWrapper {
    private final MessagingClientEvent event;
    /**
     * EMPTY is built with no event set, so its getEvent returns null.
     */
    private static final ClientEventWrapper EMPTY = new Builder().build();


    ClientEventWrapper(MessagingClientEvent messagingClientEvent) {
        this.event = messagingClientEvent;
    }


    public MessagingClientEvent getEvent() {
        return this.event;
    }

    /**
     * Encoding is delegated entirely to ProtoEncoder, which receives this wrapper rather than the
     * bare event.
     */
    public byte[] toBytes() {
        return ProtoEncoder.encode(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private MessagingClientEvent event = null;

        Builder() {
        }

        public Builder setEvent(MessagingClientEvent messagingClientEvent) {
            this.event = messagingClientEvent;
            return this;
        }

        public ClientEventWrapper build() {
            return new ClientEventWrapper(this.event);
        }
    }
}

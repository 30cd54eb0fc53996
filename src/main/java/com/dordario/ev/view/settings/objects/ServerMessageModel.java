/*
 * Holds one server message as Gson fills it from the status answer, each field mapped to its JSON
 * key. Fields start as "", and every getter turns a null field into "", so callers never get null.
 */
package com.dordario.ev.view.settings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message from the server (status answer "server_message" / "update_message"): title and text,
 * a link button and an optional second button. An empty message is not shown.
 */
public final class ServerMessageModel implements Serializable {
    @SerializedName("title")
    @Expose
    private String title = "";
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("link_title")
    @Expose
    private String linkTitle = "";
    @SerializedName("link")
    @Expose
    private String linkUrl = "";
    @SerializedName("secondary_title")
    @Expose
    private String secondaryTitle = "";
    @SerializedName("secondary_link")
    @Expose
    private String secondaryUrl = "";

    /**
     * Only the message text decides whether anything is shown: a title alone or a message of only
     * spaces, such as "  ", gives false.
     */
    public final boolean hasMessage() {
        return message != null && !message.trim().isEmpty();
    }

    public final String getTitle() {
        return title != null ? title : "";
    }

    public final String getMessage() {
        return message != null ? message : "";
    }

    public final String getLinkTitle() {
        return linkTitle != null ? linkTitle : "";
    }

    public final String getLinkUrl() {
        return linkUrl != null ? linkUrl : "";
    }

    public final String getSecondaryTitle() {
        return secondaryTitle != null ? secondaryTitle : "";
    }

    public final String getSecondaryUrl() {
        return secondaryUrl != null ? secondaryUrl : "";
    }
}

package unnamed;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A class representing an element of Json. It could either be a {@link JsonObject}, a {@link
 * ElementList}, a {@link JsonPrimitive} or a {@link JsonNullElement}.
 */
public abstract class JsonElement {
  /**
   * Provides a human readable description of this element in JSON format.
   *
   * @return JSON representation of this data element
   */
  @Override
  public String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      // Lenient mode lets toString render values that strict JSON output would reject, such as NaN
      // or infinite numbers.
      jsonWriter.setStrictness(Strictness.LENIENT);
      JsonWriterAdapter.write(this, jsonWriter);
      return stringWriter.toString();
    } catch (IOException e) {
      // A StringWriter does no real I/O, so reaching here means a programming error rather than a
      // recoverable failure.
      throw new AssertionError(e);
    }
  }
  public boolean isJsonObject() {
    return this instanceof JsonObject;
  }
  public JsonObject getAsJsonObject() {
    if (isJsonObject()) {
      return (JsonObject) this;
    } else {
      // The message calls toString, so the whole element is serialized into the exception text.
      throw new IllegalStateException("Not a JSON Object: " + this);
    }
  }
  public boolean isJsonArray() {
    return this instanceof ElementList;
  }

  public ElementList getAsJsonArray() {
    if (isJsonArray()) {
      return (ElementList) this;
    } else {
      throw new IllegalStateException("Not a JSON Array: " + this);
    }
  }

  public boolean isJsonPrimitive() {
    return this instanceof JsonPrimitive;
  }

  public JsonPrimitive getAsJsonPrimitive() {
    if (isJsonPrimitive()) {
      return (JsonPrimitive) this;
    } else {
      throw new IllegalStateException("Not a JSON Primitive: " + this);
    }
  }

  public boolean isJsonNull() {
    return this instanceof JsonNullElement;
  }

}

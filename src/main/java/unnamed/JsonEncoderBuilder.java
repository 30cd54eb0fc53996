/*
 * Collects per-class encoders and builds a DataSerializer that writes objects as JSON through a
 * JsonValueWriter. A class maps either to an object encoder (CustomEncoder, writing through an
 * ObjectSink) or to a value encoder (PrimitiveEncoder, writing through a ValueSink), and
 * registering it in one map removes it from the other. String, Boolean and Date value encoders are
 * registered at construction, and objectEncoder, handed to every writer, starts as a fallback that
 * throws EncodingException. The serializer reads the maps and the null flag on each encode call,
 * so later registrations affect serializers already created.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements EncoderRegistry {

    /**
     * Default for objectEncoder; it writes nothing and always throws, naming the object's
     * canonical class.
     */
    private static final CustomEncoder fallbackEncoder =
            (object, dataEncoder) -> {
                adaptFallbackEncoder(object, (ObjectSink) dataEncoder);
            };

    private final Map objectEncoders;
    private CustomEncoder objectEncoder;
    private static final PrimitiveEncoder stringEncoder =
            (object, valueEncoder) -> adaptStringEncoder((String) object, (ValueSink) valueEncoder);

    private final Map valueEncoders;
    private static final PrimitiveEncoder booleanEncoder =
            (value, valueEncoder) -> {
                adaptBooleanEncoder((Boolean) value, (ValueSink) valueEncoder);
            };
    private static final Rfc3339DateEncoder dateEncoder = new Rfc3339DateEncoder();
    private boolean ignoreNullValues;

    public JsonEncoderBuilder() {
        super();
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        this.objectEncoder = JsonEncoderBuilder.fallbackEncoder;
        this.ignoreNullValues = false;

        // Registered through registerValueEncoder, so these three classes start in valueEncoders
        // only; a later registerEncoder for one of them moves it to objectEncoders.
        this.registerValueEncoder(String.class, JsonEncoderBuilder.stringEncoder);
        this.registerValueEncoder(Boolean.class, JsonEncoderBuilder.booleanEncoder);
        this.registerValueEncoder(Date.class, JsonEncoderBuilder.dateEncoder);
    }

    public static void adaptBooleanEncoder(Boolean value, ValueSink valueEncoder) throws IOException {
        JsonEncoderBuilder.encodeBoolean(value, valueEncoder);
    }

    public static void adaptFallbackEncoder(Object object, ObjectSink dataEncoder) {
        JsonEncoderBuilder.throwMissingEncoder(object, dataEncoder);
    }

    public static void adaptStringEncoder(String string, ValueSink valueEncoder) throws IOException {
        JsonEncoderBuilder.encodeString(string, valueEncoder);
    }

    private static void throwMissingEncoder(Object object, ObjectSink dataEncoder) {
        // getCanonicalName returns null for anonymous and local classes, and the message then
        // reads "null".
        throw new EncodingException("Couldn\'t find encoder for type " + object.getClass().getCanonicalName());
    }

    private static void encodeString(String string, ValueSink valueEncoder) throws IOException {
        valueEncoder.writeString(string);
    }

    private static void encodeBoolean(Boolean value, ValueSink valueEncoder) throws IOException {
        valueEncoder.writeBoolean(value);
    }

    public DataSerializer createSerializer() {
        return new DataSerializer() {
            @Override
            public void encode(Object object, Writer writer) throws IOException {
                JsonValueWriter valueWriter = new JsonValueWriter(writer, objectEncoders, valueEncoders, objectEncoder,
                        ignoreNullValues);
                // A new JsonValueWriter is made per call, so nothing carries over between encodes;
                // finish follows the single top-level write.
                valueWriter.write(object, false);
                valueWriter.finish();
            }

            @Override
            public String encodeToString(Object object) {
                StringWriter stringWriter = new StringWriter();
                try {
                    this.encode(object, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString();
            }
        };
    }

    public JsonEncoderBuilder configure(EncoderSetup jsonConfig) {
        // Lets an EncoderSetup register its encoders on this builder, returning this for chaining.
        jsonConfig.applyTo(this);
        return this;
    }

    public JsonEncoderBuilder setIgnoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    @Override
    public JsonEncoderBuilder registerEncoder(Class cls, CustomEncoder encoder) {
        // Removing the class from the other map keeps one encoder per class: the latest
        // registration, object or value, wins.
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    public JsonEncoderBuilder registerValueEncoder(Class cls, PrimitiveEncoder encoder) {
        this.valueEncoders.put(cls, encoder);
        this.objectEncoders.remove(cls);
        return this;
    }

    private static final class Rfc3339DateEncoder implements PrimitiveEncoder {
        private static final DateFormat ISO_FORMAT;

        static {
            // UTC with milliseconds and a literal Z; for example the epoch instant becomes
            // 1970-01-01T00:00:00.000Z.
            ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.US);
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Object object, Object sink) throws IOException {
            this.encodeDate(((Date) object), ((ValueSink) sink));
        }

        public void encodeDate(Date date, ValueSink valueEncoder) throws IOException {
            valueEncoder.writeString(Rfc3339DateEncoder.ISO_FORMAT.format(date));
        }
    }
}

/*
 * Builds one shared proto encoder from AutoProtoEncoder.CONFIG, and encode turns values into bytes
 * with it.
 */
package unnamed;

public abstract class ProtoEncoder {
  private static final com.google.firebase.encoders.proto.e ENCODER =
      com.google.firebase.encoders.proto.e.a().d(AutoProtoEncoder.CONFIG).c();

  public static byte[] encode(Object value) {
    return ENCODER.c(value);
  }
}

/*
 * A single-method contract for objects that supply a com.google.protobuf.a0 value through
 * getProto.
 */
package unnamed;

public interface ProtoProvider {
    com.google.protobuf.a0 getProto();
}

/*
 * List that can be frozen, copied mutably, read raw, and given ByteString elements.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ProtoList extends List {

    List makeImmutable();

    ProtoList mutableCopy();

    Object getRaw(int index);

    void addByteString(ByteString element);
}

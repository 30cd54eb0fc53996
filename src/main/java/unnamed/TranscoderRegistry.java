package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registry that matches source and target classes to transcoders. Lookups compare classes by
 * assignability, scan entries in registration order and are synchronized on the registry.
 */
public class TranscoderRegistry {
    private final List transcoders = new ArrayList();

    public synchronized Transcoder getTranscoder(Class cls, Class cls2) {
        // When the source is already a subtype of the target, the pass-through transcoder is
        // returned and no entry is consulted.
        if (cls2.isAssignableFrom(cls)) {
            return PassThroughTranscoder.get();
        }
        Iterator it = this.transcoders.iterator();
        while (it.hasNext()) {
            TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
            // The first matching registration wins, so earlier registrations take precedence over
            // later ones.
            if (transcoderEntry.canTranscode(cls, cls2)) {
                return transcoderEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    public synchronized List getTranscoders(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            // Holds the target class once here, or once for each matching entry below; transcoders
            // themselves are not included.
            arrayList.add(cls2);
        } else {
            for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) this.transcoders) {
                if (transcoderEntry.canTranscode(cls, cls2)) {
                    arrayList.add(cls2);
                }
            }
        }
        return arrayList;
    }

    public synchronized void register(Class cls, Class cls2, Transcoder transcoder) {
        this.transcoders.add(new TranscoderEntry(cls, cls2, transcoder));
    }

    private static final class TranscoderEntry {
        final Transcoder transcoder;
        private final Class sourceClass;
        private final Class targetClass;

        TranscoderEntry(Class cls, Class cls2, Transcoder transcoder) {
            this.sourceClass = cls;
            this.targetClass = cls2;
            this.transcoder = transcoder;
        }

        public boolean canTranscode(Class cls, Class cls2) {
            // An entry matches when the requested source extends its source and its target extends
            // the requested target. For example, an entry from Number to String serves a request
            // from Integer to CharSequence.
            return this.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.targetClass);
        }
    }
}

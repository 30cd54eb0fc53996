package unnamed;

import androidx.media2.exoplayer.external.Format;

import java.util.List;

/**
 * Keeps one track output for each declared closed-caption format.
 */
public final class CaptionTrackSet {

    private final List<Format> formats;
    private final TrackOutput[] outputs;

    public CaptionTrackSet(List<Format> formats) {
        this.formats = formats;
        // Every slot stays null until createTracks fills it: one slot per format, in list order.
        outputs = new TrackOutput[formats.size()];
    }

    /**
     * Writes a caption sample into each underlying track output.
     *
     * @param presentationTimeUs The timestamp for all samples.
     * @param payload The buffer containing the sample payload.
     */
    public void writeSample(long presentationTimeUs, ParsableByteArray payload) {
        CeaUtil.consume(presentationTimeUs, payload, outputs);
    }

    /**
     * Creates underlying track outputs for the caption tracks.
     *
     * @param extractorOutput The location for underlying track outputs.
     * @param idGenerator The id generator for underlying tracks.
     */
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            // A new id is generated for every caption track, so each format gets its own track id.
            idGenerator.generateNewId();
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            Format format = formats.get(i);
            String mimeType = format.m;
            boolean mimeTypeIsRawCaptions =
                    "application/cea-608".equals(mimeType)
                            || "application/cea-708".equals(mimeType);
            // Only CEA-608 and CEA-708 mime types are accepted. Any other type is rejected here,
            // before its output is stored.
            Assertions.checkArgument(
                    mimeTypeIsRawCaptions,
                    "Invalid closed caption mime type provided: " + mimeType);
            // The format's own id is used, and the generator's format id only when it is null.
            String formatId = format.a != null ? format.a : idGenerator.getFormatId();
            output.format(
                    Format.Q(
                            formatId,
                            mimeType,
                            null,
                            -1,
                            format.c,
                            format.E,
                            format.F,
                            null,
                            Long.MAX_VALUE,
                            format.o));
            // Stored only after the mime check passes, so a rejected format leaves its slot and
            // every later slot empty.
            outputs[i] = output;
        }
    }

}

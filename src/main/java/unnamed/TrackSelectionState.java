/*
 * Holds the result of a track selection: one renderer configuration per renderer, the chosen
 * selections wrapped in a TrackSelectionArray, and an opaque info object. isEquivalent compares
 * two results position by position, and a null renderer configuration marks that renderer as
 * disabled.
 */
package unnamed;

public final class TrackSelectionState {
    public final int length;
    public final IntValue[] rendererConfigs;
    public final TrackSelectionArray trackSelectionArray;
    public final Object info;

    public TrackSelectionState(IntValue[] rendererConfigs, androidx.media2.exoplayer.external.trackselection.c[] selections, Object obj) {
        this.rendererConfigs = rendererConfigs;
        this.trackSelectionArray = new TrackSelectionArray(selections);
        this.info = obj;
        this.length = rendererConfigs.length;
    }

    public boolean isEquivalent(TrackSelectionState other) {
        // A null other state, or a different number of selections, is never equivalent.
        if (other == null || other.trackSelectionArray.length != this.trackSelectionArray.length) {
            return false;
        }
        for (int i = 0; i < this.trackSelectionArray.length; i++) {
            if (!isEquivalentAt(other, i)) {
                return false;
            }
        }
        return true;
    }

    public boolean isEquivalentAt(TrackSelectionState other, int i) {
        if (other == null) {
            return false;
        }
        // Null-tolerant equality on both the renderer configuration and the selection at i; the
        // info object is not compared.
        return ObjectUtils.areEqual(this.rendererConfigs[i], other.rendererConfigs[i]) && ObjectUtils.areEqual(this.trackSelectionArray.get(i), other.trackSelectionArray.get(i));
    }

    public boolean isRendererEnabled(int i) {
        return this.rendererConfigs[i] != null;
    }
}

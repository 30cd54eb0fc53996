/*
 * Declares mode and release calls, creation and transformation of Resettable values from a
 * ModelSource, and a callback that receives results.
 */
package unnamed;

public interface StreamController {
    void setMode(int mode);

    void release();

    Resettable create(ModelSource source);

    void setCallback(StreamController.Callback callback);

    Resettable transform(ModelSource source, Resettable value);

    public interface Callback {
        void onResult(Resettable value);
    }
}

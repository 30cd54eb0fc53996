/*
 * Receives a RequestBuilder together with a ResultCallback3 through one onResult method.
 */
package unnamed;

interface Callback {
    public void onResult(RequestBuilder requestBuilder, ResultCallback3 resultCallback);
}

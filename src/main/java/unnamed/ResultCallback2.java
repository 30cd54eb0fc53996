/*
 * Callback that receives a Payload result together with an untyped body.
 */
package unnamed;

interface ResultCallback2 {
   void onResult(Payload result, Object body);
}

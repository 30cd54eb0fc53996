/*
 * Wraps a data flow and passes collection straight through to it. The job handle it also receives
 * is only stored.
 */
package unnamed;

final class DelegatingCollector implements DataFlow, Handler2 {
   private final JobHandle dispatcher;
   private final DataFlow source;

   public DelegatingCollector(DataFlow source, JobHandle dispatcher) {
      this.dispatcher = dispatcher;
      this.source = source;
   }

   @Override
   public Object collect(FlowSink collector, Continuation2 continuation) {
      return this.source.collect(collector, continuation);
   }
}

package unnamed;

import com.google.android.datatransport.Priority;

/**
 * An event with a payload and a priority.
 */
public abstract class TransportEvent {
	
	public abstract Integer getCode();
	
	public abstract Object getPayload();
	
	public abstract Priority getPriority();
	
	public abstract fn2 getTransformer();
	
	public abstract yk0 getEncodedPayload();
	
	/** Creates an {@link TransportEvent} with normal priority. */
	public static TransportEvent of(Object payload) {
		// Every factory passes null as the first and last arguments and differs only in priority
		// and transformer.
		return new wd(null, payload, Priority.DEFAULT, null, null);
	}
	
	/**
	 * Creates an {@link TransportEvent} with normal priority and the given transformer.
	 */
	public static TransportEvent ofTransformed(Object payload, fn2 transformer) {
		return new wd(null, payload, Priority.DEFAULT, transformer, null);
	}
	
	/** Creates an {@link TransportEvent} with highest priority. */
	public static TransportEvent ofHighest(Object payload) {
		return new wd(null, payload, Priority.HIGHEST, null, null);
	}
}

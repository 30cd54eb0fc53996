/*
 * One-count latch released either by run() or by setError, which first stores the throwable in
 * error so waiters can read it after await.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingLatch extends CountDownLatch implements m00, r2 {
	
	public Throwable error;
	
	public BlockingLatch() {
		super(1);
	}
	
	public void setError(Throwable t) {
		error = t;
		countDown();
	}
	
	@Override
	public void accept(Object throwable) {
		setError((Throwable) throwable);
	}
	
	@Override
	public void run() {
		countDown();
	}
}

/*
 * Wraps a uo1 held in the volatile _cur. Each operation reads the current uo1 and tries its work
 * there. When that uo1 signals, the operation installs cur.i() by compare-and-set and retries.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
	private static final AtomicReferenceFieldUpdater CUR_UPDATER =
			AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
	
	private volatile Object _cur;
	
	public LockFreeQueue(boolean s) {
		_cur = new uo1(8, s); // initial capacity
	}
	
	public final boolean addLast(Object item) {
		// A compare-and-set on the field updater suffices;
		// no locks are
		// necessary
		while (true) {
			uo1 cur = (uo1) CUR_UPDATER.get
				   (this);
			int result = cur.a(item);
			// Result 0 means stored and 2 means refused. After 1 the loop retries on the
			// replacement, and a lost compare-and-set is harmless because the next pass rereads
			// _cur.
			if (result == 0) return true;
			if (result == 1) CUR_UPDATER.compareAndSet(this, cur, cur.i());
			if (result == 2) return false;
		}
	}
	
	public final void close() {
		while (true) {
			uo1 cur = (uo1) CUR_UPDATER.get
				   (this);
			if (cur.d()) return;
			CUR_UPDATER.compareAndSet(this, cur, cur.i());
		}
	}
	
	public final int size() {
		uo1 cur = (uo1) CUR_UPDATER.get
			   (this);
		return cur.f();
	}
	
	public final Object removeFirstOrNull() {
		for (;;) {
			uo1 cur = (uo1) CUR_UPDATER.get
				   (this);
			Object result = cur.j();
			// Every value except the uo1.h marker is returned as is, null included.
			if (result != uo1.h) return result;
			CUR_UPDATER.compareAndSet(this, cur, cur.i());
			
		}
	}
	
	
}

/*
 * Singleton created when getInstance first touches Holder. get and resolve both return
 * bl2.d(pl0.d()) cast to ol0.
 */
package unnamed;

public final class ServiceProvider2 implements er0 {
	
	private static abstract class Holder {
		
		private static final ServiceProvider2 INSTANCE = new ServiceProvider2();
		
	}
	
	public static ServiceProvider2 getInstance() {
		return Holder.INSTANCE;
	}
	
	public static ol0 resolve() {
		return (ol0) bl2.d(pl0.d());
	}
	
	@Override
	public ol0 get() {
		return resolve();
	}
}

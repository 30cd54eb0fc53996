/*
 * When a() runs, it passes hr4.c of the binder to z15.k, then calls z15.n and z15.j with false,
 * all on the owner's a field. Only after those three calls does it run the queued runnables from
 * z15.g.
 */
package unnamed;

import android.os.IBinder;

import java.util.List;

final class ay4 extends sv4 {
    final q15 c;
    final IBinder b;

    ay4(q15 owner, IBinder binder) {
        this.c = owner;
        this.b = binder;
    }

    @Override
    public final void a() {
        z15.k(this.c.a, hr4.c(this.b));
        z15.n(this.c.a);
        z15.j(this.c.a, false);

        // Spusti všetky čakajúce runnable a zoznam vyčisti.
        for (Runnable runnable : (List<Runnable>) z15.g(this.c.a)) {
            runnable.run();
        }

        z15.g(this.c.a).clear();
    }
}

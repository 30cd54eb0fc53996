package unnamed;

/**
 * Shared options block for the detail navigation; it calls d(true) and applies AnimationOptions.
 */
final class DetailNavOptions extends zk1 implements e31 {
    public static final DetailNavOptions INSTANCE = new DetailNavOptions();


    DetailNavOptions() {
        super(1);
    }

    public final void configureOptions(androidx.navigation.n $this$navOptions) {
        eh1.g($this$navOptions, "$this$navOptions");
        $this$navOptions.d(true);
        $this$navOptions.a(AnimationOptions.INSTANCE);
    }

    public Object invoke(Object p1) {
        configureOptions((androidx.navigation.n) p1);
        return ss3.a;
    }
}

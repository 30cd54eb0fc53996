package unnamed;

/**
 * Shared block used by DetailNavOptions; it passes two fixed ids to e and f.
 */
final class AnimationOptions extends zk1 implements e31 {
    public static final AnimationOptions INSTANCE = new AnimationOptions();


    AnimationOptions() {
        super(1);
    }

    public final void applyAnimations(w6 $this$anim) {
        eh1.g($this$anim, "$this$anim");
        $this$anim.e(2130771999);
        $this$anim.f(2130772000);
    }

    public Object invoke(Object p1) {
        applyAnimations((w6) p1);
        return ss3.a;
    }
}

package unnamed;

final class AnimationOptionsBuilder extends LambdaBase implements Function1 {
    public static final AnimationOptionsBuilder INSTANCE = new AnimationOptionsBuilder();

    AnimationOptionsBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        applyAnimations((TransitionAnimations) obj);
        return KotlinUnit.instance;
    }

    /**
     * Fade-in on enter, fade-out on exit; this is the animation block the word detail navigation
     * options apply.
     */
    public final void applyAnimations(TransitionAnimations animations) {
        Intrinsics.checkNotNullParameter(animations, "$this$anim");
        animations.setEnterAnim(R.anim.fade_in);
        animations.setExitAnim(R.anim.fade_out);
    }
}

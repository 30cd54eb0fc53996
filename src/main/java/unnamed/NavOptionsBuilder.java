package unnamed;

final class NavOptionsBuilder extends LambdaBase implements Function1 {
    public static final NavOptionsBuilder INSTANCE = new NavOptionsBuilder();

    NavOptionsBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        applyOptions((androidx.navigation.n) obj);
        return KotlinUnit.instance;
    }

    /**
     * Sets d(true) and applies the fade animation block; used when opening the word detail screen.
     */
    public final void applyOptions(androidx.navigation.n builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$navOptions");
        builder.d(true);
        builder.a(AnimationOptionsBuilder.INSTANCE);
    }
}

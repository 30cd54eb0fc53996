/*
 * Models the entries of a billing screen as a family of item types. Each supplies title and
 * subtitle string resources, a selected flag and a background resource, and inflates its own view
 * binding. A host calls createView with the container; it inflates the type-specific layout
 * without attaching it, stores the binding and returns it, and getBinding throws if called before
 * that. Download and support entries share one text layout and add accent and icon resources.
 * Purchase entries carry price and remote config, the list entry carries a list, and the restore
 * entries share one title but differ in subtitle and layout.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import com.dordario.ev.view.billing.fragment.objects.BillingItemType;

import java.util.List;
import com.dordario.ev.R;
import androidx.viewbinding.ViewBinding;

public abstract class BillingItem {

    /**
     * Background shared by every item. Only the private constructor sets it, and there is no
     * setter, though a subclass may override the getter.
     */
    private int backgroundRes;

    /**
     * Starts false, except in RestoreMarketItem and RestoreTokenItem, whose constructors set it to
     * true.
     */
    private boolean selected;

    /**
     * Callers pass null. The marker is ignored and only keeps this constructor's signature
     * distinct from the private one it delegates to, which sets the background.
     */
    public BillingItem(DefaultConstructorMarker defaultConstructorMarker) {

        this();
    }

    public final boolean isSelected() {

        return this.selected;
    }

    public int getBackgroundRes() {

        return this.backgroundRes;
    }

    /**
     * Only stores the flag. Nothing here updates a bound view, so any visual change is left to the
     * caller.
     */
    public final void setSelected(boolean selected) {

        this.selected = selected;
    }

    /**
     * Each subclass narrows the return type to its own binding class. It must both inflate and
     * store the binding, because its getBinding throws until one is stored.
     */
    public abstract ViewBinding createView(ViewGroup viewGroup);

    public abstract int getSubtitleRes();

    public abstract int getTitleRes();

    /**
     * The only place the background is assigned, so every item starts with the same fixed value.
     */
    private BillingItem() {

        this.backgroundRes = 2131100069;
    }

    /**
     * Base for items that share the ItemTextBinding layout and also expose accent and icon
     * resources.
     */
    public static abstract class BillingItemWithBinding extends BillingItem {
        /**
         * Null until createView or setBinding runs. Read it through getBinding to get Kotlin's
         * uninitialized-property error instead of a null.
         */
        public ItemTextBinding binding;

        public BillingItemWithBinding(DefaultConstructorMarker defaultConstructorMarker) {

            this();
        }

        public ItemTextBinding getBinding() {
            ItemTextBinding itemTextBinding = this.binding;
            if (itemTextBinding != null) {
                return itemTextBinding;
            }
            // Kotlin's intrinsic always throws here, so the null return below is never reached; it
            // only satisfies Java's return type. Every getBinding in this file follows the same
            // pattern.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public void setBinding(ItemTextBinding itemTextBinding) {
            // Rejects null with Kotlin's null-check error, so this setter can never clear the
            // binding back to null.
            Intrinsics.checkNotNullParameter(itemTextBinding, "<set-?>");
            this.binding = itemTextBinding;
        }

        @Override
        public ItemTextBinding createView(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Inflates against the container so layout parameters come from it, but with
            // attachToRoot false, so the view is not added; adding the returned binding's root is
            // left to the caller.
            ItemTextBinding inflate = ItemTextBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            // Each call replaces the stored binding with a fresh inflation. Calling createView
            // twice leaves the item holding only the second view.
            setBinding(inflate);
            return getBinding();
        }

        public abstract int getAccentRes();

        public abstract int getIconRes();

        /**
         * Passes a null marker up so that BillingItem's private constructor sets the shared
         * background.
         */
        private BillingItemWithBinding() {

            super(null);
        }

        /**
         * Download entry with span count 2, download title, subtitle and icon. All its values are
         * fixed in the constructor and exposed only through getters.
         */
        public static final class DownloadItem extends BillingItemWithBinding {

            private int accentRes;

            private int iconRes;

            private int spanCount;

            private int subtitleRes;

            private int titleRes;

            private BillingItemType type;

            public DownloadItem() {
                super(null);
                this.type = BillingItemType.DOWNLOAD;
                this.spanCount = 2;
                this.titleRes = R.string.text_download;
                this.subtitleRes = R.string.text_download_des;
                this.accentRes = 2131952522;
                this.iconRes = R.drawable.ic_download_big;
            }

            @Override
            public int getAccentRes() {

                return this.accentRes;
            }

            @Override
            public int getIconRes() {

                return this.iconRes;
            }

            @Override
            public int getSubtitleRes() {

                return this.subtitleRes;
            }

            @Override
            public int getTitleRes() {

                return this.titleRes;
            }
        }

        /**
         * Same shape as DownloadItem, with span count 4 and the support strings and icon; the two
         * differ only in these constructor values.
         */
        public static final class SupportItem extends BillingItemWithBinding {

            private int accentRes;

            private int iconRes;

            private int spanCount;

            private int subtitleRes;

            private int titleRes;

            private BillingItemType type;

            public SupportItem() {
                super(null);
                this.type = BillingItemType.SUPPORT;
                this.spanCount = 4;
                this.titleRes = R.string.text_support;
                this.subtitleRes = R.string.text_support_des;
                this.accentRes = 2131952547;
                this.iconRes = R.drawable.ic_billing_support;
            }

            @Override
            public int getAccentRes() {

                return this.accentRes;
            }

            @Override
            public int getIconRes() {

                return this.iconRes;
            }

            @Override
            public int getSubtitleRes() {

                return this.subtitleRes;
            }

            @Override
            public int getTitleRes() {

                return this.titleRes;
            }
        }
    }

    /**
     * Purchase entry whose price and remote config arrive after construction through setters. Both
     * stay null until set, and this class, unlike its siblings, is not final.
     */
    public static class PurchaseItem extends BillingItem {
        public PurchaseItemBinding binding;
        private PriceConfig priceConfig;
        private RemoteConfig remoteConfig;
        private BillingItemType type = BillingItemType.PURCHASE;
        private int titleRes = R.string.text_purchase;
        private int subtitleRes = R.string.text_purchase_des;

        public PurchaseItem() {
            super(null);
        }

        @Override
        public int getSubtitleRes() {
            return this.subtitleRes;
        }

        @Override
        public int getTitleRes() {
            return this.titleRes;
        }

        /**
         * Returns null if setPriceConfig was never called or was called with null, since that
         * setter does not check its argument.
         */
        public final PriceConfig getPriceConfig() {
            return this.priceConfig;
        }

        public PurchaseItemBinding getBinding() {
            PurchaseItemBinding purchaseItemBinding = this.binding;
            if (purchaseItemBinding != null) {
                return purchaseItemBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        /**
         * Accepts null, unlike setBinding, so a caller may clear the config.
         */
        public final void setRemoteConfig(RemoteConfig remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public final void setPriceConfig(PriceConfig priceConfig) {
            this.priceConfig = priceConfig;
        }

        public void setBinding(PurchaseItemBinding purchaseItemBinding) {
            Intrinsics.checkNotNullParameter(purchaseItemBinding, "<set-?>");
            this.binding = purchaseItemBinding;
        }

        @Override
        public PurchaseItemBinding createView(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            PurchaseItemBinding inflate = PurchaseItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            setBinding(inflate);
            return getBinding();
        }
    }

    /**
     * Entry with span count 3 that carries a list shown through a PurchaseListBinding. The list
     * starts empty rather than null.
     */
    public static final class PurchaseListItem extends BillingItem {

        public PurchaseListBinding binding;
        private int spanCount;

        private int subtitleRes;

        private int titleRes;

        private BillingItemType type;

        private List items;

        public PurchaseListItem() {
            super(null);
            this.type = BillingItemType.PURCHASE_LIST;
            this.spanCount = 3;
            this.titleRes = R.string.text_premium_list_title;
            this.subtitleRes = R.string.text_premium_list_des;
            // Starting with Kotlin's empty list means getItems never returns null, so callers can
            // iterate it before setItems is called.
            this.items = CollectionsKt.emptyList();
        }

        @Override
        public int getSubtitleRes() {
            return this.subtitleRes;
        }

        @Override
        public int getTitleRes() {
            return this.titleRes;
        }

        public PurchaseListBinding getBinding() {
            PurchaseListBinding purchaseListBinding = this.binding;
            if (purchaseListBinding != null) {
                return purchaseListBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        /**
         * Returns the stored reference directly; neither this getter nor setItems makes a copy.
         */
        public final List getItems() {
            return this.items;
        }

        public void setBinding(PurchaseListBinding purchaseListBinding) {
            Intrinsics.checkNotNullParameter(purchaseListBinding, "<set-?>");
            this.binding = purchaseListBinding;
        }

        /**
         * Rejects null, which keeps getItems from ever returning null. An empty list is accepted.
         */
        public final void setItems(List list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.items = list;
        }

        @Override
        public PurchaseListBinding createView(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            PurchaseListBinding inflate = PurchaseListBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            setBinding(inflate);
            return getBinding();
        }
    }

    /**
     * Base for the restore entries. All share one title resource and span count 1, and each
     * subclass supplies its own subtitle, type and layout.
     */
    public static abstract class RestoreBillingItem extends BillingItem {
        private int titleRes = R.string.text_restore_des;
        private int spanCount = 1;

        /**
         * The marker is ignored. This delegates to the private constructor, which passes null up
         * to BillingItem.
         */
        public RestoreBillingItem(DefaultConstructorMarker defaultConstructorMarker) {

            this();
        }

        @Override
        public int getTitleRes() {

            return this.titleRes;
        }

        private RestoreBillingItem() {

            super(null);
        }

        /**
         * Restore entry laid out with RestoreMarketBinding.
         */
        public static final class RestoreMarketItem extends RestoreBillingItem {

            public RestoreMarketBinding binding;
            private BillingItemType type = BillingItemType.RESTORE_MARKET;
            private int subtitleRes = R.string.text_restore_market;

            public RestoreMarketItem() {
                super(null);
                // Selected from construction. In a list of fresh restore items, this one and
                // RestoreTokenItem start checked while RestoreItem does not.
                setSelected(true);
            }

            @Override
            public int getSubtitleRes() {
                return this.subtitleRes;
            }

            public RestoreMarketBinding getBinding() {
                RestoreMarketBinding restoreMarketBinding = this.binding;
                if (restoreMarketBinding != null) {
                    return restoreMarketBinding;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return null;
            }

            public void setBinding(RestoreMarketBinding restoreMarketBinding) {
                Intrinsics.checkNotNullParameter(restoreMarketBinding, "<set-?>");
                this.binding = restoreMarketBinding;
            }

            @Override
            public RestoreMarketBinding createView(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                RestoreMarketBinding inflate = RestoreMarketBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                setBinding(inflate);
                return getBinding();
            }
        }

        /**
         * Restore entry with a two-line layout. Unlike its two siblings, it starts unselected.
         */
        public static final class RestoreItem extends RestoreBillingItem {

            public TwoLineItemBinding binding;
            private BillingItemType type = BillingItemType.RESTORE;
            private int subtitleRes = R.string.text_restore;

            public RestoreItem() {
                super(null);
            }

            @Override
            public int getSubtitleRes() {
                return this.subtitleRes;
            }

            public TwoLineItemBinding getBinding() {
                TwoLineItemBinding twoLineItemBinding = this.binding;
                if (twoLineItemBinding != null) {
                    return twoLineItemBinding;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return null;
            }

            public void setBinding(TwoLineItemBinding twoLineItemBinding) {
                Intrinsics.checkNotNullParameter(twoLineItemBinding, "<set-?>");
                this.binding = twoLineItemBinding;
            }

            @Override
            public TwoLineItemBinding createView(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                TwoLineItemBinding inflate = TwoLineItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                setBinding(inflate);
                return getBinding();
            }
        }

        /**
         * Restore entry that also carries a token string and an integer token type, both filled in
         * by setters after construction.
         */
        public static final class RestoreTokenItem extends RestoreBillingItem {

            public RestoreTokenBinding binding;
            private String token;
            private int subtitleRes;
            private int tokenType;
            private BillingItemType type;

            public RestoreTokenItem() {
                super(null);
                this.type = BillingItemType.RESTORE_TOKEN;
                this.subtitleRes = R.string.restore_restore_token_title;
                // -1 is the value held until setTokenType is called; nothing in this class gives
                // it any other meaning.
                this.tokenType = -1;
                // Starts as a non-null string, and setToken rejects null, so getToken never
                // returns null.
                this.token = "";
                setSelected(true);
            }

            @Override
            public int getSubtitleRes() {
                return this.subtitleRes;
            }

            public RestoreTokenBinding getBinding() {
                RestoreTokenBinding restoreTokenBinding = this.binding;
                if (restoreTokenBinding != null) {
                    return restoreTokenBinding;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return null;
            }

            public final String getToken() {
                return this.token;
            }

            public final int getTokenType() {
                return this.tokenType;
            }

            public void setBinding(RestoreTokenBinding restoreTokenBinding) {
                Intrinsics.checkNotNullParameter(restoreTokenBinding, "<set-?>");
                this.binding = restoreTokenBinding;
            }

            public final void setToken(String token) {
                Intrinsics.checkNotNullParameter(token, "<set-?>");
                this.token = token;
            }

            public final void setTokenType(int tokenType) {
                this.tokenType = tokenType;
            }

            @Override
            public RestoreTokenBinding createView(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                RestoreTokenBinding inflate = RestoreTokenBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                setBinding(inflate);
                return getBinding();
            }
        }
    }
}

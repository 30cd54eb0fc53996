/*
 * Builds the navigation action that opens one unit from the units list, bundling a book id, unit
 * id, word id and a show-content flag. The Factory fills in defaults for omitted arguments and
 * returns a UnitsToUnitAction whose fixed action id selects the destination and whose Bundle
 * carries the four values. Equality and hashing use those four values, so two requests for the
 * same target compare equal.
 */
package com.dordario.ev.view.unit.units;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.NavDirections;

public abstract class UnitsNavigation {
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Arguments whose bit is set in the mask take their default values.
        public static NavDirections create$default(Factory instance, int i, int i2, int i3, boolean z, int mask, Object obj) {
            return instance.create((mask & 1) != 0 ? 1 : i, (mask & 2) != 0 ? 1 : i2, (mask & 4) != 0 ? -1 : i3,
                    (mask & 8) != 0 ? false : z);
        }

        public final NavDirections create(int i, int i2, int i3, boolean z) {
            return new UnitsToUnitAction(i, i2, i3, z);
        }
    }

    private static final class UnitsToUnitAction implements NavDirections {
        private final int actionId;
        private final int bookId;
        private final boolean showContent;
        private final int unitId;
        private final int wordId;

        public UnitsToUnitAction(int i, int i2, int i3, boolean z) {
            this.bookId = i;
            this.unitId = i2;
            this.wordId = i3;
            this.showContent = z;
            // Every instance uses the same action id, which is why equals and hashCode ignore it.
            this.actionId = 2131361903;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The book key is spelled "BookId" with a capital B, unlike the other three keys, and
            // the receiving side must read it with that exact spelling.
            bundle.putInt("BookId", this.bookId);
            bundle.putInt("unitId", this.unitId);
            bundle.putInt("wordId", this.wordId);
            bundle.putBoolean("showContent", this.showContent);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnitsToUnitAction)) {
                return false;
            }
            UnitsToUnitAction unitsToUnitAction = (UnitsToUnitAction) obj;
            if (this.bookId == unitsToUnitAction.bookId && this.unitId == unitsToUnitAction.unitId && this.wordId == unitsToUnitAction.wordId && this.showContent == unitsToUnitAction.showContent) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the ids with factor 31 and adds 1 for true; bookId 1, unitId 2, wordId 3
            // and true give ((1*31+2)*31+3)*31+1 = 31807.
            int hashCode = ((((this.bookId * 31) + this.unitId) * 31) + this.wordId) * 31;
            boolean z = this.showContent;
            int i = 0;
            if (z) {
                i = 1;
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "ActionUnitsFragmentToUnitFragment(BookId=" + this.bookId + ", unitId=" + this.unitId + ", wordId=" + this.wordId + ", showContent=" + this.showContent + ')';
        }
    }
}

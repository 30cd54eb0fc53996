/*
 * Wraps menu items for a given Context, caching one ax1 wrapper per xf3 item so repeated calls
 * return the same object. Other MenuItem and SubMenu objects pass through unchanged. The item
 * cache is created on the first xf3 item. clearCaches, removeGroup and removeItem prune the caches
 * and do nothing while a cache has not been created.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

abstract class MenuWrapper {
    final Context context;
    private s83 menuItemCache;
    private s83 subMenuCache;

    MenuWrapper(Context context) {
        this.context = context;
    }

    final MenuItem wrapMenuItem(MenuItem menuItem) {
        MenuItem wrappedMenuItem;
        if (menuItem instanceof xf3) {
            xf3 supportMenuItem = (xf3)menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new s83();
            }

            wrappedMenuItem = (MenuItem)this.menuItemCache.get(menuItem);
            if (wrappedMenuItem == null) {
                wrappedMenuItem = (MenuItem)(new ax1(this.context, supportMenuItem));
                this.menuItemCache.put(supportMenuItem, wrappedMenuItem);
            }

            return (MenuItem)wrappedMenuItem;
        } else {
            return menuItem;
        }
    }

    final SubMenu wrapSubMenu(SubMenu subMenu) {
        return subMenu;
    }

    final void clearCaches() {
        if (this.menuItemCache != null) {
            this.menuItemCache.clear();
        }

        if (this.subMenuCache != null) {
            this.subMenuCache.clear();
        }

    }

    final void removeGroup(int groupId) {
        if (this.menuItemCache != null) {
            int i = 0;

            // A match leaves i unchanged for the next pass, so the same position is checked again
            // after l(i).
            while(i < this.menuItemCache.size()) {
                if (((xf3)this.menuItemCache.j(i)).getGroupId() == groupId) {
                    this.menuItemCache.l(i);
                    --i;
                }

                ++i;
            }

        }
    }

    final void removeItem(int id) {
        if (this.menuItemCache != null) {
            // Stops at the first matching item id, unlike removeGroup, which keeps scanning.
            for(int i = 0; i < this.menuItemCache.size(); ++i) {
                if (((xf3)this.menuItemCache.j(i)).getItemId() == id) {
                    this.menuItemCache.l(i);
                    break;
                }
            }

        }
    }
}

/*
 * A binder interface for account authentication and user-info lookup, both taking a callback, plus
 * a switch for auto sync.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;

public interface IAccountService extends IInterface {
    void authenticate(AccountCallback callback, Account account);
    void fetchUserInfo(AccountCallback callback, String userId);
    void setAutoSync(boolean enabled);
}

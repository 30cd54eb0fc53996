package unnamed;

/**
 * App-wide notices sent through EventBus (EventBus.getDefault().post(...)) to the screens that
 * are registered. Each kind is a single instance; receivers tell them apart with instanceof.
 */
public abstract class Event {

    private Event() {
    }

    /** The signed-in account changed (login, logout, other user). */
    public static final class AccountChanged extends Event {
        public static final AccountChanged INSTANCE = new AccountChanged();

        private AccountChanged() {
        }
    }

    /** The login state changed and login-dependent views should refresh. */
    public static final class LoginStateChanged extends Event {
        public static final LoginStateChanged INSTANCE = new LoginStateChanged();

        private LoginStateChanged() {
        }
    }

    /** The profile data was refreshed. */
    public static final class ProfileRefresh extends Event {
        public static final ProfileRefresh INSTANCE = new ProfileRefresh();

        private ProfileRefresh() {
        }
    }

    /** Settings changed; screens that show settings-dependent content reload it. */
    public static final class SettingsChanged extends Event {
        public static final SettingsChanged INSTANCE = new SettingsChanged();

        private SettingsChanged() {
        }
    }

    /** Server state was refreshed (e.g. after the status check); visible screens refresh. */
    public static final class ResumeEvent extends Event {
        public static final ResumeEvent INSTANCE = new ResumeEvent();

        private ResumeEvent() {
        }
    }

    /** The user rated the app. */
    public static final class UserRated extends Event {
        public static final UserRated INSTANCE = new UserRated();

        private UserRated() {
        }
    }

    /** The main screen should play its bottom-bar / drawer animation. */
    public static final class BottomBarAnimation extends Event {
        public static final BottomBarAnimation INSTANCE = new BottomBarAnimation();

        private BottomBarAnimation() {
        }
    }
}

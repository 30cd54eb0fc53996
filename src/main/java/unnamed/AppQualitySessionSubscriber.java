/*
 * Implements the Firebase sessions subscriber interface. a() reports the automatic data collection
 * setting, b() names Crashlytics, and c() logs each session change and rotates the store's
 * app-quality id using the details' a() value. getValue and setValue read from and rotate the same
 * store, which the constructor builds from the given FileStore.
 */
package unnamed;

import com.google.firebase.sessions.api.SessionSubscriber;

public class AppQualitySessionSubscriber implements SessionSubscriber {
   private final AppQualitySessionStore store;
   private final DataCollectionSettings settings;

   public AppQualitySessionSubscriber(DataCollectionSettings settings, FileStore backgroundDispatcher) {
      this.settings = settings;
      this.store = new AppQualitySessionStore(backgroundDispatcher);
   }

   @Override
   public boolean a() {
      return this.settings.isAutomaticDataCollectionEnabled();
   }

   @Override
   public SessionSubscriber.Name b() {
      return Name.CRASHLYTICS;
   }

   @Override
   public void c(SessionSubscriber.a sessionDetails) {
      Logger.getInstance().log("App Quality Sessions session changed: " + sessionDetails);
      this.store.rotateAppQualitySessionId(sessionDetails.a());
   }

   public String getValue(String sessionId) {
      return this.store.getAppQualitySessionId(sessionId);
   }

   public void setValue(String newSessionId) {
      this.store.rotateSessionId(newSessionId);
   }
}

/*
 * Holds the app's user settings as one shared object whose values live in a named Android
 * shared-preferences file, managed through the Kotpref library. Each setting has a static delegate
 * built once in the static initializer from a default value and a storage key. Every getter and
 * setter passes that delegate this object plus the matching entry of propertyDelegates, so array
 * indexes and delegates must stay paired. Seventeen settings use Kotpref's int and boolean
 * preferences, four come from PreferenceDelegates, and five boolean lists are stored as JSON
 * through Gson. Four of those lists are exposed only as flag models, rebuilt from the stored list
 * on each read and flattened back with toList on each write.
 */
package com.dordario.ev.util.preferences;

import com.dordario.ev.view.settings.objects.AutoPlayOnShowAnswer;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.settings.objects.Translators;
import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;
import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.gsonpref.GsonPref;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import unnamed.FontSizes;
import unnamed.FlagSet;
import unnamed.FooterInfo;
import unnamed.PreferenceDelegates;
import unnamed.PreferencesEditor;
import unnamed.QuestionFlags;
import unnamed.WordSectionFlags;

/**
 * Extending KotprefModel supplies the intPref and booleanPref factories, the context and the
 * commit default used in the static block.
 */
public final class AppSettings extends KotprefModel {
   /**
    * Entry n describes the nth setting, from fontSize at 0 to ttsOptionsList at 25, and is passed
    * as the property argument on every read and write of that setting. Inserting or reordering an
    * entry shifts every index used below. It is declared before instance, so it is already filled
    * when the static block hands its entries to provideDelegate.
    */
   static final KProperty[] propertyDelegates = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "fontSize", "getFontSize()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "nightMode", "getNightMode()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "translator", "getTranslator()Lcom/dordario/ev/view/settings/objects/Translators;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "showInterval", "getShowInterval()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "translationLanguage", "getTranslationLanguage()Lcom/dordario/ev/view/main/translationSelection/TranslationLanguageModel;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "isTranslationLanguageSelected", "isTranslationLanguageSelected()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "autoPlaySound", "getAutoPlaySound()Lcom/dordario/ev/view/settings/objects/AutoPlayOnShowAnswer;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "autoBackupOnline", "getAutoBackupOnline()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "autoBackupOffline", "getAutoBackupOffline()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "maxReviewInterval", "getMaxReviewInterval()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "reviewReminderAlarm", "getReviewReminderAlarm()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "isReadingContentBold", "isReadingContentBold()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "repeatInSlowMode", "getRepeatInSlowMode()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "evalMenuType", "getEvalMenuType()Lcom/dordario/ev/view/settings/objects/EvalMenuType;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "evalMenuButtonsCount", "getEvalMenuButtonsCount()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "isEvaluationButtonsEnglish", "isEvaluationButtonsEnglish()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "notificationAlarmHour", "getNotificationAlarmHour()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "notificationAlarmMinute", "getNotificationAlarmMinute()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "keepScreenOnWhileReading", "getKeepScreenOnWhileReading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "reviewFailedWordsAtTheEnd", "getReviewFailedWordsAtTheEnd()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "screenOrientationWhileLearning", "getScreenOrientationWhileLearning()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "backUpDays", "getBackUpDays()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "displayContent", "getDisplayContent()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "questionTypeList", "getQuestionTypeList()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "showTranslatesList", "getShowTranslatesList()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettings.class, "ttsOptionsList", "getTtsOptionsList()Ljava/util/List;", 0))};
   /**
    * Java runs static initializers in textual order, so this object exists before the static block
    * calls intPref, booleanPref and provideDelegate on it.
    */
   public static final AppSettings instance = new AppSettings();
   /**
    * Second name for the same object, not a separate instance.
    */
   public static final AppSettings INSTANCE = instance;
   /**
    * Blank finals assigned exactly once in the static block; each is the read/write delegate
    * shared by one setting's getter and setter.
    */
   private static final ReadWriteProperty fontSizePref;
   private static final ReadWriteProperty nightModePref;
   private static final ReadWriteProperty translatorPref;
   private static final ReadWriteProperty showIntervalPref;
   private static final ReadWriteProperty translationLanguagePref;
   private static final ReadWriteProperty translationLanguageSelectedPref;
   private static final ReadWriteProperty autoPlaySoundPref;
   private static final ReadWriteProperty autoBackupOnlinePref;
   private static final ReadWriteProperty autoBackupOfflinePref;
   private static final ReadWriteProperty maxReviewIntervalPref;
   private static final ReadWriteProperty reviewReminderAlarmPref;
   private static final ReadWriteProperty readingContentBoldPref;
   private static final ReadWriteProperty repeatInSlowModePref;
   private static final ReadWriteProperty evalMenuTypePref;
   private static final ReadWriteProperty evalMenuButtonsCountPref;
   private static final ReadWriteProperty evaluationButtonsEnglishPref;
   private static final ReadWriteProperty notificationAlarmHourPref;
   private static final ReadWriteProperty notificationAlarmMinutePref;
   private static final ReadWriteProperty keepScreenOnWhileReadingPref;
   private static final ReadWriteProperty reviewFailedWordsAtTheEndPref;
   private static final ReadWriteProperty screenOrientationWhileLearningPref;
   private static final ReadWriteProperty backUpDaysPref;
   private static final ReadWriteProperty displayContentPref;
   private static final ReadWriteProperty questionTypeListPref;
   private static final ReadWriteProperty showTranslatesListPref;
   private static final ReadWriteProperty ttsOptionsListPref;

   /**
    * Private, so the static instance field is the only way to reach the settings.
    */
   private AppSettings() {
      super();
   }

   /**
    * The raw boolean list stays private; callers write it through setShowTranslates, which
    * flattens a PreferencesEditor.
    */
   private void setShowTranslatesList(List<Boolean> list) {
      showTranslatesListPref.setValue(this, propertyDelegates[24], list);
   }

   private void setTtsOptionsList(List<Boolean> list) {
      ttsOptionsListPref.setValue(this, propertyDelegates[25], list);
   }

   /**
    * Read path for getQuestionTypeModel. The delegate returns Object, so the cast to List is
    * unchecked.
    */
   private List<Boolean> getQuestionTypeList() {
      return (List)questionTypeListPref.getValue(this, propertyDelegates[23]);
   }

   private List<Boolean> getShowTranslatesList() {
      return (List)showTranslatesListPref.getValue(this, propertyDelegates[24]);
   }

   private List<Boolean> getTtsOptionsList() {
      return (List)ttsOptionsListPref.getValue(this, propertyDelegates[25]);
   }

   /**
    * Written only through setDisplayContentModel and, indirectly, enableDisplayContentScore.
    */
   private void setDisplayContent(List<Boolean> list) {
      displayContentPref.setValue(this, propertyDelegates[22], list);
   }

   private void setQuestionTypeList(List<Boolean> list) {
      questionTypeListPref.setValue(this, propertyDelegates[23], list);
   }

   /**
    * Unlike the other list settings, this one is public and not wrapped in a model. With nothing
    * stored, it yields the seven entries from BackUpDaysDefault.
    */
   public final List<Boolean> getBackUpDays() {
      return (List)backUpDaysPref.getValue(this, propertyDelegates[21]);
   }

   private List<Boolean> getDisplayContent() {
      return (List)displayContentPref.getValue(this, propertyDelegates[22]);
   }

   /**
    * Builds a QuestionFlags from the stored list on every call. Edits to the returned object are
    * not saved until it is passed to setDisplayContentModel, as enableDisplayContentScore does.
    */
   public final QuestionFlags getDisplayContentModel() {
      return QuestionFlags.companion.fromBooleans(this.getDisplayContent());
   }

   public final EvalMenuType getEvalMenuType() {
      return (EvalMenuType)evalMenuTypePref.getValue(this, propertyDelegates[13]);
   }

   /**
    * Read through the delegate made by PreferenceDelegates.createSecure, whose default is a
    * FooterInfo built with no arguments.
    */
   public final FooterInfo getTranslationLanguage() {
      return (FooterInfo)translationLanguagePref.getValue(this, propertyDelegates[4]);
   }

   public final Translators getTranslator() {
      return (Translators)translatorPref.getValue(this, propertyDelegates[2]);
   }

   /**
    * Kotpref uses this name for the shared-preferences file. Changing it would point every setting
    * at a different file, where each would fall back to its default.
    */
   @Override
   public String getKotprefName() {
      return "com.dordario.ev_preferences";
   }

   /**
    * The Object from getValue is cast to boolean, which unboxes it as a Boolean.
    */
   public final boolean getAutoBackupOffline() {
      return (boolean)autoBackupOfflinePref.getValue(this, propertyDelegates[8]);
   }

   public final boolean getAutoBackupOnline() {
      return (boolean)autoBackupOnlinePref.getValue(this, propertyDelegates[7]);
   }

   public final boolean getKeepScreenOnWhileReading() {
      return (boolean)keepScreenOnWhileReadingPref.getValue(this, propertyDelegates[18]);
   }

   /**
    * Default is true, so reading content starts bold until the setting is turned off.
    */
   public final boolean isReadingContentBold() {
      return (boolean)readingContentBoldPref.getValue(this, propertyDelegates[11]);
   }

   public final boolean getRepeatInSlowMode() {
      return (boolean)repeatInSlowModePref.getValue(this, propertyDelegates[12]);
   }

   public final boolean getReviewFailedWordsAtTheEnd() {
      return (boolean)reviewFailedWordsAtTheEndPref.getValue(this, propertyDelegates[19]);
   }

   /**
    * Default is true, set in the static block.
    */
   public final boolean getReviewReminderAlarm() {
      return (boolean)reviewReminderAlarmPref.getValue(this, propertyDelegates[10]);
   }

   public final boolean getShowInterval() {
      return (boolean)showIntervalPref.getValue(this, propertyDelegates[3]);
   }

   public final void setAutoBackupOffline(boolean enabled) {
      autoBackupOfflinePref.setValue(this, propertyDelegates[8], enabled);
   }

   public final void setAutoBackupOnline(boolean enabled) {
      autoBackupOnlinePref.setValue(this, propertyDelegates[7], enabled);
   }

   public final void setAutoPlaySound(AutoPlayOnShowAnswer autoPlaySound) {
      autoPlaySoundPref.setValue(this, propertyDelegates[6], autoPlaySound);
   }

   /**
    * Copies the stored list into a mutable list, replaces one entry and writes the whole list
    * back, because the stored value is replaced as a unit. The day index must lie within the list
    * (0 to 6 for the default), or List.set throws IndexOutOfBoundsException. Example: from the
    * default [F,F,F,F,F,T,F], setBackUpDay(2, true) stores [F,F,T,F,F,T,F].
    */
   public final void setBackUpDay(int day, boolean enabled) {
      List days = CollectionsKt.toMutableList(this.getBackUpDays());
      days.set(day, enabled);
      this.setBackUpDays(days);
   }

   /**
    * Replaces the whole list without checking its length, so later setBackUpDay calls can only use
    * indexes within whatever was stored.
    */
   public final void setBackUpDays(List<Boolean> days) {
      backUpDaysPref.setValue(this, propertyDelegates[21], days);
   }

   /**
    * Stores the model in its toList form. The order of the booleans is whatever
    * QuestionFlags.toList produces and fromBooleans reads back.
    */
   public final void setDisplayContentModel(QuestionFlags value) {
      this.setDisplayContent(value.toList());
   }

   public final void setEvalMenuType(EvalMenuType type) {
      evalMenuTypePref.setValue(this, propertyDelegates[13], type);
   }

   public final void setKeepScreenOnWhileReading(boolean enabled) {
      keepScreenOnWhileReadingPref.setValue(this, propertyDelegates[18], enabled);
   }

   public final void setNightMode(int nightMode) {
      nightModePref.setValue(this, propertyDelegates[1], nightMode);
   }

   /**
    * Flattens the FlagSet with toList; getQuestionTypeModel rebuilds it with
    * FlagSet.Companion.fromBooleans.
    */
   public final void setQuestionTypeModel(FlagSet value) {
      this.setQuestionTypeList(value.toList());
   }

   public final void setReadingContentBold(boolean enabled) {
      readingContentBoldPref.setValue(this, propertyDelegates[11], enabled);
   }

   public final void setRepeatInSlowMode(boolean enabled) {
      repeatInSlowModePref.setValue(this, propertyDelegates[12], enabled);
   }

   public final void setReviewFailedWordsAtTheEnd(boolean enabled) {
      reviewFailedWordsAtTheEndPref.setValue(this, propertyDelegates[19], enabled);
   }

   public final void setReviewReminderAlarm(boolean enabled) {
      reviewReminderAlarmPref.setValue(this, propertyDelegates[10], enabled);
   }

   public final void setShowInterval(boolean enabled) {
      showIntervalPref.setValue(this, propertyDelegates[3], enabled);
   }

   /**
    * Only a setter appears here; the value sits at propertyDelegates index 5 and its writes are
    * committed, as configured in the static block.
    */
   public final void setTranslationLanguageSelected(boolean selected) {
      translationLanguageSelectedPref.setValue(this, propertyDelegates[5], selected);
   }

   /**
    * Saves the flags that all TTS queries below read back through getTtsOptionsModel.
    */
   public final void setTtsOptions(WordSectionFlags value) {
      this.setTtsOptionsList(value.toList());
   }

   /**
    * True for any stored translator other than Translators.NONE. Since NONE is also the default,
    * this stays false until a translator is set.
    */
   public final boolean hasTranslator() {
      return this.getTranslator() != Translators.NONE;
   }

   /**
    * Read-modify-write: loads the model, turns on the score flag and saves the full list back, so
    * the other flags keep their stored values. Calling setScoreEnabled without the final save
    * would change nothing in storage.
    */
   public final void enableDisplayContentScore() {
      QuestionFlags displayContent = this.getDisplayContentModel();
      displayContent.setScoreEnabled(true);
      this.setDisplayContentModel(displayContent);
   }

   /**
    * Int settings come back as Object; casting through Number and calling intValue gives the int.
    * Default is 6.
    */
   public final int getEvalMenuButtonsCount() {
      return ((Number)evalMenuButtonsCountPref.getValue(this, propertyDelegates[14])).intValue();
   }

   public final boolean isEvaluationButtonsEnglish() {
      return (boolean)evaluationButtonsEnglishPref.getValue(this, propertyDelegates[15]);
   }

   public final int getFontSize() {
      return ((Number)fontSizePref.getValue(this, propertyDelegates[0])).intValue();
   }

   /**
    * Rebuilt from the stored list on each call, like the other model getters.
    */
   public final PreferencesEditor getShowTranslatesModel() {
      return PreferencesEditor.Companion.fromList(this.getShowTranslatesList());
   }

   public final void setShowTranslates(PreferencesEditor value) {
      this.setShowTranslatesList(value.toList());
   }

   /**
    * Each TTS query rebuilds WordSectionFlags from the stored list, so it reflects the latest
    * setTtsOptions call.
    */
   public final boolean hasAnyTtsSection() {
      return this.getTtsOptionsModel().hasAnySection();
   }

   public final boolean isTtsHintsEnabled() {
      return this.getTtsOptionsModel().isHints();
   }

   public final boolean isTtsDefinitionsEnabled() {
      return this.getTtsOptionsModel().isDefinitions();
   }

   /**
    * Writes through the createSecure delegate at index 4, the same one getTranslationLanguage
    * reads.
    */
   public final void setTranslationLanguage(FooterInfo language) {
      translationLanguagePref.setValue(this, propertyDelegates[4], language);
   }

   public final void setTranslator(Translators translator) {
      translatorPref.setValue(this, propertyDelegates[2], translator);
   }

   /**
    * Shared by hasAnyTtsSection, isTtsHintsEnabled, isTtsDefinitionsEnabled and
    * isTtsOptionEnabledFor. A fresh model is built for each call.
    */
   public final WordSectionFlags getTtsOptionsModel() {
      return WordSectionFlags.companion.fromBooleans(this.getTtsOptionsList());
   }

   public final boolean isTtsOptionEnabledFor(WordSections wordSections) {
      return this.getTtsOptionsModel().isSectionEnabled(wordSections);
   }

   /**
    * Default is 80. setMaxReviewInterval stores any int without a range check.
    */
   public final int getMaxReviewInterval() {
      return ((Number)maxReviewIntervalPref.getValue(this, propertyDelegates[9])).intValue();
   }

   public final void setMaxReviewInterval(int interval) {
      maxReviewIntervalPref.setValue(this, propertyDelegates[9], interval);
   }

   /**
    * Default is -1, set in the static block with commit forced on.
    */
   public final int getNightMode() {
      return ((Number)nightModePref.getValue(this, propertyDelegates[1])).intValue();
   }

   /**
    * Paired with getNotificationAlarmMinute; with nothing stored, they give 10 and 30. Neither
    * setter checks a range.
    */
   public final int getNotificationAlarmHour() {
      return ((Number)notificationAlarmHourPref.getValue(this, propertyDelegates[16])).intValue();
   }

   public final void setNotificationAlarmHour(int hour) {
      notificationAlarmHourPref.setValue(this, propertyDelegates[16], hour);
   }

   public final int getNotificationAlarmMinute() {
      return ((Number)notificationAlarmMinutePref.getValue(this, propertyDelegates[17])).intValue();
   }

   public final void setNotificationAlarmMinute(int minute) {
      notificationAlarmMinutePref.setValue(this, propertyDelegates[17], minute);
   }

   /**
    * Converts the stored boolean list into a FlagSet on every call; the list default comes from a
    * newly constructed FlagSet.
    */
   public final FlagSet getQuestionTypeModel() {
      return FlagSet.Companion.fromBooleans(this.getQuestionTypeList());
   }

   /**
    * Default is 2. The setter stores any int without a check.
    */
   public final int getScreenOrientationWhileLearning() {
      return ((Number)screenOrientationWhileLearningPref.getValue(this, propertyDelegates[20])).intValue();
   }

   public final void setEvaluationButtonsEnglish(boolean english) {
      evaluationButtonsEnglishPref.setValue(this, propertyDelegates[15], english);
   }

   public final void setEvalMenuButtonsCount(int count) {
      evalMenuButtonsCountPref.setValue(this, propertyDelegates[14], count);
   }

   public final void setFontSize(int fontSize) {
      fontSizePref.setValue(this, propertyDelegates[0], fontSize);
   }

   public final void setScreenOrientationWhileLearning(int orientation) {
      screenOrientationWhileLearningPref.setValue(this, propertyDelegates[20], orientation);
   }

   public final AutoPlayOnShowAnswer getAutoPlaySound() {
      return (AutoPlayOnShowAnswer)autoPlaySoundPref.getValue(this, propertyDelegates[6]);
   }

   static {
      // The default comes from FontSizes using the context Kotpref holds, so that context must be
      // available when this class first loads. The third argument chooses between commit and
      // apply; most settings pass the model's commit default.
      fontSizePref = instance.intPref(FontSizes.INSTANCE.getDefaultFontSize(instance.getContext()), "qKsTrsk1kxw7", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[0]);
      // nightMode and translationLanguageSelected pass true instead of the model default, so their
      // writes are always committed.
      nightModePref = instance.intPref(-1, "dxjnv0nxwx", true).provideDelegate(instance, propertyDelegates[1]);
      // The translator, autoPlaySound, evalMenuType and translationLanguage delegates are built by
      // PreferenceDelegates instead of provideDelegate. For them, propertyDelegates entries 2, 4,
      // 6 and 13 appear only in the getter and setter calls.
      translatorPref = PreferenceDelegates.createPlain(Translators.NONE, "NwSmgZfVO6Yb", false, 4, (Object)null);
      showIntervalPref = instance.booleanPref(false, "m3EjHbfaSuLpZji7S6bb", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[3]);
      translationLanguagePref = PreferenceDelegates.createSecure(new FooterInfo(), "n7oblpxae7", true);
      translationLanguageSelectedPref = instance.booleanPref(false, "GQhIzieVqn", true).provideDelegate(instance, propertyDelegates[5]);
      autoPlaySoundPref = PreferenceDelegates.createPlain(AutoPlayOnShowAnswer.NONE, "EMLy1mgnYCCw", false, 4, (Object)null);
      // Both backup switches default to true.
      autoBackupOnlinePref = instance.booleanPref(true, "3O5WqPVD3TbR", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[7]);
      autoBackupOfflinePref = instance.booleanPref(true, "ld7IU3u0X1RP", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[8]);
      maxReviewIntervalPref = instance.intPref(80, "qCjMiF8se2Tz", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[9]);
      reviewReminderAlarmPref = instance.booleanPref(true, "WuxnxUsVGpNt", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[10]);
      readingContentBoldPref = instance.booleanPref(true, "atZlsmrs9RqD", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[11]);
      repeatInSlowModePref = instance.booleanPref(false, "fojfvsfvewnvs", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[12]);
      // Defaults to EvalMenuType.ARC_MENU.
      evalMenuTypePref = PreferenceDelegates.createPlain(EvalMenuType.ARC_MENU, "fgjb5klrd37sl", false, 4, (Object)null);
      evalMenuButtonsCountPref = instance.intPref(6, "s53g45ebrf8yf", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[14]);
      evaluationButtonsEnglishPref = instance.booleanPref(false, "b58dh3rtrz", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[15]);
      notificationAlarmHourPref = instance.intPref(10, "rjZ4keJNZ8ai", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[16]);
      notificationAlarmMinutePref = instance.intPref(30, "s6pbQRzT1b75", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[17]);
      keepScreenOnWhileReadingPref = instance.booleanPref(false, "djk20zxKksS", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[18]);
      reviewFailedWordsAtTheEndPref = instance.booleanPref(false, "Jv9fLfFCg0VQ", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[19]);
      screenOrientationWhileLearningPref = instance.intPref(2, "8t9zg9nzrj", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, propertyDelegates[20]);

      // The default is passed as a lambda object instead of a list.
      BackUpDaysDefault backUpDaysDefault = BackUpDaysDefault.INSTANCE;
      boolean backUpDaysCommit = instance.getCommitAllPropertiesByDefault();
      // The anonymous TypeToken subclass keeps the List<Boolean> element type after erasure, so
      // Gson can rebuild a list of Booleans from the stored JSON.
      Type backUpDaysType = new TypeToken<List<? extends Boolean>>() {}.getType();
      backUpDaysPref = new GsonPref(backUpDaysType, backUpDaysDefault, "X2w7sd6jXBKt", backUpDaysCommit).provideDelegate(instance, propertyDelegates[21]);

      // Default is the toList of a freshly constructed QuestionFlags, computed once when the class
      // loads.
      List displayContentDefault = new QuestionFlags().toList();
      boolean displayContentCommit = instance.getCommitAllPropertiesByDefault();
      Type displayContentType = new TypeToken<List<? extends Boolean>>() {}.getType();
      displayContentPref = new GsonPref(displayContentType, displayContentDefault, "I7XsSOHcGSpQ", displayContentCommit).provideDelegate(instance, propertyDelegates[22]);

      // Same pattern as the display content list: the default comes from a fresh FlagSet, stored
      // under its own key.
      List questionTypeDefault = new FlagSet().toList();
      boolean questionTypeCommit = instance.getCommitAllPropertiesByDefault();
      Type questionTypeType = new TypeToken<List<? extends Boolean>>() {}.getType();
      questionTypeListPref = new GsonPref(questionTypeType, questionTypeDefault, "LCA6In0pyJNv", questionTypeCommit).provideDelegate(instance, propertyDelegates[23]);

      // Default comes from a new PreferencesEditor; read back through getShowTranslatesModel.
      List showTranslatesDefault = new PreferencesEditor().toList();
      boolean showTranslatesCommit = instance.getCommitAllPropertiesByDefault();
      Type showTranslatesType = new TypeToken<List<? extends Boolean>>() {}.getType();
      showTranslatesListPref = new GsonPref(showTranslatesType, showTranslatesDefault, "nokCJ0lMymAw", showTranslatesCommit).provideDelegate(instance, propertyDelegates[24]);

      // Default comes from a new WordSectionFlags, so with nothing stored, the TTS queries see
      // that model's initial flags.
      List ttsOptionsDefault = new WordSectionFlags().toList();
      boolean ttsOptionsCommit = instance.getCommitAllPropertiesByDefault();
      Type ttsOptionsType = new TypeToken<List<? extends Boolean>>() {}.getType();
      ttsOptionsListPref = new GsonPref(ttsOptionsType, ttsOptionsDefault, "r8hd5nnhvn", ttsOptionsCommit).provideDelegate(instance, propertyDelegates[25]);
   }

   // Default for backUpDays: seven days, only the one at index 5 is enabled.
   private static final class BackUpDaysDefault extends Lambda<List<Boolean>> implements Function0<List<Boolean>> {
      /**
       * One shared lambda passed as the backUpDays default, called when no value is stored.
       */
      static final BackUpDaysDefault INSTANCE = new BackUpDaysDefault();

      BackUpDaysDefault() {
         // Arity 0, matching Function0.
         super(0);
      }

      @Override
      public final List<Boolean> invoke() {
         // Each call fills a fresh seven-slot array, so callers never share one default list.
         Boolean[] days = new Boolean[7];
         Boolean off = Boolean.FALSE;
         days[0] = off;
         days[1] = off;
         days[2] = off;
         days[3] = off;
         days[4] = off;
         days[5] = Boolean.TRUE;
         days[6] = off;
         return CollectionsKt.listOf(days);
      }
   }

   /**
    * Same value as getKeepScreenOnWhileReading. The is-prefixed forms below each return their get
    * counterpart unchanged.
    */
   public final boolean isKeepScreenOnWhileReading() {
      return this.getKeepScreenOnWhileReading();
   }

   /**
    * Mirrors getReviewReminderAlarm, whose default is true.
    */
   public final boolean isReviewReminderAlarm() {
      return this.getReviewReminderAlarm();
   }

   /**
    * Mirrors getAutoBackupOffline, whose default is true.
    */
   public final boolean isAutoBackupOffline() {
      return this.getAutoBackupOffline();
   }

   /**
    * Mirrors getAutoBackupOnline, whose default is true.
    */
   public final boolean isAutoBackupOnline() {
      return this.getAutoBackupOnline();
   }
}

/*
 * Mutable, serializable record for one vocabulary word, identified by a fixed wordId and placed by
 * unit and lesson. Unit, lesson and wordId also name the word's image and audio files and its
 * resource path, and they feed the combined code from getCode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class WordDataModel extends WordData implements Serializable {
   /**
    * The only final field, and the sole basis of equals and hashCode.
    */
   private final int wordId;
   private int unit;
   private int lesson;
   private String word;
   private String phonetic;
   private String translation;
   private int attempts;
   private String sound;
   private int score;

   public final int getCode() {
      return TimeFormatter.combineIds(this.wordId, this.unit, this.lesson);
   }

   public final void setUnit(int unit) {
      this.unit = unit;
   }

   public final void setPhonetic(String phonetic) {
      // Kotlin's null check: passing null throws instead of storing it.
      Intrinsics.checkNotNullParameter(phonetic, "<set-?>");
      this.phonetic = phonetic;
   }

   public final void setTranslation(String translation) {
      Intrinsics.checkNotNullParameter(translation, "<set-?>");
      this.translation = translation;
   }

   public final void setSound(String sound) {
      Intrinsics.checkNotNullParameter(sound, "<set-?>");
      this.sound = sound;
   }

   public final void setScore(int score) {
      this.score = score;
   }

   public final void setAttempts(int attempts) {
      this.attempts = attempts;
   }

   public final void setLesson(int lesson) {
      this.lesson = lesson;
   }

   public final void setWord(String word) {
      Intrinsics.checkNotNullParameter(word, "<set-?>");
      this.word = word;
   }

   public final int getUnit() {
      return this.unit;
   }

   public final int getLesson() {
      return this.lesson;
   }

   public String toString() {
      return "WordDataModel(wordID=" + this.wordId + ')';
   }

   public final String getResourcePath() {
      return BackupUris.INSTANCE.resourcePath(this.unit, this.lesson, this.wordId);
   }

   public final int getWordId() {
      return this.wordId;
   }

   public final String getImageFileName() {
      // Joins unit, lesson and wordId with underscores, so unit 2, lesson 3 and wordId 15 give
      // 2_3_15.jpg.
      return String.valueOf(this.unit) + "_" + String.valueOf(this.lesson) + "_" + String.valueOf(this.wordId) + ".jpg";
   }

   public final int getAttempts() {
      return this.attempts;
   }

   public final String getWord() {
      return this.word;
   }

   public final String getPhonetic() {
      return this.phonetic;
   }

   public final int getScore() {
      return this.score;
   }

   public final String getSound() {
      return this.sound;
   }

   public final String getAudioFileName() {
      // Same naming as the image file but ending in .ogg, for example 2_3_15.ogg.
      return String.valueOf(this.unit) + "_" + String.valueOf(this.lesson) + "_" + String.valueOf(this.wordId) + ".ogg";
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof WordDataModel)) {
         return false;
      } else {
         WordDataModel that = (WordDataModel)other;
         // Unit, lesson, text and score are ignored, so two models with the same wordId are equal
         // even when they sit in different lessons.
         return this.wordId == that.wordId;
      }
   }

   public int hashCode() {
      // Using wordId as the hash keeps it stable while setters change the other fields, so a model
      // stays findable in hash collections.
      return this.wordId;
   }

   public final String getTranslation() {
      return this.translation;
   }

   public WordDataModel(int wordId) {
      super();
      this.wordId = wordId;
      // Defaults are unit and lesson 1, attempts 1 and empty strings; score stays 0.
      this.lesson = 1;
      this.unit = 1;
      this.word = "";
      this.phonetic = "";
      this.translation = "";
      this.attempts = 1;
      this.sound = "";
   }
}

/*
 * Immutable snapshot of what the search screen shows: title, details, progress, an error flag, the
 * sensor being set up and an optional message box. equals, hashCode and toString cover all seven
 * fields. The sensor field is what PurposeLookupCoroutine reads to pick its route.
 */
package app.setup.search;

import app.dispatch.StringFormat;

import kotlin.jvm.internal.Intrinsics;

public final class UiSearchState {
   public final String title;
   public final String details;
   public final float progress;
   public final boolean showError;
   public final String setupSensor;
   public final String messageBoxTitle;
   public final String messageBoxMessage;

   // Each set bit of defaults replaces the matching argument with its default value
   public UiSearchState(String title, String details, float progress, String setupSensor, String messageBoxTitle, String messageBoxMessage, int defaults) {
      // For example, mask 3 gives an empty title and details, while the other arguments pass
      // through.
      String titleValue = (defaults & 1) != 0 ? "" : title;
      String detailsValue = (defaults & 2) != 0 ? "" : details;
      float progressValue = (defaults & 4) != 0 ? 0.0F : progress;
      // showError has no parameter. It is true unless bit 8 is set, so mask 127 gives false and
      // mask 0 gives true.
      boolean showErrorValue = (defaults & 8) == 0;
      String setupSensorValue = (defaults & 16) != 0 ? null : setupSensor;
      String messageBoxTitleValue = (defaults & 32) != 0 ? null : messageBoxTitle;
      String messageBoxMessageValue = (defaults & 64) != 0 ? null : messageBoxMessage;
      this.title = titleValue;
      this.details = detailsValue;
      this.progress = progressValue;
      this.showError = showErrorValue;
      this.setupSensor = setupSensorValue;
      this.messageBoxTitle = messageBoxTitleValue;
      this.messageBoxMessage = messageBoxMessageValue;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once. Otherwise each field is compared in turn, strings
      // null-safely and progress by Float.compare, so NaN equals NaN but 0.0 and -0.0 differ.
      if (this != other) {
         if (!(other instanceof UiSearchState)) {
            return false;
         }

         UiSearchState state = (UiSearchState)other;
         if (!Intrinsics.areEqual(this.title, state.title)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.details, state.details)) {
            return false;
         }

         if (Float.compare(this.progress, state.progress) != 0) {
            return false;
         }

         if (this.showError != state.showError) {
            return false;
         }

         if (!Intrinsics.areEqual(this.setupSensor, state.setupSensor)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.messageBoxTitle, state.messageBoxTitle)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.messageBoxMessage, state.messageBoxMessage)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Each field is folded in as hash times 31 plus its own hash, with null strings counting as
      // 0, over the same fields that equals compares.
      int hash = StringFormat.hashString(this.title.hashCode() * 31, 31, this.details);
      hash = (((hash + Float.hashCode(this.progress)) * 31) + Boolean.hashCode(this.showError)) * 31;
      String setupSensor = this.setupSensor;
      hash = (hash + (setupSensor == null ? 0 : setupSensor.hashCode())) * 31;
      String messageBoxTitle = this.messageBoxTitle;
      hash = (hash + (messageBoxTitle == null ? 0 : messageBoxTitle.hashCode())) * 31;
      String messageBoxMessage = this.messageBoxMessage;
      return hash + (messageBoxMessage != null ? messageBoxMessage.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Fields print in declaration order after the class name; the default state starts as
      // UiSearchState(title=, details=, progress=0.0, showError=false.
      StringBuilder builder = new StringBuilder("UiSearchState(title=");
      builder.append(this.title);
      builder.append(", details=");
      builder.append(this.details);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", showError=");
      builder.append(this.showError);
      builder.append(", setupSensor=");
      builder.append(this.setupSensor);
      builder.append(", messageBoxTitle=");
      builder.append(this.messageBoxTitle);
      builder.append(", messageBoxMessage=");
      return StringFormat.appendAndBuild(builder, this.messageBoxMessage, ")");
   }
}

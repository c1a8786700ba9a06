/*
 * Holds one mutable title string. Both the constructor and the setter reject null through Kotlin's
 * parameter checks, so the getter never returns null.
 */
package app.rename;

import kotlin.jvm.internal.Intrinsics;

public final class TitleHolder {
   private String title;

   public TitleHolder(String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "<set-?>");
      this.title = title;
   }
}

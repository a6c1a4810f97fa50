/*
 * Composable content for a BoxWithConstraints scope. It reads the scope's max width when that
 * width is bounded and draws the search content at that width, capped at 280. It skips the group
 * when the composer reports that nothing changed.
 */
package app.setup.search;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import app.compose.SetupShims;
import app.ui.SearchContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ConstrainedContentLambda implements Function3 {
   public static final ConstrainedContentLambda INSTANCE = new ConstrainedContentLambda();

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      BoxWithConstraintsScope scope = (BoxWithConstraintsScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
      // Bits 6 hold the scope's change state. When that state is unknown the composer is asked,
      // which marks 4 for changed and 2 for unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // The body is skipped only when the flags equal 18 under mask 19 and the composer is
      // skipping; otherwise the content is emitted.
      if ((changed & 19) != 18 || !composer.getSkipping()) {
         // With an unbounded width the max stays infinite, so the cap below yields 280.
         float maxWidth = Float.POSITIVE_INFINITY;
         if (SetupShims.hasBoundedWidth(scope)) {
            // The max width in dp, as the scope converts it through its density.
            maxWidth = SetupShims.maxWidthDp(scope);
         }

         // Content width is capped at 280
         SearchContent.ConstrainedContent(null, maxWidth < 280.0F ? maxWidth : 280.0F, 16, composer, 384);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

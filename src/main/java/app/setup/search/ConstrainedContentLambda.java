package app.setup.search;

import P7.l_2;

import app.ui.SearchContent;

import g1.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import y.r_2;

/**
 * Compose content for a BoxWithConstraints scope; it reads the incoming max width and passes a
 * capped width to SearchContent.ConstrainedContent.
 */
public final class ConstrainedContentLambda implements Function3 {
   public static final ConstrainedContentLambda INSTANCE = new ConstrainedContentLambda();

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      r_2 scope = (r_2)scopeArg;
      Y.r_2 composer = (Y.r_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      l_2.e(scope, "$this$BoxWithConstraints");
      // When bits 1-2 of changed are unset, the scope's stability is unknown, so the composer is
      // asked whether it changed: 4 means changed, 2 means unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.f(scope) ? 4 : 2;
      }

      // The body is skipped only when the scope is unchanged and the composer allows skipping;
      // otherwise content is emitted again.
      if ((changed & 19) != 18 || !composer.z()) {
         // Infinity remains the width when the constraints carry no bounded max width, so the 280
         // cap below then applies.
         float maxWidth = Float.POSITIVE_INFINITY;
         long constraints = scope.b;
         if (a_2.d(constraints)) {
            int maxWidthPx = a_2.h(constraints);
            // Converts the max width from pixels through the scope's density field.
            maxWidth = scope.a.q0(maxWidthPx);
         }

         // Content width is capped at 280
         SearchContent.ConstrainedContent(null, maxWidth < 280.0F ? maxWidth : 280.0F, 16, composer, 384);
      } else {
         // The skip path keeps the previously emitted content.
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}

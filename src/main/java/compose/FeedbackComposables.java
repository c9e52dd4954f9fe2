/*
 * Holds one cached composable lambda whose body calls m3_2.e with a localized string from
 * ResourceIds.iconDescription. The lambda is created once in the static initializer and exposed
 * through getFeedbackListLambda, so every caller shares the same instance.
 */
package compose;

import androidx.compose.material3.m3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.resources.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u1.b_2;

import w1.a_2;

public final class FeedbackComposables {
    public static final FeedbackComposables INSTANCE = new FeedbackComposables();
    private static Function2 feedbackListLambda;

    static {
        // 634891338 is the lambda's key, and traceEventStart uses the same number, so trace events
        // match this lambda. false creates it without tracking.
        feedbackListLambda = ComposableLambdaKt.composableLambdaInstance(634891338, false, FeedbackLambda.INSTANCE);
    }

    public final Function2 getFeedbackListLambda() {
        return feedbackListLambda;
    }

    static final class FeedbackLambda implements Function2 {
        public static final FeedbackLambda INSTANCE = new FeedbackLambda();

        public final void content(Composer composer, int changed) {
            // When the low two bits of changed equal 2, no input has changed, so the body is
            // skipped whenever the composer allows skipping.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // Trace events are emitted only while composition tracing is active, and each start is
            // closed by traceEventEnd after the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(634891338, changed, -1, "com.norbelia.total.compose.component.feedback.ComposableSingletons$FeedbackListScreenKt.lambda$634891338.<anonymous> (FeedbackListScreen.kt:58)");
            }
            m3_2.e(a_2.a(b_2.a.a()), StringResources_androidKt.stringResource(ResourceIds.iconDescription, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Adapts the generic Function2 call by unboxing the change flags and returning Unit.
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}

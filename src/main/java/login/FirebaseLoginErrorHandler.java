/*
 * Two unrelated three-argument suspend lambdas share this class, chosen by the final mode field
 * that the constructor sets. Each invoke builds a fresh instance from the captured values, stores
 * the call's arguments in firstArgument and secondArgument, and runs invokeSuspend on it. In mode
 * 0 the error path matches FirebaseLoginCollector: a user collision hands the credential to
 * CredentialSignInCoroutine, anything else goes to handleLoginFailure, and the class name is
 * logged in both cases.
 */
package login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import q9.CoroutineLauncher;
import io.ixteto.th.R;
import java.util.regex.Matcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import timber.log.Timber;
import text.style.TextStyle;
import app.text.MatcherGroupFunction;
import util.LazyValues;

/**
 * Mode 0 handles a failed credential sign-in; mode 1 appends the text taken from a regex match
 * to a span builder in bold.
 */
public final class FirebaseLoginErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Mode 0 stores the Throwable given as the second invoke argument; mode 1 stores the
     * SpannableStringBuilder given first.
     */
    public Object firstArgument;
    public final int mode;
    /**
     * Mode 0 holds the AuthCredential; mode 1 holds the Context used for the text appearance.
     */
    public final Object capturedFirst;
    /**
     * Mode 0 holds the provider name; mode 1 holds the TextStyle, which the shown code only copies
     * into new instances.
     */
    public final Object capturedSecond;
    /**
     * Mode 0 holds the LoginViewModel set at construction; mode 1 stores the Matcher given as the
     * second invoke argument.
     */
    public Object secondArgument;

    public FirebaseLoginErrorHandler(Context context, TextStyle styleProvider, Continuation continuation) {
        super(3, continuation);
        mode = 1;
        capturedFirst = context;
        capturedSecond = styleProvider;
    }

    public FirebaseLoginErrorHandler(AuthCredential authCredential, LoginViewModel loginViewModel, String provider, Continuation continuation) {
        super(3, continuation);
        mode = 0;
        secondArgument = loginViewModel;
        capturedFirst = authCredential;
        capturedSecond = provider;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        switch (mode) {
            case 0: {
                FirebaseLoginErrorHandler firebaseLoginErrorHandler = new FirebaseLoginErrorHandler((AuthCredential) capturedFirst, (LoginViewModel) secondArgument, (String) capturedSecond, (Continuation) continuation);
                // Only the second argument is kept, cast to Throwable; the first argument is
                // ignored in this mode.
                firebaseLoginErrorHandler.firstArgument = (Throwable) second;
                return firebaseLoginErrorHandler.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                FirebaseLoginErrorHandler firebaseLoginErrorHandler = new FirebaseLoginErrorHandler((Context) capturedFirst, (TextStyle) capturedSecond, (Continuation) continuation);
                firebaseLoginErrorHandler.firstArgument = (SpannableStringBuilder) first;
                firebaseLoginErrorHandler.secondArgument = (Matcher) second;
                return firebaseLoginErrorHandler.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                Throwable throwable = (Throwable) firstArgument;
                if (throwable instanceof FirebaseAuthUserCollisionException) {
                    LoginViewModel loginViewModel = (LoginViewModel) secondArgument;
                    CoroutineLauncher.launch(loginViewModel, new CredentialSignInCoroutine((AuthCredential) capturedFirst, loginViewModel, (String) capturedSecond, null));
                } else {
                    ((LoginViewModel) secondArgument).handleLoginFailure((String) capturedSecond, throwable);
                }
                Timber.e(throwable.getClass().getSimpleName());
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                SpannableStringBuilder builder = (SpannableStringBuilder) firstArgument;
                Matcher matcher = (Matcher) secondArgument;
                // Group 2 of the match is read through MatcherGroupFunction and
                // LazyValues.evaluate; a null or empty result appends nothing.
                String matchedText = LazyValues.evaluate(new MatcherGroupFunction(matcher, 2));
                if (matchedText != null && matchedText.length() != 0) {
                    TextAppearanceSpan span = new TextAppearanceSpan((Context) capturedFirst, R.style.TextAppearance_Bold_14);
                    // Recording the length before appending makes the span cover exactly the new
                    // text. For example, a 5-character builder plus "abc" gets a span from 5 to 8.
                    int start = builder.length();
                    builder.append(matchedText);
                    // SPAN_INCLUSIVE_EXCLUSIVE widens the span over text later inserted at its
                    // start, but not over text inserted at its end.
                    builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

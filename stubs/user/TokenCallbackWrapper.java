package user;

import kotlin.jvm.functions.Function2;

/** Stand-in for the Kotlin adapter that hands (token info, error) on to the app's callback. */
public final class TokenCallbackWrapper implements Function2 {
    private final Function2 callback;

    public TokenCallbackWrapper(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object tokenInfo, Object error) {
        return callback.invoke(tokenInfo, error);
    }
}

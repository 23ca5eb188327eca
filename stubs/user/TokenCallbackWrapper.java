package user;

import functions.BinaryFunction;
import functions.Function2;

/** Stand-in for the Kotlin adapter that hands (token info, error) on to the app's callback. */
public final class TokenCallbackWrapper implements Function2 {
    private final BinaryFunction callback;

    public TokenCallbackWrapper(BinaryFunction callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object tokenInfo, Object error) {
        return callback.onTokenInfo(tokenInfo, error);
    }
}

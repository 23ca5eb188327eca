package iid;

import tasks.Task;

/** Stand-in for Firebase's legacy instance-id store, which would hand out its token task. */
public interface TokenStore {
    Task<String> getTokenTask();
}

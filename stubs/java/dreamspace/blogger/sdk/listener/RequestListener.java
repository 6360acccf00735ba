// Stand-in for the blog client library's RequestListener (see README, stubs/): the client calls
// one of the two on the main thread; callers override them and call through super.
package dreamspace.blogger.sdk.listener;

public abstract class RequestListener<T> {
    public void onSuccess(T resp) {
    }

    public void onFailed(String messages) {
    }
}

/*
 * Groups an AppContext, a NetworkClient and a WebViewHolder in final public fields set once by the
 * constructor, with the WebViewHolder stored as reporter.
 */
package unnamed;

public final class DependencyBundle {
    public final AppContext context;
    public final NetworkClient networkClient;
    public final WebViewHolder reporter;

    public DependencyBundle(AppContext appContext, NetworkClient networkClient, WebViewHolder webViewHolder) {
        this.context = appContext;
        this.networkClient = networkClient;
        this.reporter = webViewHolder;
    }
}
